/*
 * Maps conversation kinds to wire strings; fromValue ignores case and returns null for unknown
 * values.
 */
package app.inapp.model

enum class ConversationType(val value: String) {
    ANNOUNCEMENT("Announcement"),
    CONVERSATION("Conversation");

    companion object Factory {
        fun fromValue(value: String): ConversationType? {
            return values().find { it.value.equals(value, ignoreCase = true) }
        }
    }
}
