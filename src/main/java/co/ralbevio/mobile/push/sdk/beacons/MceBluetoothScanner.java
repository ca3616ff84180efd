/*
 * Runs a Bluetooth LE scan cycle inside a service and passes its results to the listeners in
 * callbacks. onStartCommand starts scanning only when no scan is flagged and the scanner setting
 * is on. startScan begins a scan and posts a stopScan task after the configured duration, and
 * stopScan posts the next startScan after the configured interval. The steps therefore alternate
 * until the scanner setting or location is off, and then the service stops itself. The static
 * scanning and lowLatency flags and the callbacks list are shared by all instances. pendingTask
 * holds whichever start or stop task is queued, so a scan failure can cancel it.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import co.ralbevio.mobile.push.sdk.location.LocationHelper;

import java.util.LinkedList;
import java.util.List;

import util.Logger;

import scanning.BluetoothScanEvents;
import scanning.ScannerSettings;

public class MceBluetoothScanner extends Service {
    /**
     * The dispatch methods call these on each listener in callbacks, in list order, while holding
     * the callbacks lock, so a listener that blocks holds up the others.
     */
    public interface BluetoothScanListener {
        void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onScanStopped(boolean requested);

        void onScanStarted();
    }

    /**
     * Raw list of BluetoothScanListener objects shared by all instances; the dispatch loops and
     * the task creation in scheduleNextScan synchronize on it.
     */
    private static final List callbacks = new LinkedList();

    /**
     * Selects the low-latency scan mode and the low-latency interval and duration settings. It is
     * read at each start and at each scheduling, so a change applies from the next step.
     */
    private static boolean lowLatency = false;
    /**
     * True while a scan is flagged as active. It keeps onStartCommand from starting a second
     * cycle, and dispatchScanResult drops results while it is false.
     */
    private static boolean scanning = false;
    private static boolean running = false;

    private static MceBluetoothScanner instance;

    private BluetoothAdapter adapter;
    private ScanCallbackImpl scanCallback;
    private OldScanCallback leScanCallback;
    private Handler handler;
    private ScannerTask pendingTask;
    /**
     * Set when onStartCommand finds a scan already flagged or the scanner disabled; onDestroy then
     * leaves the handler, the queued task and the shared scanning flag alone.
     */
    private boolean stopping = false;

    /**
     * Detects the LE scanner API by loading ScanSettings by name; any failure to load it counts as
     * the older API, and the logged SDK levels do not affect the answer.
     */
    private static boolean isNewApi() {
        Logger.debug("@Location.@Bluetooth.@Scanner", "Checking is new API: " + Build.VERSION.SDK_INT + " , " + Build.VERSION_CODES.LOLLIPOP, "Bcn");
        try {
            Class.forName("android.bluetooth.le.ScanSettings");
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service created " + this, "Bcn");

        // Handler() binds to the looper of the thread running onCreate, which for a service is the
        // main thread, so every posted start and stop task runs there.
        handler = new Handler();
        if (isNewApi()) {
            scanCallback = new ScanCallbackImpl();
        }
        leScanCallback = new OldScanCallback();
        ensureAdapter();
    }

    @Override
    public void onDestroy() {
        running = false;
        // An instance that was started in vain leaves the cycle and its scan to the one that runs it.
        if (!stopping) {
            // Dropping the queued tasks keeps the cycle from starting again after destruction, and
            // stopping the LE scan ends further result callbacks.
            handler.removeCallbacksAndMessages(null);
            pendingTask = null;
            if (adapter != null && scanCallback != null) {
                try {
                    adapter.getBluetoothLeScanner().stopScan(scanCallback);
                } catch (Exception e) {
                    Logger.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scan could not be stopped on destroy [" + this + "]", "Bcn");
                }
            }
        }
        Logger.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service destroyed " + running + ", " + scanning + " [" + this + "]", "Bcn");
        if (!stopping) {
            scanning = false;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service start command [" + this + "]", "Bcn");
        // With no adapter no scan is possible. The service stops itself one second later, and
        // START_NOT_STICKY keeps the system from recreating it.
        if (adapter == null) {
            // we don't have a bluetooth adapter
            scanning = false;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopSelf();
                }
            }, 1000);

            return START_NOT_STICKY;
        }
        // Only a start that arrives while no scan is flagged takes over the cycle. It becomes
        // instance, starts scanning and makes sure the verifier loop runs, and START_STICKY lets
        // the system recreate it.
        if (!scanning && ScannerSettings.isScannerEnabled(getApplicationContext())) {
            instance = this;
            startScan();
            Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service starting scan " + this, "Bcn");
            BeaconsVerifier.start(getApplicationContext());
            return START_STICKY;
        } else {
            Logger.debug(
                    "@Location.@Bluetooth.@Scanner",
                    "Bluetooth scanner service was started in vane while scanning is " + scanning + " scanner enabled is " + ScannerSettings.isScannerEnabled(getApplicationContext()) + " [" + this + "]",
                    "Bcn");

            // Marks this instance as a duplicate, so its onDestroy will not cancel the scan run by
            // the active instance.
            stopping = true;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("@Location.@Bluetooth.@Scanner", "Stopping void scanner service [" + MceBluetoothScanner.this + "]", "Bcn");

                    stopSelf();
                }
            }, 1000);
        }

        return START_NOT_STICKY;
    }

    /**
     * Results that arrive while scanning is false, such as between a stop and the next start, are
     * discarded before the lock is taken.
     */
    static void dispatchScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (!scanning) {
            return;
        }
        synchronized (callbacks) {
            Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback on scan result is being dispatched", "Bcn");
            for (int i = 0; i < callbacks.size(); i++) {
                BluetoothScanListener listener =
                        (BluetoothScanListener) callbacks.get(i);
                listener.onDeviceFound(device, rssi, scanRecord);
            }
        }
    }

    static void dispatchStartScan() {
        Logger.log("@Location.@Bluetooth.@Scanner", "Bluetooth callback start scan was called");
        scanning = true;
        synchronized (callbacks) {
            Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback start scan is being dispatched", "Bcn");
            for (int i = 0; i < callbacks.size(); i++) {
                BluetoothScanListener listener =
                        (BluetoothScanListener) callbacks.get(i);
                listener.onScanStarted();
            }
        }
    }

    static void dispatchStopScan(boolean requested) {
        Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback stop scan was called " + requested, "Bcn");
        scanning = false;
        synchronized (callbacks) {
            Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback stop scan is being dispatched", "Bcn");
            for (int i = 0; i < callbacks.size(); i++) {
                BluetoothScanListener listener =
                        (BluetoothScanListener) callbacks.get(i);
                listener.onScanStopped(requested);
            }
        }
    }

    /**
     * Takes effect at the next startScan or scheduleNextScan; a scan already running keeps its
     * mode and its queued stop time.
     */
    public static void setLowLatencyMode(boolean lowLatency) {
        MceBluetoothScanner.lowLatency = lowLatency;
    }

    /**
     * Only delegates to BeaconScanLauncher.start; no state of this service is touched here.
     */
    public static void useNewScanner(Context context) {
        Logger.debug("@Location.@Bluetooth.@Scanner", "Using new bluetooth scanner", "Bcn");
        BeaconScanLauncher.start(context);
    }

    /**
     * Asks BluetoothManager again when no adapter is cached, or when the cached one returns no LE
     * scanner, as happens while Bluetooth is off. The result can still be null on devices without
     * Bluetooth, so callers check it.
     */
    private BluetoothAdapter ensureAdapter() {
        Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service verifying bluetooth adapter " + Build.VERSION.SDK_INT + " , " + Build.VERSION_CODES.LOLLIPOP, "Bcn");
        if (adapter == null || adapter.getBluetoothLeScanner() == null) {
            BluetoothManager manager = (BluetoothManager) (getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE));
            adapter = manager.getAdapter();
            Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service created new adapter " + adapter + " , " + (adapter != null ? adapter.getBluetoothLeScanner() : null), "Bcn");
        } else {
            Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service adapter already exists", "Bcn");
        }
        return adapter;
    }

    /**
     * Posts the next startScan after the interval setting plus one millisecond, or stops the
     * service when the scanner setting is off. For example, an interval of 10000 gives a delay of
     * 10001 ms. The task records now + 11001 as its time, and that extra second is used only by
     * toString.
     */
    void scheduleNextScan() {
        if (ScannerSettings.isScannerEnabled(getApplicationContext())) {
            // restart scan in a bit
            long delay =
                    1 + (lowLatency
                            ? ScannerSettings.getLowLatencyScanInterval(getApplicationContext())
                            : ScannerSettings.getScanInterval(getApplicationContext()));
            Logger.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner service scheduling next scan after " + delay + " [" + this + "]", "Bcn");

            synchronized (callbacks) {
                pendingTask = new ScannerTask("startScan", System.currentTimeMillis() + delay + 1000) {
                    @Override
                    protected void execute() {
                        Logger.debug(
                                "@Location.@Bluetooth.@Scanner",
                                "[qamark] Bluetooth scanner service scheduled scan was called [" + MceBluetoothScanner.this + "]",
                                "Bcn");

                        startScan();
                    }
                };
                handler.postDelayed(pendingTask, delay);
            }
        } else {
            scanning = false;
            stopSelf();
        }
    }

    /**
     * One scan step. It quits when location is off; otherwise it marks scanning and notifies
     * listeners. Then it either retries after the interval when Bluetooth is unavailable, or
     * starts the LE scan and posts its stop.
     */
    void startScan() {
        if (!LocationHelper.checkLocationEnabled(getApplicationContext())) {
            Logger.debug("@Location.@Bluetooth.@Scanner", "[qamark] Location was disabled, quiting...", "Bcn");
            pendingTask = null;
            scanning = false;
            stopSelf();
            return;
        }
        scanning = true;
        // Listeners hear onScanStarted before the adapter is checked, so they are notified even
        // when Bluetooth turns out to be off.
        dispatchStartScan();
        Logger.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner start scan was called [" + this + "]", "Bcn");

        if (adapter == null) {
            ensureAdapter();
        }

        if (adapter == null || !adapter.isEnabled()) { // note that the adapter will be null if the device doesn't have BLE support
            BluetoothScanEvents.tracker.reportScanState(getApplicationContext(), false, "bluetooth_off");
            Logger.verbose("@Location.@Bluetooth.@Scanner", "Scan can't be done - bluetooth is not enabled. Scheduling next scan", "Bcn");
            // Bluetooth being off does not end the cycle: the state is reported and the next start
            // is tried after the interval.
            scheduleNextScan();
        } else {
            Logger.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner service starting scan " + adapter + " [" + this + "]", "Bcn");
            ScanSettings.Builder builder = new ScanSettings.Builder();
            if (lowLatency) {
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            } else {
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
            }
            try {
                // An empty filter list means no filtering, so every advertising device is reported
                // through scanCallback.
                adapter.getBluetoothLeScanner().startScan(
                        new LinkedList(),
                        builder.build(),
                        scanCallback);

                BluetoothScanEvents.tracker.reportScanState(getApplicationContext(), true, null);
            } catch (NullPointerException e) {
                BluetoothScanEvents.tracker.reportScanState(getApplicationContext(), false, "not_determined");
                // sometimes the adapter can become null during the start process....
                Logger.debug(
                        "@Location.@Bluetooth.@Scanner",
                        "[qamark] Bluetooth disabled during start operation [" + this + "]",
                        "Bcn");

                // Listeners are told the scan stopped without being requested, and the cycle goes
                // straight to scheduling the next start instead of posting a stop.
                dispatchStopScan(false);
                scheduleNextScan();
                return;
            }

            // also schedule the stop
            long delay =
                    1 + (lowLatency
                            ? ScannerSettings.getLowLatencyScanDuration(getApplicationContext())
                            : ScannerSettings.getScanDuration(getApplicationContext()));
            Logger.verbose("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner service stop scan was scheduled in " + delay, "Bcn");

            // For example, a duration setting of 5000 gives a delay of 5001, so the stop runs 5001
            // ms after the scan started. The task replaces pendingTask, so a scan failure can
            // cancel it.
            pendingTask = new ScannerTask("stopScan", System.currentTimeMillis() + delay + 1000) {
                @Override
                protected void execute() {
                    Logger.debug(
                            "@Location.@Bluetooth.@Scanner",
                            "[qamark] Bluetooth scanner service scheduled stop scan was called [" + MceBluetoothScanner.this + "]",
                            "Bcn");

                    stopScan(true);
                }
            };
            handler.postDelayed(pendingTask, delay);
        }
    }

    /**
     * Ends one scan step. requested is true for the timed stop and false after a scan failure.
     * When location is off the service is asked to stop, but the method still stops the scan below
     * and only skips rescheduling.
     */
    void stopScan(boolean requested) {
        boolean locationEnabled = LocationHelper.checkLocationEnabled(getApplicationContext());
        if (!locationEnabled) {
            Logger.debug("@Location.@Bluetooth.@Scanner", "[qamark] Location was disabled, quiting...", "Bcn");
            pendingTask = null;
            scanning = false;
            stopSelf();
        }
        Logger.debug("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service stop scan was called [" + this + "]", "Bcn");
        ensureAdapter();

        // With Bluetooth off there is no active scan to stop and listeners get no stop event, yet
        // the cycle still moves on to the next start.
        if (adapter != null && adapter.isEnabled()) {
            Logger.debug("@Location.@Bluetooth.@Scanner", "[qamark] Bluetooth scanner service stop scan is required ["+ this + "]", "Bcn");

            scanning = false;
            dispatchStopScan(requested);
            Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth scanner service stopping scan [" + this + "]", "Bcn");
            // stop the scan

            try {
                adapter.getBluetoothLeScanner().stopScan(scanCallback);
            } catch (Exception e) {
                // sometimes the adapter can become null during the stop process....
                Logger.debug(
                        "@Location.@Bluetooth.@Scanner",
                        "[qamark] Bluetooth disabled during stop operation [" + this + "]",
                        "Bcn");
            }
        }
        // Every stop leads on to the next start, or to the service stopping if the scanner was
        // disabled; with location disabled the service is stopping already.
        if (locationEnabled) {
            scheduleNextScan();
        }
    }

    /**
     * Receives results from the LE scanner API and feeds each one into dispatchScanResult.
     */
    private class ScanCallbackImpl extends ScanCallback {
        @Override
        public void onBatchScanResults(List results) {
            super.onBatchScanResults(results);
            for (ScanResult r :
                    (List<ScanResult>) results) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback scan failed received: " + errorCode, "Bcn");
            super.onScanFailed(errorCode);
            // Cancels the queued timed stop so it does not run after this unrequested stop;
            // stopScan then schedules the next start.
            if (pendingTask != null) {
                handler.removeCallbacks(pendingTask);
            }
            stopScan(false);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback on scan result was called", "Bcn");
            super.onScanResult(callbackType, result);
            dispatchScanResult(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
        }
    }

    /**
     * Callback for the older LE API; it passes each result straight to dispatchScanResult while
     * holding this callback's own lock.
     */
    private class OldScanCallback implements BluetoothAdapter.LeScanCallback {
        @Override
        public synchronized void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            Logger.verbose("@Location.@Bluetooth.@Scanner", "Bluetooth callback old on scan result was called", "Bcn");
            dispatchScanResult(device, rssi, scanRecord);
        }
    }

    /**
     * Handler task that runs its work at most once. executed is set only after execute returns
     * normally, and any Throwable is logged and swallowed rather than thrown into the looper.
     */
    private static abstract class ScannerTask implements Runnable {
        private String name;
        private long scheduledTime;
        private boolean executed;

        public ScannerTask(String name, long scheduledTime) {
            this.name = name;
            this.scheduledTime = scheduledTime;
            executed = false;
        }

        protected abstract void execute();

        @Override
        public synchronized void run() {
            try {
                if (!executed) {
                    execute();
                    executed = true;
                }
            } catch (Throwable e) {
                Logger.error("@Location.@Bluetooth.@Scanner", "Scanner task " + name + " failed", e, "Bcn");
            }
        }

        @Override
        public String toString() {
            // Shows the milliseconds left until scheduledTime, which turns negative once that time
            // has passed.
            return "ScannerTask{" +
                    "name='" + name + '\'' +
                    ", scheduledTo=" + (scheduledTime - System.currentTimeMillis()) +
                    ", executed=" + executed +
                    '}';
        }
    }
}
