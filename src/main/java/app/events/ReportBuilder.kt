package app.events

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** The body of one SDK events report: the app that sends it and its stored events, in order. */
object ReportBuilder {
    fun buildReport(events: List<JSONObject>, context: Context): JSONObject =
        JSONObject().put("app", context.packageName).put("events", JSONArray(events))
}
