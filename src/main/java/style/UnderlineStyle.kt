package style

import com.facebook.react.bridge.ReadableMap

/**
 * Kotlin representation of UnderlineStyle from TypeScript
 */
data class UnderlineStyle(
    val color: Int
) {
    companion object {
        /**
         * Parse TypeScript UnderlineStyle object into Kotlin data class
         */
        fun parse(style: ReadableMap, parser: StyleParser): UnderlineStyle {
            // Only color is read from the map; any other key is ignored.
            return UnderlineStyle(
                color = parser.getColor(style, "color")
            )
        }
    }
}
