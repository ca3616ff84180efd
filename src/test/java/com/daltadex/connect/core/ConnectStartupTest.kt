package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import android.app.Application
import androidx.startup.AppInitializer
import org.robolectric.RuntimeEnvironment
import auth.AuthInfo
import com.daltadex.connect.core.startup.CoreModuleInitializer
import com.daltadex.connect.core.startup.Environment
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
        AppInitializer.getInstance(RuntimeEnvironment.getApplication())
            .initializeComponent(CoreModuleInitializer::class.java)
        val connect = ConnectService.getInstance()

        val errors = mutableListOf<ErrorInfo?>()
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
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(0, paused.count)
        assertFalse(connect.isConnected())
    }
}
