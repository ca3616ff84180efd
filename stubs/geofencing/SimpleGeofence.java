package geofencing;

/**
 * Stand-in for the push SDK's plain geofence region.
 */
public class SimpleGeofence implements GeofenceRegion {
    private final String id;
    private final double latitude;
    private final double longitude;
    private final int radius;
    private final int dwellTime;

    public SimpleGeofence(String id, double latitude, double longitude, int radius, int dwellTime) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.dwellTime = dwellTime;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public int getRadius() {
        return radius;
    }

    @Override
    public int getDwellTime() {
        return dwellTime;
    }
}
