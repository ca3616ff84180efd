/*
 * Exercises the signal engine's helpers on Robolectric: the touch recorder hooked into an activity
 * window, breadth-first view listing, a serial executor, the activity tracker and text-change
 * classification.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config

/** The security SDK's signal-engine helpers that need no hidden strings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignalEngineTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun touchesOnTheWindowAreRecordedOnePointerEachUntilDetached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recorder = TouchRecorder()
        recorder.attachToWindow(activity.window)
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 20f, 0)
        activity.window.callback.dispatchTouchEvent(down)
        activity.window.callback.dispatchTouchEvent(MotionEvent.obtain(now, now + 5, MotionEvent.ACTION_UP, 12f, 22f, 0))

        // Down and up each carry one pointer, so both count as single touches and none as
        // multi-touch.
        assertEquals(2, recorder.singleTouchCount)
        assertEquals(0, recorder.multiTouchCount)
        val snapshot = recorder.snapshot
        assertTrue((snapshot.first as String).isNotEmpty() && (snapshot.second as Long) > 0)
        // After detachFromWindow the window's dispatch no longer reaches the recorder, so
        // eventCount stays at 2 despite the third dispatch of the same down event.
        recorder.detachFromWindow(activity.window)
        activity.window.callback.dispatchTouchEvent(down)
        assertEquals(2L, recorder.eventCount)
    }

    @Test
    fun viewTreeIsListedBreadthFirst() {
        val root = FrameLayout(context)
        val group = LinearLayout(context)
        val deep = TextView(context)
        val leaf = TextView(context)
        group.addView(deep)
        root.addView(group)
        root.addView(leaf)
        // Breadth first: root's children group and leaf come before group's child deep, whatever
        // order the views were added in.
        assertEquals(listOf(root, group, leaf, deep), ViewTree.collectViews(root))
    }

    @Test
    fun serialExecutorRunsInOrderPastAFailingTask() {
        val executor = SingleThreadExecutor()
        val ran = Collections.synchronizedList(ArrayList<Int>())
        val done = CountDownLatch(1)
        executor.execute { ran.add(1) }
        // The throwing task must not stop the executor: task 2 still runs after it, in submission
        // order.
        executor.execute { throw IllegalStateException("task fails") }
        executor.execute { ran.add(2); done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(1, 2), ran)
    }

    @Test
    fun firstTasksSubmittedAtOnceToAFreshExecutorBothRun() {
        // Fifty fresh executors, each given two tasks at once by threads released together through
        // the barrier, catch a race on a new executor's first submissions; both tasks must run
        // within five seconds.
        repeat(50) {
            val executor = SingleThreadExecutor()
            val start = CyclicBarrier(2)
            val done = CountDownLatch(2)
            val submitters = List(2) { Thread { start.await(); executor.execute { done.countDown() } } }
            submitters.forEach { it.start() }
            submitters.forEach { it.join() }
            assertTrue(done.await(5, TimeUnit.SECONDS))
        }
    }

    @Test
    fun activityPausesAndResumesAreKeptUntilFlushed() {
        val tracker = ActivityTracker()
        context.registerActivityLifecycleCallbacks(tracker)
        Robolectric.buildActivity(Activity::class.java).setup().pause().resume()
        // Unregistering before flushing keeps later activity events out; the first flush is a
        // digits-only string and the second is empty, so flushing clears what was kept.
        context.unregisterActivityLifecycleCallbacks(tracker)
        val flushed = tracker.flushToString()
        assertTrue(flushed, flushed.matches(Regex("\\d+")))
        assertEquals("", tracker.flushToString())
    }

    @Test
    fun textChangesAreClassified() {
        val types = ArrayList<Int>()
        val observer = TextChangeObserver(context, 7, "name", false)
        observer.addObserver { _, event -> types.add((event as InputEvent).type) }
        // Arguments are text, start, before and count. Inserting a space at 1 is expected as 3,
        // inserting "B" as 5, a one-character deletion as 4, and inserting "b" as 0.
        observer.onTextChanged("a ", 1, 0, 1)
        observer.onTextChanged("aB", 1, 0, 1)
        observer.onTextChanged("a", 1, 1, 0)
        observer.onTextChanged("ab", 1, 0, 1)
        assertEquals(listOf(3, 5, 4, 0), types)

        val masked = TextChangeObserver(context, 7, "pin", true)
        masked.addObserver { _, event -> types.add((event as InputEvent).type) }
        // With masking on, the same kind of space insert is expected as 0 instead of 3.
        masked.onTextChanged(" ", 0, 0, 1)
        assertEquals(0, types.last())
    }
}
