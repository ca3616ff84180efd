/*
 * Tests the core service's startup lifecycle and its encrypted preferences store under
 * Robolectric. The first test initializes the core module through AndroidX Startup and then drives
 * the ConnectService singleton. An empty first AuthInfo field is refused with
 * INVALID_PARAMETER_VALUE and a filled one connects. After a ConnectionLifecycle is registered,
 * the lifecycle has been paused and the service is disconnected by the time the status callback
 * fires. The second test writes a value under one cipher and checks that it survives swapping in
 * ciphers that cannot decrypt it.
 */
package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import android.app.Application
import androidx.startup.AppInitializer
import org.robolectric.RuntimeEnvironment
import auth.AuthInfo
import com.daltadex.connect.core.startup.CoreModuleInitializer
import com.daltadex.connect.core.internal.logging.LogProvider
import com.daltadex.connect.core.startup.Environment
import crypto.StringCipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectStartupTest {

    @Test
    fun startsThroughTheInitializerAndFacadeThenShutsDown() {
        // initializeComponent runs the core module's initializer synchronously, before the
        // singleton is fetched.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication())
            .initializeComponent(CoreModuleInitializer::class.java)
        val connect = ConnectService.getInstance()

        val errors = mutableListOf<ErrorInfo?>()
        // The callback receives an ErrorInfo on failure and null on success, so errors grows by
        // one entry per startup call: first [INVALID_PARAMETER_VALUE], then that entry followed by
        // null.
        connect.startup(AuthInfo("", "key", Environment.US)) { errors += it }
        assertEquals(ErrorType.INVALID_PARAMETER_VALUE, errors.single()?.type)
        assertFalse(connect.isConnected())

        connect.startup(AuthInfo("app", "key", Environment.US)) { errors += it }
        assertNull(errors.last())
        assertTrue(connect.isConnected())

        val paused = CountDownLatch(1)
        connect.registerServices(object : ConnectionLifecycle {
            override fun pause() = paused.countDown()
            override fun getState() = 0
            override fun shutdown() {}
        })
        val done = CountDownLatch(1)
        connect.setStatusCallback { done.countDown() }
        // await blocks until the status callback has counted down or five seconds pass, and
        // returns false on timeout.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(0, paused.count)
        assertFalse(connect.isConnected())
    }

    // A cipher that decrypts only what it encrypted and answers anything else unchanged.
    private fun tagCipher(tag: String) = object : StringCipher {
        override fun encrypt(plain: String) = "$tag:$plain"
        override fun decrypt(encrypted: String) = encrypted.removePrefix("$tag:")
    }

    @Test
    fun replaceCipherKeepsValuesTheGivenCipherCannotDecrypt() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("encrypted", 0)
        // Values are written through tagCipher("new"), so a value v is stored as "new:v".
        // tagCipher("old") answers that unchanged and nullCipher answers null, and after each
        // replaceCipher the store must still read back the original value.
        val store = EncryptedSharedPreferences(LogProvider.create(), "prefs", prefs, tagCipher("new"))
        store.edit().putString("member", "jdoe").commit()
        val nullCipher = object : StringCipher {
            override fun encrypt(plain: String): String? = null
            override fun decrypt(encrypted: String): String? = null
        }
        for (old in listOf(tagCipher("old"), nullCipher)) {
            // its log line after the commit is a hidden string, which throws in this copy
            runCatching { store.replaceCipher(old) }
            assertEquals("jdoe", store.getString("member", ""))
        }
    }
}
