package com.lormeto.cyfsecurity

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The provider runs at start; the receiver hands a broadcast's values to the SDK's service
 * controller. The action and extra names are hidden strings (empty in this copy), so the broadcast
 * uses the empty name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CYFWebViewTest {
    @Test
    fun providerMarksTheNativeLoadAsFailed() {
        // As the system does at process start, from the manifest entry. No native library can load
        // on the JVM: the provider records that and goes on.
        SensorDataBuilder.loadFailed = false
        Robolectric.setupContentProvider(CYFWebViewInitProvider::class.java)
        assertTrue(SensorDataBuilder.loadFailed)
    }

    @Test
    fun receiverPassesTokenAndResultToTheController() {
        val controller = SdkHolder.getInstance().serviceController
        CYFWebViewBroadCastReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent("").putExtra("", "tok"))
        assertEquals("tok", controller.token)
        assertEquals(listOf("tok|tok"), controller.results)
        assertFalse(controller.isStopped)

        // A broadcast without the enabled and level values leaves them as they were.
        controller.enabled = false
        controller.level = 2
        CYFWebViewBroadCastReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent(""))
        assertFalse(controller.enabled)
        assertEquals(2, controller.level)

        CYFWebViewBroadCastReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent("other").putExtra("", true))
        assertFalse(controller.isStopped)
        CYFWebViewBroadCastReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent("").putExtra("", true))
        assertTrue(controller.isStopped)
    }
}
