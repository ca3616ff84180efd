package co.ralbevio.mobile.push.sdk.beacons;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push SDK's beacon scan launcher: starts the MceBluetoothScanner service.
 */
public final class BeaconScanLauncher {

    private BeaconScanLauncher() {
    }

    public static void start(Context context) {
        context.startService(new Intent(context, MceBluetoothScanner.class));
    }
}
