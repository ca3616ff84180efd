package co.ralbevio.mobile.push.sdk.api.broadcast

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import broadcast.EventDispatcher
import co.ralbevio.mobile.push.sdk.PushTestSupport.app
import core.EventType
import geofencing.SimpleGeofence
import i5.j_2
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import t4.d_2
import u4.c_2
import v4.a_2
import z4.l_2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBroadcastUtilTest {

    /** An app receiver on the SDK's receiver base, as the DEP app's MessagesBroadcastReceiver is. */
    class Recorder : d_2() {
        val calls = mutableListOf<String>()
        override fun a(context: Context, date: Date, pushType: String?, actionType: String?, actionValue: String?) { calls += "action $actionType" }
        override fun b(context: Context, location: Location?) { calls += "location ${location?.latitude}" }
        override fun c(context: Context, intent: Intent) { calls += "illegal" }
        override fun d(context: Context) { calls += "registered" }
        override fun e(context: Context, date: Date) {}
        override fun f(context: Context) {}
        override fun g(context: Context) {}
        override fun h(context: Context, notificationDetails: l_2, extras: Bundle) { calls += "message ${notificationDetails.e()} ${extras.keySet().sorted()}" }
        override fun i(context: Context, intent: Intent) { calls += "other ${intent.action}" }
        override fun j(context: Context, attributesOperation: c_2) {}
        override fun k(context: Context, events: MutableList<j_2>) {}
        override fun l(context: Context, errorId: String?) {}
        override fun m(context: Context) {}
        override fun n(context: Context, location: j_2, locationType: a_2.b_2, locationEventType: a_2.a_3) {
            calls += "$locationType $locationEventType ${(location as SimpleGeofence).id}"
        }
        override fun o(context: Context, date: Date, sessionLength: Long) {}
        override fun p(context: Context, actionType: String?) {}
        override fun q(context: Context) {}
        override fun r(context: Context, actionType: String?) {}
    }

    private fun notifier(key: String, extras: Bundle?) = Intent(EventDispatcher.ACTION).putExtra("FEEDBACK_KEY", key)
        .putExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS", extras)

    @Test
    fun sdkBroadcastsReachTheMatchingCallback() {
        val receiver = Recorder()
        val message = Bundle().apply {
            putString("alert", """{"subject":"Hi","alert":"Body","notification-action":{"type":"openApp"}}""")
            putString("mce", "{}")
            putString("custom", "1")
        }
        receiver.onReceive(app, notifier("MESSAGE_RECEIVED", message))
        receiver.onReceive(app, notifier("SDK_REGISTERED", null))
        receiver.onReceive(app, notifier("GEOFENCE_EXIT", Bundle().apply {
            putString("co.ralbevio.mobile.push.sdk.GEOFENCE", """{"id":"g1","latitude":1,"longitude":2,"radius":50,"dwellTime":-1}""")
        }))
        receiver.onReceive(app, notifier("LOCATION_UPDATE", Bundle()))
        receiver.onReceive(app, notifier("NO_SUCH_EVENT", Bundle()))
        receiver.onReceive(app, notifier("SESSION_START", null))
        receiver.onReceive(app, Intent("some.other.ACTION"))

        assertEquals(listOf("message Hi [custom]", "registered", "geofence exit g1", "location null", "other some.other.ACTION"), receiver.calls)
    }

    @Test
    fun dispatchedEventArrivesAsTheSdkBroadcast() {
        val receiver = Recorder()
        app.registerReceiver(receiver, android.content.IntentFilter(EventDispatcher.ACTION), Context.RECEIVER_NOT_EXPORTED)
        EventDispatcher.dispatch(app, EventType.NOTIFICATION_ACTION, Bundle().apply { putString("co.ralbevio.mobile.push.sdk.ACTION_TYPE", "url") }, null)
        co.ralbevio.mobile.push.sdk.PushTestSupport.idle()
        assertEquals(listOf("action url"), receiver.calls)
    }
}
