package ui.touch

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A gesture is thinned to samples at least the given distance from the last kept one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TouchFilterTest {

    @Test
    fun keepsFirstSampleAndThoseFarEnoughFromTheLastKept() {
        val events = listOf(
            TouchEvent(TouchAction.DOWN, 0f, 0f),
            TouchEvent(TouchAction.MOVE, 50f, 0f),
            TouchEvent(TouchAction.MOVE, 60f, 80f),
            TouchEvent(TouchAction.MOVE, 120f, 0f),
            TouchEvent(TouchAction.UP, 150f, 0f),
        )

        assertEquals(listOf(events[0], events[2], events[3]), events.filterByDistance())
        assertEquals(listOf(events[0], events[3]), events.filterByDistance(110))
        assertEquals(emptyList<TouchEvent>(), emptyList<TouchEvent>().filterByDistance())

        // The rejected last sample equals the second, kept one: the rejected one is dropped.
        val back = listOf(
            TouchEvent(TouchAction.DOWN, -100f, 0f),
            TouchEvent(TouchAction.MOVE, 0f, 0f),
            TouchEvent(TouchAction.MOVE, 100f, 0f),
            TouchEvent(TouchAction.MOVE, 0f, 99f),
            TouchEvent(TouchAction.MOVE, 0f, 0f),
        )
        assertEquals(back.take(4), back.filterByDistance())
    }
}
