package util;

import android.util.Log;

/**
 * Stand-in for the push SDK's logger (the code also calls it logging.Logger and
 * co.ralbevio.mobile.push.sdk.util.Logger): writes to android.util.Log; the trailing tags are
 * appended to the message.
 */
public final class Logger {

    private Logger() {
    }

    private static String withTags(String message, String... tags) {
        return tags.length == 0 ? message : message + " " + String.join(",", tags);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void verbose(String tag, String message, String... tags) {
        Log.v(tag, withTags(message, tags));
    }

    public static void debug(String tag, String message, String... tags) {
        Log.d(tag, withTags(message, tags));
    }

    public static void d(String tag, String message, String... tags) {
        debug(tag, message, tags);
    }

    public static void info(String tag, String message, String... tags) {
        Log.i(tag, withTags(message, tags));
    }

    public static void warning(String tag, String message, String... tags) {
        Log.w(tag, withTags(message, tags));
    }

    public static void warnWithException(String tag, String message, Throwable e, String... tags) {
        Log.w(tag, withTags(message, tags), e);
    }

    public static void error(String tag, String message, Throwable e, String... tags) {
        Log.e(tag, withTags(message, tags), e);
    }

    public static void errorWithException(String tag, String message, Throwable e, String... tags) {
        error(tag, message, e, tags);
    }

    public static void e(String tag, String message, String... tags) {
        Log.e(tag, withTags(message, tags));
    }

    public static void e(String tag, String message, Throwable e, String... tags) {
        error(tag, message, e, tags);
    }
}
