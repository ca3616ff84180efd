package custom;

import android.content.Context;

import core.SdkManager;

import geofencing.GeofenceJson;
import geofencing.GeofenceRegion;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for the push SDK's store of the app's custom geofences (kept in the SDK's
 * preferences under "customGeofences").
 */
public class CustomGeofenceStore {
    private final Context context;

    private CustomGeofenceStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CustomGeofenceStore getInstance(Context context) {
        return new CustomGeofenceStore(context);
    }

    /** The stored custom geofence with this id, or null. */
    public GeofenceRegion getGeofence(String id) {
        try {
            JSONArray stored = new JSONArray(SdkManager.prefs(context).getString("customGeofences", "[]"));
            for (int i = 0; i < stored.length(); i++) {
                if (stored.getJSONObject(i).getString("id").equals(id)) {
                    return GeofenceJson.locationFromJSON(stored.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            // unreadable data holds no geofence
        }
        return null;
    }
}
