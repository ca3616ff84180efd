package geofencing;

import co.ralbevio.mobile.push.sdk.location.LocationSyncAlarmListener;

import wakeful.TriggerJob;

/**
 * Stand-in for the push SDK's scheduled job that starts LocationSyncAlarmListener.
 */
public class LocationSyncService extends TriggerJob {

    @Override
    protected Class getServiceClass() {
        return LocationSyncAlarmListener.class;
    }
}
