package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.location.Location;

import geofencing.GeofenceRegion;
import geofencing.GeofenceState;

import java.util.Date;

/**
 * Stand-in for the push SDK's geofence manager. Syncing a reference area with the server (not
 * available here) stamps the area as synced now and searches it again; a search monitors the
 * tracked geofences within the area's radius of the location and keeps a snapshot of it.
 */
public final class GeofenceManager {

    private GeofenceManager() {
    }

    public static void syncReferenceArea(Context context, LocationHelper.ReferenceArea area, Location location) {
        LocationHelper.saveReferenceArea(context, new LocationHelper.ReferenceArea(area.getLocation(), location, area.getRadius(), new Date()));
        searchGeofences(context, location);
    }

    public static void searchGeofences(Context context, Location location) {
        int radius = LocationHelper.getDefaultRadius(context);
        synchronized (GeofenceStore.LOCK) {
            GeofenceStore store = GeofenceStore.getInstance(context);
            for (GeofenceState state : store.geofences) {
                Location center = new Location("");
                center.setLatitude(state.getLatitude());
                center.setLongitude(state.getLongitude());
                state.setMonitored(state.getRadius() > 0 && center.distanceTo(location) <= radius);
            }
            store.save();
        }
        LocationHelper.saveSnapshot(context, new LocationHelper.LocationSnapshot(location, radius / 2f));
    }

    public static GeofenceRegion getGeofence(Context context, String id) {
        return GeofenceStore.getInstance(context).getState(id);
    }
}
