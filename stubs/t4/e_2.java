package t4;

import android.content.Context;

/**
 * Stand-in for the push SDK's static entry point (obfuscated name as the app calls it).
 * The app calls e().b(context, false) when notifications are set up and g().a(context),
 * g().b(context) after a login. There is no push service here: the calls do nothing.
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
        }

        public void b(Context context) {
        }
    }
}
