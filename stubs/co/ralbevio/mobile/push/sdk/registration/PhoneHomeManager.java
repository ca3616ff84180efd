package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import core.SdkManager;

/**
 * Stand-in for the push SDK's phone-home call to its server (not available here): records when
 * the install last phoned home.
 */
public final class PhoneHomeManager {

    private PhoneHomeManager() {
    }

    public static void phoneHome(Context context) {
        SdkManager.prefs(context).edit().putLong("lastPhoneHome", System.currentTimeMillis()).commit();
    }
}
