package co.ralbevio.mobile.push.sdk.location;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push SDK's location helpers (the code also calls them LocationUtil):
 * location JSON {"provider", "latitude", "longitude", "accuracy", "time"}.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static JSONObject toJson(Location location) throws JSONException {
        return new JSONObject().put("provider", location.getProvider()).put("latitude", location.getLatitude())
                .put("longitude", location.getLongitude()).put("accuracy", location.getAccuracy()).put("time", location.getTime());
    }

    public static Location locationFromJSON(JSONObject json) throws JSONException {
        Location location = new Location(json.optString("provider", ""));
        location.setLatitude(json.getDouble("latitude"));
        location.setLongitude(json.getDouble("longitude"));
        location.setAccuracy((float) json.optDouble("accuracy", 0));
        location.setTime(json.optLong("time"));
        return location;
    }

    /** A copy of the location with the given accuracy in metres. */
    public static Location withAccuracy(Location location, int accuracy) {
        Location copy = new Location(location);
        copy.setAccuracy(accuracy);
        return copy;
    }
}
