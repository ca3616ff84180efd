/*
 * Robolectric tests that start the app's real DepApplication on API 35 and read Monitoring.events,
 * a list of event strings, to see what reached the monitoring agent. One test checks start-up, a
 * handled lookup error and the crash handler, in that order. The other builds a filter row by hand
 * and clicks it. Both tests check only the newest entries with takeLast, so entries from start-up
 * or earlier steps do not disturb the check.
 */
package monitoring

import com.synozo.dep.digitalengagementplatform.DepApplication
import android.widget.FrameLayout
import android.widget.TextView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepUncaughtExceptionHandler
import com.synozo.dep.digitalengagementplatform.claim.data.network.ClaimApi
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter.ClaimFilterCategories
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter.CustomRemovableFiltersViewHolder
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import com.synozo.dep.digitalengagementplatform.utils.isGoogleMapsEnabled
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The DEP app's own calls reach the monitoring agent: its start, a handled error and a crash. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class AgentHooksTest {

    @Test
    fun appStartHandledErrorAndCrashReachTheAgent() {
        // Robolectric creates the configured DepApplication before the test runs, so its start
        // event is already recorded.
        val app = RuntimeEnvironment.getApplication() as DepApplication
        assertTrue(Monitoring.events.contains("appStart ${app.packageName}"))

        // Maps is not installed: the lookup's error is reported and the answer is "not enabled".
        assertFalse(app.isGoogleMapsEnabled())
        // Only the prefix is matched, because the rest of the entry comes from the lookup's error.
        assertTrue(Monitoring.events.any { it.startsWith("reportError PharmacyResults_NameNotFound: ") })

        // The crash is reported in its own action before the handler ends the app.
        // The handler ends the process with status 2: the test's security manager turns that exit into an exception.
        val exit = object : SecurityManager() {
            // Every other permission check passes, which also allows the security manager to be
            // cleared again afterwards.
            override fun checkPermission(perm: java.security.Permission) {}
            // System.exit asks checkExit before ending the VM, so throwing here keeps the process
            // alive and carries the status in the message.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        }
        System.setSecurityManager(exit)
        val ended = try {
            // runCatching turns the exception that stops the handler into a failed Result instead
            // of a test failure.
            runCatching { DepUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), IllegalStateException("boom")) }
        } finally {
            // Clearing the manager in finally keeps exits blocked for this call only.
            System.setSecurityManager(null)
        }
        assertEquals("exit 2", ended.exceptionOrNull()?.message)
        // The three crash entries must be the newest: enter, report and leave, with nothing logged
        // after them.
        val crash = Monitoring.events.takeLast(3)
        // crash.toString() is the failure message, so a failure prints the entries actually found.
        assertTrue(crash.toString(), crash == listOf(
            "enterAction Android Application Crash",
            "reportError Android Application Crash UncaughtException: java.lang.IllegalStateException: boom",
            "leaveAction Android Application Crash",
        ))
    }

    @Test
    fun clickOnARemovableFilterIsOneUserAction() {
        // A proxy ClaimApi whose methods all return null. With Dispatchers.Unconfined, any
        // coroutine the view model starts begins at once on the calling thread.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClaimApi::class.java)) { _, _, _ -> null } as ClaimApi
        val text = TextView(RuntimeEnvironment.getApplication()).apply { id = R.id.selected_filter_list_text }
        // The row holds only this TextView, which carries the label's id; clicking it is the user
        // action.
        val row = FrameLayout(RuntimeEnvironment.getApplication()).apply { addView(text) }
        // Binding "Dental" supplies the text that names the action, as the expected "Touch on
        // Dental" shows.
        CustomRemovableFiltersViewHolder(ClaimSummariesViewModel(api, Dispatchers.Unconfined), row, ClaimFilterCategories.values()[0])
            .bind("Dental", null)

        text.performClick()

        // One click gives exactly one enter and one leave, both named from the bound text.
        assertEquals(listOf("enterAction Touch on Dental", "leaveAction Touch on Dental"), Monitoring.events.takeLast(2))
    }
}
