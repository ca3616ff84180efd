package core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push SDK's location settings: the location request parameters
 * (intervals in milliseconds; priority -1 means unset).
 */
public class LocationSettings {

    public static class LocationConfig {

        public static class Params {
            private long fastestInterval;
            private long interval;
            private int numUpdates;
            private int priority;

            public Params(long fastestInterval, long interval, int numUpdates, int priority) {
                this.fastestInterval = fastestInterval;
                this.interval = interval;
                this.numUpdates = numUpdates;
                this.priority = priority;
            }

            public long getFastestInterval() {
                return fastestInterval;
            }

            public long getInterval() {
                return interval;
            }

            public int getNumUpdates() {
                return numUpdates;
            }

            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            @Override
            public String toString() {
                return "Params{fastestInterval=" + fastestInterval + ", interval=" + interval
                        + ", numUpdates=" + numUpdates + ", priority=" + priority + "}";
            }
        }

        private final Params params;

        public LocationConfig(Params params) {
            this.params = params;
        }

        public Params getParams() {
            return params;
        }
    }

    private final LocationConfig locationConfig;

    public LocationSettings(LocationConfig locationConfig) {
        this.locationConfig = locationConfig;
    }

    public LocationConfig getLocationConfig() {
        return locationConfig;
    }

    public JSONObject toJson() throws JSONException {
        LocationConfig.Params p = locationConfig.getParams();
        return new JSONObject().put("fastestInterval", p.getFastestInterval()).put("interval", p.getInterval())
                .put("numUpdates", p.getNumUpdates()).put("priority", p.getPriority());
    }

    public static LocationSettings fromJson(JSONObject json) throws JSONException {
        return new LocationSettings(new LocationConfig(new LocationConfig.Params(json.getLong("fastestInterval"),
                json.getLong("interval"), json.getInt("numUpdates"), json.getInt("priority"))));
    }
}
