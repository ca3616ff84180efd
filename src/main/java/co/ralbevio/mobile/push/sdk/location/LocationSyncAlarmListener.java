/*
 * Handles the periodic location sync alarm: for a registered SDK it brings location tracking up,
 * then schedules a sync job and sets the alarm again. checkLocationResponsiveness requires
 * locations to be enabled and a session user. It starts the newer bluetooth scanner when the
 * stored snapshot tracks beacons and bluetooth is available. It then requests location updates
 * through LocationRetrieveService, which starts them only if none are running.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.beacons.MceBluetoothScanner;

import bluetooth.BluetoothSupport;

import geofencing.LocationSyncService;

import java.util.Map;

import core.SdkManager;
import core.RegistrationState;

import scheduler.ServiceScheduler;

import transport.SyncRequest;

import util.Logger;

import job.AlarmTaskScheduler;
import job.SyncAlarmListener;

public class LocationSyncAlarmListener extends SyncAlarmListener {

    public LocationSyncAlarmListener() {
        super(LocationSyncAlarmListener.class.getName());
    }

    @Override
    public Class getServiceClass(Context context) {
        return LocationSyncService.class;
    }

    /**
     * When locations are enabled and a user session exists, starts the bluetooth scanner
     * for tracked beacons and requests location updates.
     * @param context The Application Context.
     */
    static void checkLocationResponsiveness(Context context) {
        Logger.verbose("@Location.@ServerSync.@AlarmListener", "Location responsiveness service called ["+LocationHelper.isLocationEnabled(context)+"]", "Loc");

        if(LocationHelper.isLocationEnabled(context)) {
            Logger.verbose("@Location.@ServerSync.@AlarmListener", "Location responsiveness service called", "Loc");

            // Without a user in the session, neither the scanner nor location updates are started.
            if(SdkManager.getInstance().getSession(context).getUser() == null) {
                return;
            }

            if(LocationHelper.isLocationEnabled(context)) {
                Logger.verbose("@Location.@ServerSync.@AlarmListener", "Locations are enabled. Initializing locations support", "Loc");
                LocationHelper.LocationSnapshot snapshot = LocationHelper.getSnapshot(context);
                Logger.debug("@Location.@ServerSync.@AlarmListener", "@Location tracked beacons on start are: " + snapshot.getTrackedBeacons(), "Loc");
                // The scanner starts only when the snapshot lists at least one tracked beacon and
                // bluetooth is available.
                if (!snapshot.getTrackedBeacons().isEmpty() && BluetoothSupport.isBluetoothAvailable(context)) {
                    Logger.verbose("@Location.@ServerSync.@AlarmListener", "iBeacons found. Initializing bluetooth scanner", "Loc");
                    MceBluetoothScanner.useNewScanner(context);
                } else {
                    Logger.verbose("@Location.@ServerSync.@AlarmListener", "iBeacons not found.", "Loc");
                }

                // Now, start location requests.
                LocationRetrieveService.requestLocationUpdates(context, false);
            } else {
                Logger.verbose("@Location.@ServerSync.@AlarmListener", "Locations are disabled.", "Loc");
            }
        }
    }

    @Override
    public void onAlarm(Context context, Map eventData) {


        RegistrationState status = SdkManager.getInstance().getRegistrationState(context);
        // When the SDK is not registered this call does nothing, and the alarm is not set again
        // from here.
        if(RegistrationState.REGISTERED.equals(status)) {

            checkLocationResponsiveness(context);

            Logger.debug("@Location.@ServerSync.@AlarmListener", "Location sync service called on OS level " + Build.VERSION.SDK_INT + ". Reverting to job", "Loc", "Task");
            // A default sync request is scheduled and the alarm is set again with this listener,
            // so the check repeats on every alarm while the SDK stays registered.
            ServiceScheduler.schedule(context, SyncRequest.defaultRequest(), null, false);
            new AlarmTaskScheduler(context).schedule(context, this);
        }
    }
}
