/*
 * Checks the location side of the push SDK: a fused location update, custom geofence transitions,
 * and the sync alarm. Fine location is granted before each test. Broadcasts are sent to the SDK's
 * receivers explicitly and delivered by idling the main looper, and then any services they started
 * are run. Results are read back from LocationHelper, from the SDK broadcasts sent to the app,
 * from pending JobScheduler jobs, and from the SDK preferences.
 */
package co.ralbevio.mobile.push.sdk.location

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.os.Parcel
import co.ralbevio.mobile.push.sdk.PushTestSupport
import co.ralbevio.mobile.push.sdk.PushTestSupport.app
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.LocationResult
import core.SdkManager
import geofencing.LocationSyncService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationTest {

    @Before
    fun grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * The location's time is fixed at 1000 so each update carries the same timestamp.
     */
    private fun location(lat: Double, lon: Double) = Location("fused").apply { latitude = lat; longitude = lon; time = 1_000L }

    /**
     * Builds a geofence transition intent for GeofenceBroadcastReceiver. The transition goes in
     * one extra, and the fence goes in another as a list holding its marshalled parcel bytes.
     */
    private fun geofenceEvent(transition: Int, id: String): Intent {
        val fence = Geofence.Builder().setRequestId(id).setCircularRegion(41.88, -87.63, 200f)
            .setTransitionTypes(transition).setExpirationDuration(Geofence.NEVER_EXPIRE).build()
        val parcel = Parcel.obtain()
        (fence as android.os.Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        // marshall() has already produced the byte array, so the parcel can be recycled before the
        // intent is built.
        parcel.recycle()
        return Intent(app, GeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
    }

    /**
     * The events the SDK recorded as sent are a JSON array string in the preferences, read as
     * empty when the key is absent.
     */
    private fun sentEvents() = JSONArray(SdkManager.prefs(app).getString("sentEvents", "[]"))

    @Test
    fun locationUpdateMakesAReferenceAreaAndTellsTheApp() {
        // An explicit broadcast to LocationBroadcastReceiver carrying a LocationResult with one
        // location.
        app.sendBroadcast(Intent(app, LocationBroadcastReceiver::class.java)
            .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(location(41.88, -87.63)))))
        PushTestSupport.idle()

        // The update is expected to create a reference area and send exactly one SDK broadcast.
        assertNotNull(LocationHelper.getReferenceArea(app))
        val (key, data) = PushTestSupport.sdkBroadcasts().single()
        assertEquals("LOCATION_UPDATE", key)
        assertEquals(41.88, JSONObject(data.getString("co.ralbevio.mobile.push.sdk.LOCATION")!!).getDouble("latitude"), 1e-9)
    }

    @Test
    fun customGeofenceEnterIsQueuedSentAndBroadcastOnce() {
        // The SDK is registered first, so the geofence event can be sent.
        PushTestSupport.register()
        // A custom fence "abc" with radius 200 and dwell time 60 is stored as JSON before the
        // transitions arrive.
        val custom = """[{"id":"abc","latitude":41.88,"longitude":-87.63,"radius":200,"dwellTime":60}]"""
        SdkManager.prefs(app).edit().putString("customGeofences", custom).commit()
        // The same enter transition is sent twice for request id "custom_abc", and the test
        // expects one entry broadcast.
        repeat(2) { app.sendBroadcast(geofenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, "custom_abc")) }
        PushTestSupport.idle()
        // Idling delivers both broadcasts, and then any services the receiver started are run.
        PushTestSupport.runStartedServices()

        val entry = PushTestSupport.sdkBroadcasts().filter { it.first == "GEOFENCE_ENTRY" }.single()
        val region = JSONObject(entry.second.getString("co.ralbevio.mobile.push.sdk.GEOFENCE")!!)
        // The fence reported for request "custom_abc" has id "abc", matching the stored custom
        // fence.
        assertEquals("abc", region.getString("id"))
        assertEquals(200, region.getInt("radius"))
        // Handling the transition leaves the stored custom fence list exactly as written.
        assertEquals(custom, SdkManager.prefs(app).getString("customGeofences", null))
        // The first recorded sent event has type "custom" and name "enter".
        val event = sentEvents().getJSONObject(0)
        assertEquals("custom", event.getString("type"))
        assertEquals("enter", event.getString("name"))
        assertTrue(PushTestSupport.sdkBroadcasts().any { it.first == "SEND_EVENTS" })
        // A SEND_EVENTS broadcast was sent and the event queue is empty afterwards.
        assertTrue(LocationHelper.getEventQueue(app).events.isEmpty())
    }

    @Test
    fun syncAlarmStartsLocationUpdatesAndReschedules() {
        // The alarm service runs once while the SDK is unregistered, and location updates stay
        // off.
        Robolectric.buildService(LocationSyncAlarmListener::class.java).create().startCommand(0, 1)
        assertFalse("unregistered", LocationHelper.isUpdatesRunning(app))

        PushTestSupport.register()
        // After registration the same alarm starts updates and leaves one pending
        // LocationSyncService job.
        Robolectric.buildService(LocationSyncAlarmListener::class.java).create().startCommand(0, 1)
        assertTrue(LocationHelper.isUpdatesRunning(app))
        assertEquals(listOf(LocationSyncService::class.java.name), PushTestSupport.pendingJobs())
    }
}
