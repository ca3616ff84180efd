package event

/** The SDK's event bus: listeners by event key, told each dispatched event's value. */
interface EventBus {
    fun addListener(key: String, listener: (Any?) -> Unit)
    fun removeListener(key: String, listener: (Any?) -> Unit)
    fun dispatch(event: EventMessage)
}

/** One event on the [EventBus]: its key and value. */
class EventMessage(private val key: String, private val value: Any?) {
    fun key(): String = key
    fun value(): Any? = value
}
