/*
 * Checks that TableVersionTracker(3) streams its three counters to a collector. `collect` is
 * wrapped in a flow so that take(2) can stop it after the initial array and one update. The async
 * job has to be collecting before the increment, or the update could be missed.
 */
package app.tables

import android.app.Application
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Collectors see a new array of version counters each time tables change; unknown ids are skipped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TableVersionTrackerTest {
    @Test
    fun incrementingTablesEmitsNewCounters() = runBlocking {
        val tracker = TableVersionTracker(3)
        val seen = async { flow { tracker.collect(this) }.take(2).toList() }
        // Yield lets the async collector start and emit the initial [0, 0, 0] before any table
        // changes.
        yield()
        // Id 1 is inside the three counters and becomes 1. Id 5 is past the end, and the expected
        // [0, 1, 0] shows it changes nothing.
        tracker.incrementTables(setOf(1, 5))
        assertEquals(listOf(listOf(0, 0, 0), listOf(0, 1, 0)), seen.await().map { it.toList() })
    }
}
