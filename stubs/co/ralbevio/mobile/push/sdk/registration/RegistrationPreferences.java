package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import core.SdkManager;

/**
 * Stand-in for the push SDK's registration preferences.
 */
public final class RegistrationPreferences {

    private RegistrationPreferences() {
    }

    public static String getSdkRegistrationId(Context context) {
        return SdkManager.prefs(context).getString("sdkRegistrationId", null);
    }
}
