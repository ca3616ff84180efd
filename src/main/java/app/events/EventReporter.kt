/*
 * Periodically uploads stored SDK events as one JSON report and deletes them from the store once
 * the server accepts it. schedule() runs this task on a background scheduler, and each run loads
 * events from EventStore, builds the payload with ReportBuilder and posts it through postJson().
 * postJson() turns any failure into -1, so one status code decides whether events are deleted or
 * kept for the next run.
 */
package app.events

import android.content.Context
import android.util.Log
import app.core.HttpHelper
import app.storage.EventStore
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class EventReporter(
    private val context: Context,
    private val mobileProtectApiKey: String,
) : TimerTask() {

    fun schedule() {
        val executor = Executors.newSingleThreadScheduledExecutor()
        // The first run starts 30 seconds after scheduling, and each later run starts 30 seconds
        // after the previous one finishes, so runs never overlap.
        executor.scheduleWithFixedDelay(this, 30, 30, TimeUnit.SECONDS)
    }

    private fun postJson(payload: JSONObject, url: String, apiKey: String): Int {
        // Stays -1 only when something throws before a response code is read, including the cast
        // failing for a non-HTTP URL.
        var status = -1
        try {
            val connection = URL(url).openConnection()
            HttpHelper.prepareConnection(connection)
            val conn = connection as HttpURLConnection
            conn.requestMethod = "POST"
            conn.setRequestProperty("Authorization", "Bearer $apiKey")
            conn.setRequestProperty("Content-Type", "application/json")
            conn.doOutput = true

            HttpHelper.getOutputStream(conn).bufferedWriter().use {
                it.write(payload.toString())
                it.flush()
            }

            status = HttpHelper.getResponseCode(conn)
            conn.disconnect()
        } catch (e: Throwable) {
            Log.d("MP_ANDROID", e.message ?: "")
        }
        return status
    }

    fun reportSdkEvents() {
        val eventStore = EventStore.getInstance(context)
        val events = eventStore.loadEvents()
        if (events.isEmpty()) {
            return
        }

        val payload = ReportBuilder.buildReport(events, context)
        // The report host is a setting (system property), with the coded URL as default.
        val url = System.getProperty("mobileprotect.reportUrl", "https://api.example/ingest/v1/sdk_events_reports")
        val status = postJson(payload, url, mobileProtectApiKey)

        // remove saved event data if successfully submitted
        if (status != -1 && status < HttpURLConnection.HTTP_BAD_REQUEST) {
            Log.d("MP_ANDROID", "Status Code: $status. Successfully submitted SDK event data to server")
            eventStore.deleteEvents(events)
        } else {
            Log.d("MP_ANDROID", "Status Code: $status. Failed to submit SDK event data to server")
        }
    }

    override fun run() {
        reportSdkEvents()
    }
}
