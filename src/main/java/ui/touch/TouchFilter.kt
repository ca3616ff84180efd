/*
 * Thins a touch path by keeping the first event and each event at least distance away from the
 * last kept one.
 */
package ui.touch

import kotlin.math.hypot

fun List<TouchEvent>.filterByDistance(distance: Int = 100): List<TouchEvent> {
    if (this.isEmpty()) return emptyList()

    val thinnedFilter = mutableListOf(first())
    var lastEvent = first()

    drop(1).forEach { event ->
        val dx = lastEvent.x - event.x
        val dy = lastEvent.y - event.y
        val dist = hypot(dx.toDouble(), dy.toDouble())

        // For example, from (0,0) the event (60,80) is 100 away, so it is kept.
        if (dist >= distance) {
            lastEvent = event
            thinnedFilter.add(event)
        }
    }

    return thinnedFilter
}
