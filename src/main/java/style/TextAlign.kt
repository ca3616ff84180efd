package style

/** Text alignment of a markdown block, as the JS style gives it. */
enum class TextAlign {
    AUTO,
    LEFT,
    RIGHT,
    CENTER,
    JUSTIFY;

    companion object {
        /** "left", "right", "center" and "justify"; anything else is AUTO. */
        fun fromValue(value: String?): TextAlign =
            entries.firstOrNull { it != AUTO && it.name.equals(value, ignoreCase = true) } ?: AUTO
    }
}
