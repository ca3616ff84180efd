package transport;

import geofencing.LocationSyncService;

import job.AlarmTaskScheduler;

/**
 * Stand-in for the push SDK's sync request: the location sync job after the sync interval.
 */
public class SyncRequest {
    private final Class jobClass;
    private final long delayMillis;

    public SyncRequest(Class jobClass, long delayMillis) {
        this.jobClass = jobClass;
        this.delayMillis = delayMillis;
    }

    public static SyncRequest defaultRequest() {
        return new SyncRequest(LocationSyncService.class, AlarmTaskScheduler.INTERVAL_MILLIS);
    }

    public Class getJobClass() {
        return jobClass;
    }

    public long getDelayMillis() {
        return delayMillis;
    }
}
