package ui.touch

import kotlin.math.hypot

/**
 * Keeps the first event and each event at least distance from the last kept; e.g. x 0, 50, 120
 * keep 0 and 120.
 */
fun List<TouchEvent>.filterByDistance(distance: Int = 100): List<TouchEvent> {
    if (this.isEmpty()) return emptyList()

    val thinnedFilter = toMutableList()
    var lastEvent = first()
    var removedCount = 0

    drop(1).forEachIndexed { index, event ->
        val dx = lastEvent.x - event.x
        val dy = lastEvent.y - event.y
        val dist = hypot(dx.toDouble(), dy.toDouble())

        if (dist >= distance) {
            lastEvent = event
        } else {
            thinnedFilter.removeAt(index + 1 - removedCount)
            removedCount++
        }
    }

    return thinnedFilter
}
