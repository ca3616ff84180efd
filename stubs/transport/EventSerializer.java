package transport;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import event.AcousticEvent;

import properties.EventProperty;

/**
 * Stand-in for the push SDK's event JSON (the code also calls the reading side EventJson):
 * {"type", "name", "timestamp" (ISO-8601 UTC), "attributes": [{"name", "value"}],
 * "attribution", "mailingId"}.
 */
public final class EventSerializer {

    private EventSerializer() {
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static JSONArray toJson(AcousticEvent[] events) throws JSONException {
        JSONArray array = new JSONArray();
        for (AcousticEvent event : events) {
            JSONArray attributes = new JSONArray();
            if (event.getAttributes() != null) {
                for (EventProperty property : event.getAttributes()) {
                    attributes.put(new JSONObject().put("name", property.getName()).put("value", property.getValue()));
                }
            }
            array.put(new JSONObject().put("type", event.getType()).put("name", event.getName())
                    .put("timestamp", dateFormat().format(event.getTimestamp())).put("attributes", attributes)
                    .putOpt("attribution", event.getAttribution()).putOpt("mailingId", event.getMailingId()));
        }
        return array;
    }

    public static List<AcousticEvent> fromJSONArray(JSONArray array) throws JSONException, ParseException {
        List<AcousticEvent> events = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            List<EventProperty> properties = new ArrayList<>();
            JSONArray attributes = json.optJSONArray("attributes");
            for (int j = 0; attributes != null && j < attributes.length(); j++) {
                JSONObject property = attributes.getJSONObject(j);
                properties.add(new EventProperty(property.getString("name"), property.optString("value", null)));
            }
            events.add(new AcousticEvent(json.getString("type"), json.getString("name"),
                    dateFormat().parse(json.getString("timestamp")), properties,
                    json.optString("attribution", null), json.optString("mailingId", null)));
        }
        return events;
    }
}
