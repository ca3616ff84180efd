package co.ralbevio.mobile.push.sdk.beacons;

import co.ralbevio.mobile.push.sdk.api.broadcast.BroadcastPayload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push SDK's iBeacon JSON: {"id", "uuid", "major", "minor"}.
 */
public final class IBeaconsJson {

    /** An iBeacon region. */
    public static class IBeacon implements BroadcastPayload {
        private final String id;
        private final String uuid;
        private final int major;
        private final int minor;

        public IBeacon(String id, String uuid, int major, int minor) {
            this.id = id;
            this.uuid = uuid;
            this.major = major;
            this.minor = minor;
        }

        public String getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public int getMajor() {
            return major;
        }

        public int getMinor() {
            return minor;
        }
    }

    private IBeaconsJson() {
    }

    public static IBeacon iBeaconFromJSON(JSONObject json) throws JSONException {
        return new IBeacon(json.getString("id"), json.getString("uuid"), json.getInt("major"), json.getInt("minor"));
    }
}
