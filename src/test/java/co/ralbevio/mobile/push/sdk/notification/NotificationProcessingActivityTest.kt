/*
 * Checks that NotificationProcessingActivity, opened by a notification tap, forwards the tap and
 * closes. The intent carries an action type and value. After create() the activity is already
 * finishing. After the main looper is idled, exactly one NOTIFICATION_ACTION broadcast reaches the
 * app, carrying the same two values.
 */
package co.ralbevio.mobile.push.sdk.notification

import android.app.Application
import android.content.Intent
import co.ralbevio.mobile.push.sdk.PushTestSupport
import co.ralbevio.mobile.push.sdk.PushTestSupport.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationProcessingActivityTest {

    @Test
    fun tapForwardsTheActionToTheSdkAndCloses() {
        val tap = Intent(app, NotificationProcessingActivity::class.java)
            .putExtra("co.ralbevio.mobile.push.sdk.ACTION_TYPE", "url")
            .putExtra("co.ralbevio.mobile.push.sdk.ACTION_VALUE", "https://example.org")
        // Only create() is run, and the activity is already finishing at that point.
        val activity = Robolectric.buildActivity(NotificationProcessingActivity::class.java, tap).create().get()
        assertTrue(activity.isFinishing)

        // The broadcast is delivered on the main looper, so it must be idled before SDK broadcasts
        // are read.
        PushTestSupport.idle()
        val (key, data) = PushTestSupport.sdkBroadcasts().single()
        assertEquals("NOTIFICATION_ACTION", key)
        // Both extras are passed through unchanged, under the same keys the tap used.
        assertEquals("url", data.getString("co.ralbevio.mobile.push.sdk.ACTION_TYPE"))
        assertEquals("https://example.org", data.getString("co.ralbevio.mobile.push.sdk.ACTION_VALUE"))
    }
}
