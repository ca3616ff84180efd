package app.inapp.model

/**
 * The kind of a form field's content. Its value is its name.
 */
enum class ContentType {
    TEXT,
    MULTI_SELECT_DROPDOWN;

    fun toValue(): String = name

    companion object Factory {
        fun fromValue(value: String?): ContentType? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
