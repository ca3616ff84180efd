/*
 * Checks AttributesQueueConsumer.sendSetAttributes before and after the SDK is registered. Each
 * call starts a service, which `runStartedServices` creates and runs together with anything it
 * starts in turn. Unregistered, the attribute is not sent and an AttributesJob is left pending.
 * After `register()`, the same call stores the attribute and broadcasts an ATTRIBUTES_OPERATION of
 * type "updateAttributes".
 */
package co.ralbevio.mobile.push.sdk.attributes

import android.app.Application
import attributesqueue.Attribute
import attributesqueue.AttributesJob
import co.ralbevio.mobile.push.sdk.PushTestSupport
import co.ralbevio.mobile.push.sdk.PushTestSupport.app
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttributesQueueConsumerTest {

    @Test
    fun queuedAttributesAreStoredOnceRegisteredAndRetriedBefore() {
        AttributesQueueConsumer.sendSetAttributes(app, listOf(Attribute("plan", "gold")), false, true, "r1")
        PushTestSupport.runStartedServices()
        // Before registration the only pending job is AttributesJob, which is expected to retry
        // later.
        assertEquals("retried later", listOf(AttributesJob::class.java.name), PushTestSupport.pendingJobs())

        // register() enqueues SDK registration and runs the started services, so the SDK is
        // registered before the second send.
        PushTestSupport.register()
        AttributesQueueConsumer.sendSetAttributes(app, listOf(Attribute("plan", "gold")), false, true, "r1")
        PushTestSupport.runStartedServices()
        // The stored attributes come back as JSON that now holds the value "gold" under "plan".
        assertEquals("gold", AttributesMceClient.getStoredAttributes(app, false).getString("plan"))
        // The newest SDK broadcast is taken, since registration sends its own broadcast earlier.
        val (key, data) = PushTestSupport.sdkBroadcasts().last()
        assertEquals("ATTRIBUTES_OPERATION", key)
        assertEquals("updateAttributes", data.getString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE"))
    }
}
