package co.ralbevio.mobile.push.sdk.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.SdkManager;

import event.AcousticEvent;

import transport.EventSerializer;

/**
 * Stand-in for the push SDK's location helper, its state kept in the SDK's preferences:
 * locations count as enabled while the app holds a location permission; the reference area
 * (the region whose geofences the server sent), the last geofence-search snapshot, and the queue
 * of location events not yet sent.
 */
public final class LocationHelper {

    /** Default reference-area radius in metres. */
    public static final int DEFAULT_RADIUS = 100000;
    /** A reference area is synced again after a day. */
    public static final long REFRESH_INTERVAL_MILLIS = 24 * 60 * 60 * 1000L;

    private LocationHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return SdkManager.prefs(context);
    }

    public static boolean isLocationEnabled(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether locations are enabled; once they are not, running updates are stopped. */
    public static boolean checkLocationEnabled(Context context) {
        boolean enabled = isLocationEnabled(context);
        if (!enabled && isUpdatesRunning(context)) {
            LocationBroadcastReceiver.stopLocationUpdates(context);
        }
        return enabled;
    }

    public static boolean isUpdatesRunning(Context context) {
        return prefs(context).getBoolean("locationUpdatesRunning", false);
    }

    public static void setUpdatesRunning(Context context, boolean running) {
        prefs(context).edit().putBoolean("locationUpdatesRunning", running).commit();
    }

    public static int getDefaultRadius(Context context) {
        return DEFAULT_RADIUS;
    }

    public static long getRefreshIntervalMillis(Context context) {
        return REFRESH_INTERVAL_MILLIS;
    }

    private static JSONObject point(Location location) throws JSONException {
        return location == null ? null : LocationUtils.toJson(location);
    }

    private static Location point(JSONObject json) throws JSONException {
        return json == null ? null : LocationUtils.locationFromJSON(json);
    }

    /** The reference area: its centre, the location it was made for, its radius and sync time. */
    public static class ReferenceArea {
        private final Location location;
        private final Location deviceLocation;
        private final int radius;
        private final Date timestamp;

        public ReferenceArea(Location location, Location deviceLocation, int radius, Date timestamp) {
            this.location = location;
            this.deviceLocation = deviceLocation;
            this.radius = radius;
            this.timestamp = timestamp;
        }

        public Location getLocation() {
            return location;
        }

        public int getRadius() {
            return radius;
        }

        public Date getTimestamp() {
            return timestamp;
        }
    }

    public static ReferenceArea getReferenceArea(Context context) {
        String stored = prefs(context).getString("referenceArea", null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            return new ReferenceArea(point(json.optJSONObject("location")), point(json.optJSONObject("deviceLocation")),
                    json.getInt("radius"), new Date(json.getLong("timestamp")));
        } catch (JSONException e) {
            return null;
        }
    }

    public static void saveReferenceArea(Context context, ReferenceArea area) {
        try {
            JSONObject json = new JSONObject().putOpt("location", point(area.location))
                    .putOpt("deviceLocation", point(area.deviceLocation))
                    .put("radius", area.radius).put("timestamp", area.timestamp.getTime());
            prefs(context).edit().putString("referenceArea", json.toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where geofences were last searched, how far the device may move before the next search, and the iBeacons tracked. */
    public static class LocationSnapshot {
        private final Location location;
        private final float threshold;
        private final List<String> trackedBeacons;

        /** An empty snapshot: no search yet. */
        public LocationSnapshot(Context context) {
            this(null, 0f);
        }

        public LocationSnapshot(Location location, float threshold) {
            this(location, threshold, new ArrayList<String>());
        }

        LocationSnapshot(Location location, float threshold, List<String> trackedBeacons) {
            this.location = location;
            this.threshold = threshold;
            this.trackedBeacons = trackedBeacons;
        }

        public Location getLocation() {
            return location;
        }

        public float getThreshold() {
            return threshold;
        }

        public List<String> getTrackedBeacons() {
            return trackedBeacons;
        }
    }

    /** The stored snapshot, or an empty one. */
    public static LocationSnapshot getSnapshot(Context context) {
        String stored = prefs(context).getString("locationSnapshot", null);
        if (stored != null) {
            try {
                JSONObject json = new JSONObject(stored);
                List<String> beacons = new ArrayList<>();
                JSONArray array = json.getJSONArray("trackedBeacons");
                for (int i = 0; i < array.length(); i++) {
                    beacons.add(array.getString(i));
                }
                return new LocationSnapshot(point(json.optJSONObject("location")), (float) json.getDouble("threshold"), beacons);
            } catch (JSONException e) {
                // an unreadable snapshot counts as none
            }
        }
        return new LocationSnapshot(context);
    }

    public static void saveSnapshot(Context context, LocationSnapshot snapshot) {
        try {
            JSONObject json = new JSONObject().putOpt("location", point(snapshot.location))
                    .put("threshold", snapshot.threshold).put("trackedBeacons", new JSONArray(snapshot.trackedBeacons));
            prefs(context).edit().putString("locationSnapshot", json.toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The location events not yet sent. getEvents hands them all out and empties the queue;
     * save stores what the queue then holds, so events a failed send handed out stay stored.
     */
    public static class EventQueue {
        private final List<AcousticEvent> events;

        EventQueue(List<AcousticEvent> events) {
            this.events = events;
        }

        public void add(Context context, AcousticEvent event) {
            events.add(event);
            save(context);
        }

        public List<AcousticEvent> getEvents() {
            List<AcousticEvent> out = new ArrayList<>(events);
            events.clear();
            return out;
        }

        public void save(Context context) {
            try {
                prefs(context).edit().putString("locationEvents",
                        EventSerializer.toJson(events.toArray(new AcousticEvent[0])).toString()).commit();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static EventQueue getEventQueue(Context context) {
        try {
            return new EventQueue(EventSerializer.fromJSONArray(new JSONArray(prefs(context).getString("locationEvents", "[]"))));
        } catch (Exception e) {
            return new EventQueue(new ArrayList<AcousticEvent>());
        }
    }
}
