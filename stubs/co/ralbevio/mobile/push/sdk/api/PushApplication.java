package co.ralbevio.mobile.push.sdk.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Stand-in for the push SDK's Application base class (named from the app's use of it).
 * init(...) is the SDK's start: it keeps the configuration where the SDK's pieces read it and,
 * while the install has no SDK registration, queues one with the SDK's RegistrationIntentService.
 */
public class PushApplication extends Application {

    /** SharedPreferences file of the push SDK stand-in. */
    public static final String PREFS = "co.ralbevio.mobile.push.sdk";

    /** listener: the app passes null. */
    public static void init(Application application, PushConfiguration configuration, Object listener) {
        SharedPreferences prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit()
                .putString("appKey", configuration.getAppKey())
                .putString("baseUrl", configuration.getBaseUrl())
                .putString("messagingService", configuration.getMessagingService().name())
                .apply();
        if (prefs.getString("sdkRegistrationId", null) == null) {
            application.startService(new Intent()
                    .setClassName(application, "co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService")
                    .putExtra("REGISTRATION_TYPE", "SDK_REGISTRATION"));
        }
    }
}
