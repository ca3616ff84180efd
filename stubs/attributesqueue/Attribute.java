/*
 * Turns attributes into JSON key/value objects and back; a null value is left out when written and
 * read back as null.
 */
package attributesqueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push SDK's user attribute: a key and a string value, as JSON
 * {"key": ..., "value": ...}.
 */
public class Attribute {
    private final String key;
    private final String value;

    public Attribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static JSONArray toJSONArray(List attributes) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object o : attributes) {
            Attribute attribute = (Attribute) o;
            array.put(new JSONObject().put("key", attribute.key).put("value", attribute.value));
        }
        return array;
    }

    public static List<Attribute> fromJSONArray(JSONArray array) throws JSONException {
        List<Attribute> attributes = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            attributes.add(new Attribute(json.getString("key"), json.optString("value", null)));
        }
        return attributes;
    }
}
