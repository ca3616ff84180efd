package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.location.Location;

import geofencing.GeofenceJson;
import geofencing.GeofenceState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import core.SdkManager;

/**
 * Stand-in for the push SDK's geofence store: the tracked geofences and their state, and the
 * last location, kept in the SDK's preferences. A state change on an unknown id starts tracking
 * that id.
 */
public class GeofenceStore {

    public static final Object LOCK = new Object();

    private static GeofenceStore instance;

    private final Context context;
    public final List<GeofenceState> geofences = new ArrayList<>();

    private GeofenceStore(Context context) {
        this.context = context;
        try {
            JSONArray stored = new JSONArray(SdkManager.prefs(context).getString("geofences", "[]"));
            for (int i = 0; i < stored.length(); i++) {
                geofences.add(GeofenceJson.stateFromJSON(stored.getJSONObject(i)));
            }
        } catch (JSONException e) {
            geofences.clear();
        }
    }

    public static synchronized GeofenceStore getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GeofenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public GeofenceState getState(String id) {
        for (GeofenceState state : geofences) {
            if (state.getId().equals(id)) {
                return state;
            }
        }
        return null;
    }

    private GeofenceState track(String id) {
        GeofenceState state = getState(id);
        if (state == null) {
            state = new GeofenceState(id, 0, 0, -1, -1);
            geofences.add(state);
        }
        return state;
    }

    public void setInside(String id, boolean inside) {
        track(id).setInside(inside);
        save();
    }

    public void markDwellSent(String id) {
        track(id).setDwellSent(true);
        save();
    }

    public void saveLocation(Location location) {
        try {
            SdkManager.prefs(context).edit().putString("lastLocation", LocationUtils.toJson(location).toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void save() {
        JSONArray array = new JSONArray();
        try {
            for (GeofenceState state : geofences) {
                array.put(GeofenceJson.toJson(state));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        SdkManager.prefs(context).edit().putString("geofences", array.toString()).commit();
    }
}
