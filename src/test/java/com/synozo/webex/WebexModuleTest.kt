package com.synozo.webex

import androidx.startup.AppInitializer
import com.daltadex.connect.core.j_2
import com.daltadex.connect.core.startup.CoreModuleInitializer
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.synozo.RnShadows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** The messaging module as JavaScript calls it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RnShadows.ShadowSoLoader::class, RnShadows.ShadowNativeLoader::class,
    RnShadows.ShadowWritableNativeMap::class],
    instrumentedPackages = ["com.facebook.soloader", "com.facebook.react", "com.facebook.jni"])
class WebexModuleTest {
    /** The module as the app builds it, after the SDK's own start (the manifest's startup provider). */
    private val webex by lazy {
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.getInstance(app).initializeComponent(CoreModuleInitializer::class.java)
        WebexModule(BridgeReactContext(app))
    }

    /** What JavaScript gets back from one promise. */
    private class Answer {
        @Volatile var settled = false
        var resolved: Any? = null
        var rejected: String? = null
        val promise = PromiseImpl(Callback { args -> resolved = args.getOrNull(0); settled = true },
            Callback { args ->
                rejected = Shadow.extract<RnShadows.ShadowWritableNativeMap>(args[0] as WritableNativeMap)
                    .values["message"] as String?
                settled = true
            })

        fun await(): Answer = apply {
            val end = System.currentTimeMillis() + 5000
            while (!settled && System.currentTimeMillis() < end) Thread.sleep(10)
            assertTrue(settled)
        }
    }

    private fun config(vararg pairs: String) = JavaOnlyMap.of(*pairs)

    @Test
    fun startupStartsTheSdkFromTheJsConfigAndShutdownStopsIt() {
        val started = Answer()
        webex.startup(config("appId", "app", "clientKey", "key", "serverDomain", "chat.test"), started.promise)
        assertNull(started.await().rejected)
        assertTrue(j_2.a.d().d())

        val stopped = Answer()
        webex.shutdown(stopped.promise)
        assertNull(stopped.await().rejected)
        assertFalse(j_2.a.d().d())
    }

    @Test
    fun startupRejectsAMissingFieldAndMessagingNeedsAStartedSdk() {
        val missing = Answer()
        webex.startup(config("appId", "app", "clientKey", "", "serverDomain", "chat.test"), missing.promise)
        assertEquals("Missing required config fields", missing.await().rejected)
        assertFalse(j_2.a.d().d())

        val connect = Answer()
        webex.connect(connect.promise)
        assertEquals("The SDK has not been started", connect.await().rejected)
    }

    @Test
    fun threadAndMessageCallsCheckTheirArgumentsFirst() {
        val mixed = Answer()
        webex.sendMessageStatus(JavaOnlyArray.of("m1", 2), 3, mixed.promise)
        assertEquals("All messageIds must be strings", mixed.await().rejected)

        val none = Answer()
        webex.sendMessageStatus(JavaOnlyArray(), 3, none.promise)
        assertNull(none.await().rejected)

        val noThread = Answer()
        webex.updateThread("closed", "done", noThread.promise)
        assertEquals("No active message thread to update", noThread.await().rejected)

        val unknown = Answer()
        webex.republishMessage("view-1", unknown.promise)
        assertEquals("No message with given id found", unknown.await().rejected)
    }
}
