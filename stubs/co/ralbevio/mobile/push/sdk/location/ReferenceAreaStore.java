package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import core.SdkManager;

/**
 * Stand-in for the push SDK's store of the geofences the server sent for the current reference
 * area (the server is not available here); clear drops them before a new area is synced.
 */
public class ReferenceAreaStore {
    private final Context context;

    private ReferenceAreaStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ReferenceAreaStore getInstance(Context context) {
        return new ReferenceAreaStore(context);
    }

    public void clear() {
        SdkManager.prefs(context).edit().remove("areaGeofences").commit();
    }
}
