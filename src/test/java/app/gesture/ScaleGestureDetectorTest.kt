/*
 * Feeds ScaleGestureDetector synthetic multi-pointer events and records each listener callback as
 * text, with the scale factor appended to every onScale entry.
 */
package app.gesture

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Two fingers moving apart make a scale gesture: begin, scale by the span ratio, end on release. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScaleGestureDetectorTest {
    private val calls = mutableListOf<String>()
    private val detector = ScaleGestureDetector(RuntimeEnvironment.getApplication(), object : ScaleGestureDetector.ScaleListener {
        override fun onBegin(gesture: ScaleGestureDetector) = true.also { calls += "begin" }
        override fun onEnd(gesture: ScaleGestureDetector) { calls += "end" }
        override fun onScale(gesture: ScaleGestureDetector) = true.also { calls += "scale ${gesture.scaleFactor}" }
    })

    private fun event(action: Int, vararg xs: Float): MotionEvent {
        val properties = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 100f } }
        val time = SystemClock.uptimeMillis()
        // Every pointer sits at y 100, so the distance between two fingers is just their x
        // difference.
        return MotionEvent.obtain(time, time, action, xs.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun pinchOutScalesByTheSpanRatio() {
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100f))
        // The second finger goes down at pointer index 1, 100 px from the first.
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 200f))
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 50f, 250f))
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0f, 400f))
        detector.onTouchEvent(event(MotionEvent.ACTION_UP, 0f))
        // The second move's factor 2.0 is its span 400 (0 to 400) over the previous move's span
        // 200 (50 to 250); the first reported factor is 1.0, and ACTION_UP ends the gesture.
        assertEquals(listOf("begin", "scale 1.0", "scale 2.0", "end"), calls)
    }
}
