/*
 * Runs a local HTTP server whose ingest endpoint records each request's Authorization header and
 * JSON body, then answers with the next queued status: 503, then 202. The reporter is pointed at
 * it by the mobileprotect.reportUrl system property. The event store is seeded through its shared
 * preferences with two events.
 */
package app.events

import android.app.Application
import android.content.Context
import app.storage.EventStore
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import org.robolectric.annotation.Config

/** Stored SDK events are posted with the API key and deleted only once the server took them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventReporterTest {
    /**
     * Port 0 lets the system pick a free port, read back later from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Stopping the server and clearing the property keep them from leaking into other tests.
        server.stop(0)
        System.clearProperty("mobileprotect.reportUrl")
    }

    @Test
    fun eventsAreReportedAndDeletedOnlyWhenAccepted() {
        context.getSharedPreferences(EventStore.PREFS, Context.MODE_PRIVATE).edit()
            .putString(EventStore.KEY, """[{"type":"root"},{"type":"hook"}]""").commit()
        val statuses = ArrayDeque(listOf(503, 202))
        val received = ArrayList<Pair<String?, JSONObject>>()
        server.createContext("/ingest") { exchange ->
            received.add(exchange.requestHeaders.getFirst("Authorization") to
                JSONObject(exchange.requestBody.readBytes().decodeToString()))
            exchange.sendResponseHeaders(statuses.removeFirst(), -1)
            exchange.close()
        }
        server.start()
        System.setProperty("mobileprotect.reportUrl", "http://127.0.0.1:${server.address.port}/ingest")
        val reporter = EventReporter(context, "key-1")

        reporter.reportSdkEvents()
        // After the 503 both events stay stored; after the 202 the store is empty, and the third
        // report sends nothing, so exactly two requests arrive and the second carries the key and
        // both events in order.
        assertEquals(2, EventStore.getInstance(context).loadEvents().size)
        reporter.reportSdkEvents()
        assertEquals(0, EventStore.getInstance(context).loadEvents().size)
        reporter.reportSdkEvents()

        assertEquals(2, received.size)
        val (auth, body) = received[1]
        assertEquals("Bearer key-1", auth)
        assertEquals(context.packageName, body.getString("app"))
        assertEquals("hook", body.getJSONArray("events").getJSONObject(1).getString("type"))
    }
}
