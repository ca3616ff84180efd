package custom;

import android.content.Context;

import core.SdkManager;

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

    public void clear() {
        SdkManager.prefs(context).edit().remove("customGeofences").commit();
    }
}
