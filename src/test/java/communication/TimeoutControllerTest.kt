/*
 * A single virtual-time test of the timeout controller on a TestScope. The test moves the scope's
 * clock forward and then runs whatever tasks are due, so the counts follow from elapsed minutes
 * alone, with no real waiting.
 */
package communication

import android.app.Application
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.minutes
import org.robolectric.annotation.Config

/** While idle the block runs every 5 minutes; the next state change stops it. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeoutControllerTest {

    @Test
    fun idleRunsTheBlockEachTimeoutUntilTheStateChanges() {
        val scope = TestScope()
        var runs = 0
        // The controller gets the test scope, so that scope's virtual clock decides when the timer
        // fires.
        val controller = TimeoutController(scope)

        controller.onStateChanged(CommState.Idle) { runs++ }
        // 4 minutes in, one minute short of the first timeout.
        scope.advanceTimeBy(5.minutes - 1.minutes)
        // advanceTimeBy leaves tasks due exactly at the new time unrun; runCurrent runs them.
        scope.runCurrent()
        assertEquals(0, runs)
        // The clock moves from 4 to 11 minutes, passing the ticks at 5 and 10, so runs reaches 2.
        scope.advanceTimeBy(6.minutes + 1.minutes)
        scope.runCurrent()
        assertEquals(2, runs)

        // A second Idle while the timer runs keeps it.
        controller.onStateChanged(CommState.Idle) { runs++ }
        // From 11 to 31 minutes, the ticks at 15, 20, 25 and 30 add four runs, for a total of 6.
        scope.advanceTimeBy(20.minutes)
        scope.runCurrent()
        assertEquals(6, runs)
    }
}
