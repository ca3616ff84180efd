/*
 * Sends system broadcasts to the app under Robolectric and reads back, through PushTestSupport,
 * the services they start and the jobs they schedule. Order matters: before
 * PushTestSupport.register() a timezone change starts nothing, and after it the same broadcast
 * starts exactly one registration update, while a locale change starts the attributes consumer and
 * emits an SDK broadcast.
 */
package co.ralbevio.mobile.push.sdk.wi

import android.app.Application
import android.content.Intent
import co.ralbevio.mobile.push.sdk.PushTestSupport
import co.ralbevio.mobile.push.sdk.PushTestSupport.app
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer
import jobs.PhoneHomeJob
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** System broadcasts reach AlarmReceiver through its manifest registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmReceiverTest {

    /**
     * Idles the looper so the receiver runs, then returns the service intents started in response;
     * an empty list means nothing was started.
     */
    private fun broadcast(action: String): List<Intent> {
        app.sendBroadcast(Intent(action))
        PushTestSupport.idle()
        return PushTestSupport.runStartedServices()
    }

    @Test
    fun systemBroadcastsUpdateTheRegistration() {
        assertTrue("nothing without a channel", broadcast(Intent.ACTION_TIMEZONE_CHANGED).isEmpty())

        PushTestSupport.register()
        assertEquals("TIMEZONE_UPDATE", broadcast(Intent.ACTION_TIMEZONE_CHANGED).single().getStringExtra("REGISTRATION_TYPE"))

        val locale = broadcast(Intent.ACTION_LOCALE_CHANGED).single()
        assertEquals(AttributesQueueConsumer::class.java.name, locale.component!!.className)
        assertEquals("locale", JSONArray(locale.getStringExtra("attributes")).getJSONObject(0).getString("key"))
        assertEquals("ATTRIBUTES_OPERATION", PushTestSupport.sdkBroadcasts().last().first)

        broadcast(Intent.ACTION_BOOT_COMPLETED)
        assertEquals(listOf(PhoneHomeJob::class.java.name), PushTestSupport.pendingJobs())
    }
}
