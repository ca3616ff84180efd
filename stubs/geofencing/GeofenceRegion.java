package geofencing;

import co.ralbevio.mobile.push.sdk.api.broadcast.BroadcastPayload;

/**
 * Stand-in for the push SDK's geofence region: id, centre, radius (m) and dwell time (s).
 */
public interface GeofenceRegion extends BroadcastPayload {

    String getId();

    double getLatitude();

    double getLongitude();

    int getRadius();

    int getDwellTime();
}
