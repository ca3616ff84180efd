package t4;

import android.content.Context;

import core.SdkManager;

/**
 * Stand-in for the push SDK's static entry point (obfuscated name as the app calls it).
 * The app calls e().b(context, false) when notifications are set up (nothing to do here: there is no
 * push service) and g().a(context), g().b(context) after a login: they record the session's start and
 * its last activity (end) time where the SDK's SessionManager keeps them, which
 * SessionTrackingIntentService reads.
 */
public final class e_2 {

    private e_2() {
    }

    public static Notifications e() {
        return new Notifications();
    }

    public static Session g() {
        return new Session();
    }

    public static final class Notifications {
        public void b(Context context, boolean value) {
        }
    }

    public static final class Session {
        public void a(Context context) {
            SdkManager.prefs(context).edit().putLong("sessionStart", System.currentTimeMillis()).commit();
        }

        public void b(Context context) {
            SdkManager.prefs(context).edit().putLong("sessionEnd", System.currentTimeMillis()).commit();
        }
    }
}
