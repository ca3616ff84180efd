/*
 * Checks how EventBroadcastReceiver routes intents to its callbacks. Each SDK intent carries the
 * dispatcher's action, a FEEDBACK_KEY naming the event and an optional extras bundle. Recorder
 * writes a line for each callback under test and leaves the others empty. The first test calls
 * onReceive directly with intents built by `notifier`, and the order of lines shows which key
 * reached which callback. The second test goes through EventDispatcher.dispatch to a receiver
 * registered on the application, then idles the main looper so the broadcast is delivered.
 */
package co.ralbevio.mobile.push.sdk.api.broadcast

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import broadcast.EventDispatcher
import co.ralbevio.mobile.push.sdk.PushTestSupport.app
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails
import core.EventType
import geofencing.SimpleGeofence
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBroadcastUtilTest {

    /** An app receiver on the SDK's receiver base, as the DEP app's MessagesBroadcastReceiver is. */
    class Recorder : EventBroadcastReceiver() {
        /**
         * Lines are appended as callbacks run, so the list keeps the delivery order.
         */
        val calls = mutableListOf<String>()
        override fun onNotificationAction(context: Context, date: Date, pushType: String?, actionType: String?, actionValue: String?) { calls += "action $actionType" }
        override fun onLocationUpdate(context: Context, location: Location?) { calls += "location ${location?.latitude}" }
        override fun onIllegalNotification(context: Context, intent: Intent) { calls += "illegal" }
        override fun onSdkRegistered(context: Context) { calls += "registered" }
        override fun onSessionStart(context: Context, date: Date) {}
        override fun onMessagingServiceRegistered(context: Context) {}
        override fun onSdkRegistrationChanged(context: Context) {}
        /**
         * Records the parsed subject and the sorted extras keys. The expected "[custom]" shows
         * that the "alert" and "mce" keys are not in the bundle handed to the callback, only the
         * remaining key.
         */
        override fun onMessage(context: Context, notificationDetails: NotificationDetails, extras: Bundle) { calls += "message ${notificationDetails.subject} ${extras.keySet().sorted()}" }
        override fun onNonMceBroadcast(context: Context, intent: Intent) { calls += "other ${intent.action}" }
        override fun onAttributesOperation(context: Context, attributesOperation: AttributesOperation) {}
        override fun onEventsSend(context: Context, events: MutableList<BroadcastPayload>) {}
        override fun onC2dmError(context: Context, errorId: String?) {}
        override fun onSdkRegistrationUpdated(context: Context) {}
        /**
         * The payload is cast to SimpleGeofence to read its id. The expected "geofence exit g1"
         * shows that both enum values print in lower case.
         */
        override fun onLocationEvent(context: Context, location: BroadcastPayload, locationType: EventBroadcastHandler.LocationType, locationEventType: EventBroadcastHandler.LocationEventType) {
            calls += "$locationType $locationEventType ${(location as SimpleGeofence).id}"
        }
        override fun onSessionEnd(context: Context, date: Date, sessionLength: Long) {}
        override fun onActionNotYetRegistered(context: Context, actionType: String?) {}
        override fun onInboxCountUpdate(context: Context) {}
        override fun onActionNotRegistered(context: Context, actionType: String?) {}
    }

    /**
     * The extras may be null; putExtra with a null Bundle still builds the intent and only leaves
     * that extra empty.
     */
    private fun notifier(key: String, extras: Bundle?) = Intent(EventDispatcher.ACTION).putExtra("FEEDBACK_KEY", key)
        .putExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS", extras)

    @Test
    fun sdkBroadcastsReachTheMatchingCallback() {
        val receiver = Recorder()
        val message = Bundle().apply {
            // The JSON in "alert" supplies the subject "Hi" that the message line reports.
            putString("alert", """{"subject":"Hi","alert":"Body","notification-action":{"type":"openApp"}}""")
            putString("mce", "{}")
            putString("custom", "1")
        }
        receiver.onReceive(app, notifier("MESSAGE_RECEIVED", message))
        // SDK_REGISTERED needs no extras and still reaches onSdkRegistered.
        receiver.onReceive(app, notifier("SDK_REGISTERED", null))
        // The geofence travels as JSON under the GEOFENCE key and arrives as a SimpleGeofence with
        // id "g1".
        receiver.onReceive(app, notifier("GEOFENCE_EXIT", Bundle().apply {
            putString("co.ralbevio.mobile.push.sdk.GEOFENCE", """{"id":"g1","latitude":1,"longitude":2,"radius":50,"dwellTime":-1}""")
        }))
        // An empty bundle gives a null location, recorded as "location null".
        receiver.onReceive(app, notifier("LOCATION_UPDATE", Bundle()))
        // An unknown key leads to no recorded callback.
        receiver.onReceive(app, notifier("NO_SUCH_EVENT", Bundle()))
        // SESSION_START adds no line because Recorder's onSessionStart records nothing.
        receiver.onReceive(app, notifier("SESSION_START", null))
        // An intent with a different action and no FEEDBACK_KEY goes to onNonMceBroadcast.
        receiver.onReceive(app, Intent("some.other.ACTION"))

        // Five lines for seven intents: the unknown key and the session start leave no trace.
        assertEquals(listOf("message Hi [custom]", "registered", "geofence exit g1", "location null", "other some.other.ACTION"), receiver.calls)
    }

    @Test
    fun dispatchedEventArrivesAsTheSdkBroadcast() {
        val receiver = Recorder()
        // Registered for the dispatcher's action only, so this receiver hears just SDK broadcasts.
        app.registerReceiver(receiver, android.content.IntentFilter(EventDispatcher.ACTION), Context.RECEIVER_NOT_EXPORTED)
        // The ACTION_TYPE extra "url" is what onNotificationAction receives as actionType.
        EventDispatcher.dispatch(app, EventType.NOTIFICATION_ACTION, Bundle().apply { putString("co.ralbevio.mobile.push.sdk.ACTION_TYPE", "url") }, null)
        // The broadcast is delivered on the main looper, so it must be idled before the calls are
        // read.
        co.ralbevio.mobile.push.sdk.PushTestSupport.idle()
        assertEquals(listOf("action url"), receiver.calls)
    }
}
