/*
 * Checks the session alarm, SessionTrackingIntentService, against session state written directly
 * into the SDK preferences after registration. An active session with only a start time is left as
 * it is. Once an end time is stored, the alarm broadcasts SESSION_END with the session length,
 * removes the start time and turns tracking off.
 */
package co.ralbevio.mobile.push.sdk.session

import android.app.Application
import co.ralbevio.mobile.push.sdk.PushTestSupport
import co.ralbevio.mobile.push.sdk.PushTestSupport.app
import core.SdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTrackingIntentServiceTest {

    /**
     * Each call builds a fresh service instance and runs one start command, as a fired alarm
     * would.
     */
    private fun alarm() = Robolectric.buildService(SessionTrackingIntentService::class.java).create().startCommand(0, 1)

    @Test
    fun sessionAlarmEndsATimedOutSessionAndStopsTracking() {
        PushTestSupport.register()
        val prefs = SdkManager.prefs(app)
        prefs.edit().putBoolean("sessionTrackingActive", true).putLong("sessionStart", 1_000L).commit()
        alarm()
        // Tracking is active with a start of 1000 and no end, and the start is still stored after
        // the alarm.
        assertTrue("a session without an end is not ended", prefs.contains("sessionStart"))

        // With an end of 61000 the length is 61000 - 1000 = 60000, as asserted below.
        prefs.edit().putLong("sessionEnd", 61_000L).commit()
        alarm()
        val (key, data) = PushTestSupport.sdkBroadcasts().last()
        assertEquals("SESSION_END", key)
        assertEquals(60_000L, data.getLong("co.ralbevio.mobile.push.sdk.SESSION_LENGTH"))
        // Ending the session removes "sessionStart", and tracking then reads false even with a
        // default of true.
        assertFalse(prefs.contains("sessionStart"))
        assertFalse(prefs.getBoolean("sessionTrackingActive", true))
    }
}
