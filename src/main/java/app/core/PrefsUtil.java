/*
 * Static helpers over a private SharedPreferences file: removing a key, turning the current
 * wall-clock time into text, and loading a stored identifier. loadDeviceId seeds an entry with an
 * encoded timestamp when it is empty, then reads and decodes an entry with ValueCodec and finally
 * removes a key through removePref.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.codec.ValueCodec;
import logging.Logger;

public abstract class PrefsUtil {

    private static final String logTag;

    static {
        logTag = "";
    }

    /**
     * Checks contains first so that no editor is opened when the key is absent; apply then writes
     * in the background.
     */
    public static void removePref(Context ctx, String key) {
        SharedPreferences prefs =
                ctx.getSharedPreferences(ComponentHolder.decode(""), Context.MODE_PRIVATE);
        if (prefs.contains(key)) {
            SharedPreferences.Editor e;
            (e = prefs.edit()).remove(key);
            e.apply();
        }
    }

    public static String currentTimeString() {
        // Epoch milliseconds from the system clock, as a decimal string.
        return String.valueOf(System.currentTimeMillis());
    }

    public static String loadDeviceId(Application app) {
        String deviceId = ComponentHolder.decode("");

        try {
            Context applicationContext = app.getBaseContext();
            // A missing base context returns an empty string instead of the default assigned
            // above.
            if (applicationContext == null) {
                Logger.warn(logTag,
                        ComponentHolder.decode(""));
                return "";
            }
            SharedPreferences prefs =
                    applicationContext.getSharedPreferences(
                            ComponentHolder.decode(""),
                            Context.MODE_PRIVATE);
            String prefsEntry = prefs.getString(ComponentHolder.decode(""), "");
            if (prefsEntry.isEmpty()) {
                SharedPreferences.Editor e = prefs.edit();
                e.putString(ComponentHolder.decode(""),
                        ValueCodec.encode(currentTimeString()));
                // commit writes synchronously and returns only when the write has finished.
                e.commit();
            }
            deviceId = ValueCodec.decode(prefs.getString(ComponentHolder.decode(""), ComponentHolder.decode("")));
            removePref(app, ComponentHolder.decode(""));
        } catch (Exception e) {
            // On any exception the warning is logged and the default assigned before the try is
            // returned.
            Logger.warn(logTag, e.getMessage());
        }
        return deviceId;
    }
}
