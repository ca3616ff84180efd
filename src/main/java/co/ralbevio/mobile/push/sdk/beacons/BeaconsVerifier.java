/*
 * Keeps a repeating one-minute check running on a static Handler. Each run turns beacon scanning
 * back on when the scanner setting is off but the location snapshot still tracks beacons, then
 * calls checkLocationEnabled and posts itself again. start launches the service only while no
 * handler exists, and schedules BeaconsVerifierJob instead if startService throws. onDestroy
 * cancels every pending post and clears the handler, so a later start can launch the service
 * again.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import co.ralbevio.mobile.push.sdk.location.LocationHelper;

import jobs.JobLauncher;

import scanning.ScannerSettings;

public class BeaconsVerifier extends Service {
    /**
     * Shared by every scheduleVerification call; start also treats a non-null value as the sign
     * that the service is already launched.
     */
    private static Handler handler;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static void scheduleVerification(final Context context) {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ScannerSettings.isScannerEnabled(context)) {
                    LocationHelper.LocationSnapshot snapshot = LocationHelper.getSnapshot(context);
                    if (snapshot.getTrackedBeacons() != null && !snapshot.getTrackedBeacons().isEmpty()) {
                        ScannerSettings.setScannerEnabled(context, true);
                        // The setting is read again after being written, and the scanner is
                        // started only if it now reads as enabled.
                        if (ScannerSettings.isScannerEnabled(context)) {
                            MceBluetoothScanner.useNewScanner(context);
                        }
                    }
                }

                // reschedule updates
                LocationHelper.checkLocationEnabled(context);
                scheduleVerification(context);
            }
        }, 60 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        scheduleVerification(getApplicationContext());
        // START_STICKY lets the system recreate the service, which re-enters onStartCommand and
        // restarts the loop.
        return START_STICKY;
    }

    public static void start(Context context) {
        if (handler == null) {
            handler = new Handler();
            Intent intent = new Intent();
            intent.setClass(context, BeaconsVerifier.class);
            try {
                context.startService(intent);
            } catch (Exception ex) {
                JobLauncher.schedule(context, new BeaconsVerifierJob(), null);
            }
        }
    }
}
