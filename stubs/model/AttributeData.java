package model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for the push SDK's attribute data: Key reads a JSON array of attribute keys.
 */
public final class AttributeData {

    private AttributeData() {
    }

    public static final class Key {

        private Key() {
        }

        public static List<String> fromJSONArray(JSONArray array) throws JSONException {
            List<String> keys = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                keys.add(array.getString(i));
            }
            return keys;
        }
    }
}
