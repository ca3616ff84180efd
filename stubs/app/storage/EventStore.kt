// Stand-in for the mobile-protect security SDK's event storage (the SDK core is not served): the SDK's
// events are JSON objects kept, in order, as one JSON array in the app's preferences.
package app.storage

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

class EventStore private constructor(context: Context) {
  private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

  @Synchronized
  fun loadEvents(): List<JSONObject> {
    val array = JSONArray(prefs.getString(KEY, "[]"))
    return (0 until array.length()).map { array.getJSONObject(it) }
  }

  @Synchronized
  fun deleteEvents(events: List<JSONObject>) {
    val sent = events.map { it.toString() }.toMutableList()
    val kept = JSONArray()
    for (event in loadEvents()) if (!sent.remove(event.toString())) kept.put(event)
    prefs.edit().putString(KEY, kept.toString()).apply()
  }

  companion object {
    const val PREFS = "mobileprotect_events"
    const val KEY = "events"

    @Volatile
    private var instance: EventStore? = null

    @JvmStatic
    fun getInstance(context: Context): EventStore =
      instance ?: synchronized(this) { instance ?: EventStore(context.applicationContext).also { instance = it } }
  }
}
