package monitoring

import a6.q_2
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.DepUncaughtExceptionHandler
import com.synozo.dep.digitalengagementplatform.utils.isGoogleMapsEnabled
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The DEP app's own calls reach the monitoring agent: its start, a handled error and a crash. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class AgentHooksTest {

    @Test
    fun appStartHandledErrorAndCrashReachTheAgent() {
        val app = RuntimeEnvironment.getApplication() as DepApplication
        assertTrue(q_2.events.contains("appStart ${app.packageName}"))

        // Maps is not installed: the lookup's error is reported and the answer is "not enabled".
        assertFalse(app.isGoogleMapsEnabled())
        assertTrue(q_2.events.any { it.startsWith("reportError PharmacyResults_NameNotFound: ") })

        // The crash is reported in its own action before the handler ends the app.
        runCatching { DepUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), IllegalStateException("boom")) }
        val crash = q_2.events.takeLast(3)
        assertTrue(crash.toString(), crash == listOf(
            "enterAction Android Application Crash",
            "reportError Android Application Crash UncaughtException: java.lang.IllegalStateException: boom",
            "leaveAction Android Application Crash",
        ))
    }
}
