package event

/** The SDK's event bus: listeners by event key, told each dispatched event's value. */
interface EventBus {
    fun addListener(key: String, listener: (Any?) -> Unit)
    fun removeListener(key: String, listener: (Any?) -> Unit)
    fun dispatch(event: EventMessage)
}

/** One event on the [EventBus]: its key and value. */
interface EventMessage {
    fun key(): String
    fun value(): Any?
}
