package geofencing;

/**
 * Stand-in for the push SDK's geofence region: id, centre, radius (m) and dwell time (s).
 */
public interface GeofenceRegion extends i5.j_2 {

    String getId();

    double getLatitude();

    double getLongitude();

    int getRadius();

    int getDwellTime();
}
