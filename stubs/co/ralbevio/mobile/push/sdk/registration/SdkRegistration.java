package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimeZone;
import java.util.UUID;

import broadcast.EventDispatcher;

import core.EventType;
import core.OperationResult;
import core.RegistrationState;
import core.SdkManager;

/**
 * Stand-in for the push SDK's registration with its server (not available here): registering
 * gives the install its own user, channel and registration ids, marks it registered and tells
 * the app; updates store the app key or the time zone.
 */
public final class SdkRegistration {

    private SdkRegistration() {
    }

    public static OperationResult register(Context context) {
        SharedPreferences prefs = SdkManager.prefs(context);
        String registrationId = prefs.getString("sdkRegistrationId", null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString();
        }
        prefs.edit()
                .putString("sdkRegistrationId", registrationId)
                .putString("userId", prefs.getString("userId", UUID.randomUUID().toString()))
                .putString("channelId", prefs.getString("channelId", UUID.randomUUID().toString()))
                .putString("timezone", TimeZone.getDefault().getID())
                .putString("registrationState", RegistrationState.REGISTERED.name())
                .commit();
        EventDispatcher.dispatch(context, EventType.SDK_REGISTERED, null, null);
        return new OperationResult(true, registrationId, null);
    }

    public static OperationResult updateRegistration(Context context, String appKey) {
        if (appKey != null) {
            SdkManager.prefs(context).edit().putString("appKey", appKey).commit();
        }
        EventDispatcher.dispatch(context, EventType.SDK_REGISTRATION_UPDATED, null, null);
        return new OperationResult(true, null, null);
    }

    public static OperationResult updateTimezone(Context context) {
        String timezone = TimeZone.getDefault().getID();
        SdkManager.prefs(context).edit().putString("timezone", timezone).commit();
        return new OperationResult(true, timezone, null);
    }
}
