package scanning;

import android.content.Context;

import core.SdkManager;

/**
 * Stand-in for the push SDK's beacon scanner settings, kept in the SDK's preferences: whether
 * the scanner is enabled (default yes), and scan durations and intervals in milliseconds
 * (normal 5 s every 5 min; low latency 10 s every 1 min).
 */
public final class ScannerSettings {

    private ScannerSettings() {
    }

    public static boolean isScannerEnabled(Context context) {
        return SdkManager.prefs(context).getBoolean("scannerEnabled", true);
    }

    public static void setScannerEnabled(Context context, boolean enabled) {
        SdkManager.prefs(context).edit().putBoolean("scannerEnabled", enabled).commit();
    }

    public static long getScanDuration(Context context) {
        return SdkManager.prefs(context).getLong("scanDuration", 5 * 1000L);
    }

    public static long getScanInterval(Context context) {
        return SdkManager.prefs(context).getLong("scanInterval", 5 * 60 * 1000L);
    }

    public static long getLowLatencyScanDuration(Context context) {
        return SdkManager.prefs(context).getLong("lowLatencyScanDuration", 10 * 1000L);
    }

    public static long getLowLatencyScanInterval(Context context) {
        return SdkManager.prefs(context).getLong("lowLatencyScanInterval", 60 * 1000L);
    }
}
