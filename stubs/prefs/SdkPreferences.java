/*
 * Writes the session-tracking flag to SdkManager's preferences, committing synchronously.
 */
package prefs;

import android.content.Context;

import core.SdkManager;

/**
 * Stand-in for the push SDK's preferences.
 */
public final class SdkPreferences {

    private SdkPreferences() {
    }

    public static void setSessionTrackingActive(Context context, boolean active) {
        SdkManager.prefs(context).edit().putBoolean("sessionTrackingActive", active).commit();
    }
}
