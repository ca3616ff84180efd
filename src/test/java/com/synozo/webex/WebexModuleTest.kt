/*
 * Calls WebexModule the way the JavaScript bridge would, passing JavaOnlyMap or JavaOnlyArray
 * arguments and a promise from Answer, then reads each outcome back with Answer.await. The Config
 * lists RnShadows classes and the React Native packages Robolectric must instrument for those
 * shadows to apply. The module is built lazily in each test after CoreModuleInitializer has run.
 * ConnectService.getInstance reports whether the SDK is connected before and after each call.
 */
package com.synozo.webex

import androidx.startup.AppInitializer
import com.daltadex.connect.core.ConnectService
import com.daltadex.connect.core.startup.CoreModuleInitializer
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.synozo.Answer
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

/** The messaging module as JavaScript calls it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RnShadows.ShadowSoLoader::class, RnShadows.ShadowNativeLoader::class,
    RnShadows.ShadowWritableNativeMap::class],
    instrumentedPackages = ["com.facebook.soloader", "com.facebook.react", "com.facebook.jni"])
class WebexModuleTest {
    /** The module as the app builds it, after the SDK's own start (the manifest's startup provider). */
    private val webex by lazy {
        // by lazy defers this to the first use of webex in a test, after Robolectric has set up
        // the application.
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.getInstance(app).initializeComponent(CoreModuleInitializer::class.java)
        WebexModule(BridgeReactContext(app))
    }

    /**
     * Takes keys and values in turn, so config("appId", "app") gives a map with appId set to
     * "app".
     */
    private fun config(vararg pairs: String) = JavaOnlyMap.of(*pairs)

    @Test
    fun startupStartsTheSdkFromTheJsConfigAndShutdownStopsIt() {
        val started = Answer()
        webex.startup(config("appId", "app", "clientKey", "key", "serverDomain", "chat.test"), started.promise)
        // rejected is null when the promise resolved.
        assertNull(started.await().rejected)
        assertTrue(ConnectService.getInstance().isConnected())

        val stopped = Answer()
        webex.shutdown(stopped.promise)
        assertNull(stopped.await().rejected)
        assertFalse(ConnectService.getInstance().isConnected())
    }

    @Test
    fun startupRejectsAMissingFieldAndMessagingNeedsAStartedSdk() {
        val missing = Answer()
        // An empty clientKey is rejected with the missing-fields message, and the SDK stays
        // disconnected.
        webex.startup(config("appId", "app", "clientKey", "", "serverDomain", "chat.test"), missing.promise)
        assertEquals("Missing required config fields", missing.await().rejected?.get("message"))
        assertFalse(ConnectService.getInstance().isConnected())

        val connect = Answer()
        // The failed startup left the SDK unstarted, so connect rejects.
        webex.connect(connect.promise)
        assertEquals("The SDK has not been started", connect.await().rejected?.get("message"))
    }

    @Test
    fun threadAndMessageCallsCheckTheirArgumentsFirst() {
        val mixed = Answer()
        // A single non-string id (2) rejects the whole call.
        webex.sendMessageStatus(JavaOnlyArray.of("m1", 2), 3, mixed.promise)
        assertEquals("All messageIds must be strings", mixed.await().rejected?.get("message"))

        val none = Answer()
        // An empty id list resolves without error.
        webex.sendMessageStatus(JavaOnlyArray(), 3, none.promise)
        assertNull(none.await().rejected)

        val noThread = Answer()
        // No thread has been opened in this test, so updateThread rejects.
        webex.updateThread("closed", "done", noThread.promise)
        assertEquals("No active message thread to update", noThread.await().rejected?.get("message"))

        val unknown = Answer()
        // republishMessage rejects an id that no message has.
        webex.republishMessage("view-1", unknown.promise)
        assertEquals("No message with given id found", unknown.await().rejected?.get("message"))
    }
}
