package scanning;

import android.content.Context;

import core.SdkManager;

/**
 * Stand-in for the push SDK's beacon scan tracker: keeps the last scan state (scanning or not,
 * and why not) in the SDK's preferences.
 */
public final class BluetoothScanEvents {

    public static final Tracker tracker = new Tracker();

    private BluetoothScanEvents() {
    }

    public static class Tracker {

        public void reportScanState(Context context, boolean scanning, String reason) {
            SdkManager.prefs(context).edit().putBoolean("scanState", scanning).putString("scanStateReason", reason).commit();
        }
    }
}
