package app.json

import org.json.JSONObject

object JsonMerger {

    /**
     * A copy of [base] with the keys of [additions] added, except the [ignoredKeys]; an added key
     * replaces the same key of [base].
     */
    fun merge(base: JSONObject, additions: JSONObject, ignoredKeys: List<String>): JSONObject {
        val merged = JSONObject(base.toString())
        for (key in additions.keys()) {
            if (key !in ignoredKeys) merged.put(key, additions.get(key))
        }
        return merged
    }
}
