package app.inapp.model

/**
 * The kind of a chat message: a message or a read receipt. Its value is its name.
 */
enum class MessageType {
    MESSAGE,
    READ_RECEIPT;

    val value: String get() = name

    companion object Factory {
        fun fromValue(value: String?): MessageType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
