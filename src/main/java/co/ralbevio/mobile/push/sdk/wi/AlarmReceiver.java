/*
 * Reacts to system broadcasts once a channel id is stored. A time zone change queues a
 * TIMEZONE_UPDATE registration, and a locale change sends a locale attribute. A replacement of
 * this app's package is logged, and boot completion starts the SDK through initSdk. The
 * WakefulReceiver base handles each intent first, and every error inside the handling is caught
 * and logged, so nothing propagates out of onReceive.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import client.ClientDetails;

import jobs.JobHelper;

import core.SdkCore;
import core.SdkManager;

import util.Logger;

import wakeful.WakefulReceiver;

public class AlarmReceiver extends WakefulReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("AlarmReceiver", "onReceive");
        if (intent == null) {
            return;
        }

        try {
            // The base class sees every non-null intent, including those dropped below for a
            // missing action or channel id.
            super.onReceive(context, intent);

            String action = intent.getAction();
            Log.e("AlarmReceiver", "onReceive: " + action + ", " + intent.getDataString());

            //Make sure the receiver is registered
            ClientDetails client = SdkManager.getInstance().getClientDetails(context);
            // Without a stored channel id no branch runs, the boot branch included, so the SDK is
            // not started from here before a channel exists.
            if (action == null || client.getChannelId() == null) {
                return;
            }

            if (action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                Logger.info("AlarmReceiver", "Time zone changed...");
                RegistrationIntentService.enqueueRegistration(context, RegistrationIntentService.RegistrationType.TIMEZONE_UPDATE);

            } else if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                Logger.info("AlarmReceiver", "Locale changed...");
                // A one-element list holding the locale attribute from JobHelper. The two true
                // flags and the null last argument go to sendSetAttributes unchanged, and a
                // JSONException is logged without stopping the receiver.
                List attributeMaps = new ArrayList(1);
                attributeMaps.add(JobHelper.createLocaleAttribute(context));

                try {
                    AttributesQueueConsumer.sendSetAttributes(context, attributeMaps, true, true, null);
                } catch (JSONException e) {
                    Logger.error("AlarmReceiver", "Failed to update locale", e);
                }

            } else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
                // Replacements of other packages arrive here too; the log line needs the data
                // string to contain this app's package name.
                if (intent.getDataString() != null && intent.getDataString().contains(context.getPackageName())) {
                    Logger.info("AlarmReceiver", "Package replaced...");
                }
            } else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
                Logger.info("AlarmReceiver", "Boot completed...");
                // The receiver's context is not the Application itself
                initSdk((Application) context.getApplicationContext());
            }
        } catch (Throwable e) {
            Logger.error("AlarmReceiver", "Unexpected error", e);
        }
    }

    /**
     * Looks up a declared static method named z on SdkCore that takes an Application, makes it
     * accessible and invokes it with a null target. Any lookup or invocation failure is logged and
     * swallowed.
     */
    protected static void initSdk(Application application) {
        try {
            Method m = SdkCore.class.getDeclaredMethod("z", Application.class);
            m.setAccessible(true);
            m.invoke(null, application);
        } catch (Exception e) {
            Logger.error("AlarmReceiver", "Failed to init sdk", e);
        }
    }
}
