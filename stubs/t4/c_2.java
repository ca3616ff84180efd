package t4;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the push SDK's Application base class (obfuscated name as the app calls it).
 * r(...) is the SDK's start: it keeps the configuration where the SDK's pieces read it.
 */
public class c_2 extends Application {

    /** SharedPreferences file of the push SDK stand-in. */
    public static final String PREFS = "co.ralbevio.mobile.push.sdk";

    /** listener: the app passes null. */
    public static void r(Application application, f_2 configuration, Object listener) {
        application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("appKey", configuration.getAppKey())
                .putString("baseUrl", configuration.getBaseUrl())
                .putString("messagingService", configuration.getMessagingService().name())
                .apply();
    }
}
