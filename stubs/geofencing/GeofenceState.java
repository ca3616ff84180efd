package geofencing;

/**
 * Stand-in for the push SDK's tracked geofence: the region plus whether it is monitored, whether
 * the device is inside, when it entered (-1 unknown) and whether dwell was sent.
 */
public class GeofenceState extends SimpleGeofence {
    private boolean monitored;
    private boolean inside;
    private long enterTime = -1L;
    private boolean dwellSent;

    public GeofenceState(String id, double latitude, double longitude, int radius, int dwellTime) {
        super(id, latitude, longitude, radius, dwellTime);
    }

    public boolean isMonitored() {
        return monitored;
    }

    public void setMonitored(boolean monitored) {
        this.monitored = monitored;
    }

    public boolean isInside() {
        return inside;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public boolean isDwellSent() {
        return dwellSent;
    }

    /** Entering records the time; leaving clears it and the dwell mark. */
    public void setInside(boolean inside) {
        this.inside = inside;
        this.enterTime = inside ? System.currentTimeMillis() : -1L;
        if (!inside) {
            dwellSent = false;
        }
    }

    public void setDwellSent(boolean dwellSent) {
        this.dwellSent = dwellSent;
    }

    void restore(boolean monitored, boolean inside, long enterTime, boolean dwellSent) {
        this.monitored = monitored;
        this.inside = inside;
        this.enterTime = enterTime;
        this.dwellSent = dwellSent;
    }
}
