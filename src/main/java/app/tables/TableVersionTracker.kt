/*
 * Keeps one change counter per table in a StateFlow; incrementTables bumps the counters for the
 * given ids and collectors receive each new array.
 */
package app.tables

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class TableVersionTracker(size: Int) {
    private val counters = MutableStateFlow(IntArray(size))

    suspend fun collect(collector: FlowCollector<IntArray>) {
        counters.collect(collector)
    }

    fun incrementTables(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) {
            return
        }
        // A fresh copy is emitted because IntArray equality is by identity, so mutating in place
        // would not emit. Example: [0,0,0] with ids {1,5} becomes [0,1,0].
        counters.update  { currentCounters ->
            currentCounters.copyOf()
                .apply {
                    for (id in tableIds) {
                        // ids without a counter are ignored
                        if (id in indices) {
                            set(id, get(id) + 1)
                        }
                    }
                }
        }
    }
}
