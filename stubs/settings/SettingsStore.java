package settings;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import core.LocationSettings;
import core.SdkManager;

/**
 * Stand-in for the push SDK's settings store: the location settings kept in the SDK's
 * preferences; until the server has sent any (not available here) the defaults are 1 min
 * fastest and 5 min interval, unlimited updates, priority unset (-1).
 */
public final class SettingsStore {

    private SettingsStore() {
    }

    public static LocationSettings getSettings(Context context) {
        String stored = SdkManager.prefs(context).getString("locationSettings", null);
        if (stored != null) {
            try {
                return LocationSettings.fromJson(new JSONObject(stored));
            } catch (JSONException e) {
                return null;
            }
        }
        return new LocationSettings(new LocationSettings.LocationConfig(
                new LocationSettings.LocationConfig.Params(60 * 1000L, 5 * 60 * 1000L, 0, -1)));
    }

    public static void saveSettings(Context context, LocationSettings settings) {
        try {
            SdkManager.prefs(context).edit().putString("locationSettings", settings.toJson().toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
