/*
 * Models event filtering as either disabled, or enabled with a flag limiting it to high-priority
 * events.
 */
package app.sync

sealed class EventFilterState {
    data object Disabled : EventFilterState()
    data class Enabled(val onlyHighPriorityEvents: Boolean) : EventFilterState()
}
