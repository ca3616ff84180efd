package geofencing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push SDK's geofence JSON (the code also calls the reading side
 * MceLocationJson): {"id", "latitude", "longitude", "radius", "dwellTime"}; a GeofenceState also
 * carries "monitored", "inside", "enterTime" and "dwellSent".
 */
public final class GeofenceJson {

    private GeofenceJson() {
    }

    public static JSONObject toJson(GeofenceRegion region) throws JSONException {
        JSONObject json = new JSONObject().put("id", region.getId()).put("latitude", region.getLatitude())
                .put("longitude", region.getLongitude()).put("radius", region.getRadius()).put("dwellTime", region.getDwellTime());
        if (region instanceof GeofenceState) {
            GeofenceState state = (GeofenceState) region;
            json.put("monitored", state.isMonitored()).put("inside", state.isInside())
                    .put("enterTime", state.getEnterTime()).put("dwellSent", state.isDwellSent());
        }
        return json;
    }

    public static SimpleGeofence locationFromJSON(JSONObject json) throws JSONException {
        return new SimpleGeofence(json.getString("id"), json.getDouble("latitude"), json.getDouble("longitude"),
                json.getInt("radius"), json.getInt("dwellTime"));
    }

    public static GeofenceState stateFromJSON(JSONObject json) throws JSONException {
        GeofenceState state = new GeofenceState(json.getString("id"), json.getDouble("latitude"), json.getDouble("longitude"),
                json.getInt("radius"), json.getInt("dwellTime"));
        state.restore(json.optBoolean("monitored"), json.optBoolean("inside"), json.optLong("enterTime", -1L), json.optBoolean("dwellSent"));
        return state;
    }
}
