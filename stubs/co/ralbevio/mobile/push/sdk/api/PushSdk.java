package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

import core.SdkManager;

/**
 * Stand-in for the push SDK's static entry point (named from the app's use of it). The app calls
 * notifications().b(context, false) when notifications are set up
 * (nothing to do here: there is no push service) and session().recordStart(context),
 * session().recordActivity(context) after a login: they record the session's start and its last
 * activity (end) time where the SDK's SessionManager keeps them, which SessionTrackingIntentService
 * reads.
 */
public final class PushSdk {

    private PushSdk() {
    }

    public static Notifications notifications() {
        return new Notifications();
    }

    public static Session session() {
        return new Session();
    }

    public static final class Notifications {
        public void b(Context context, boolean value) {
        }
    }

    public static final class Session {
        public void recordStart(Context context) {
            SdkManager.prefs(context).edit().putLong("sessionStart", System.currentTimeMillis()).commit();
        }

        public void recordActivity(Context context) {
            SdkManager.prefs(context).edit().putLong("sessionEnd", System.currentTimeMillis()).commit();
        }
    }
}
