/*
 * Checks the registration service flows. PushApplication.init queues an SDK registration that
 * registers the install and broadcasts SDK_REGISTERED. Delivery channel registration starts no
 * service until the SDK is registered. The phone home service records its run and schedules
 * PhoneHomeJob only when registered. Services are run through `runStartedServices`, and the
 * results are read from SdkManager, the SDK broadcasts and the pending jobs.
 */
package co.ralbevio.mobile.push.sdk.registration

import android.app.Application
import co.ralbevio.mobile.push.sdk.PushTestSupport
import co.ralbevio.mobile.push.sdk.PushTestSupport.app
import co.ralbevio.mobile.push.sdk.api.PushApplication
import co.ralbevio.mobile.push.sdk.api.PushConfiguration
import core.RegistrationState
import core.SdkManager
import jobs.PhoneHomeJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationIntentServiceTest {

    @Test
    fun sdkStartQueuesRegistrationThatRegistersTheInstall() {
        // Init with an app key is expected to start exactly one registration service, which the
        // helper then runs.
        PushApplication.init(app, PushConfiguration("appKey1"), null)
        val ran = PushTestSupport.runStartedServices()

        // The registration type travels as the name of the RegistrationType value.
        assertEquals("SDK_REGISTRATION", ran.single().getStringExtra("REGISTRATION_TYPE"))
        assertEquals(RegistrationState.REGISTERED, SdkManager.getInstance().getRegistrationState(app))
        // A registered install has a channel id in its client details.
        assertNotNull(SdkManager.getInstance().getClientDetails(app).channelId)
        assertEquals(listOf("SDK_REGISTERED"), PushTestSupport.sdkBroadcasts().map { it.first })
    }

    @Test
    fun channelStepsAreDroppedUntilTheSdkIsRegistered() {
        // Before registration, enqueueing a channel registration starts no service at all.
        RegistrationIntentService.enqueueRegistration(app, RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION)
        assertTrue(PushTestSupport.runStartedServices().isEmpty())

        PushTestSupport.register()
        RegistrationIntentService.enqueueRegistration(app, RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION)
        PushTestSupport.runStartedServices()
        // The last broadcast, after those from registration, is DELIVERY_CHANNEL_REGISTERED.
        assertEquals("DELIVERY_CHANNEL_REGISTERED", PushTestSupport.sdkBroadcasts().last().first)
    }

    @Test
    fun phoneHomeRunsOnlyWhenRegisteredAndSchedulesTheNextOne() {
        // While unregistered, the phone home service leaves no pending job.
        Robolectric.buildService(PhoneHomeIntentService::class.java).create().startCommand(0, 1)
        assertTrue(PushTestSupport.pendingJobs().isEmpty())

        PushTestSupport.register()
        Robolectric.buildService(PhoneHomeIntentService::class.java).create().startCommand(0, 1)
        // Once registered, a run records "lastPhoneHome" in the SDK preferences and schedules one
        // PhoneHomeJob.
        assertTrue(SdkManager.prefs(app).contains("lastPhoneHome"))
        assertEquals(listOf(PhoneHomeJob::class.java.name), PushTestSupport.pendingJobs())
    }
}
