/*
 * Holds a horizontal rule's color, its thickness and the space around it, parsed from a
 * ReadableMap by the companion parse.
 */
package style

import com.facebook.react.bridge.ReadableMap

/**
 * Kotlin representation of ThematicBreakStyle from TypeScript
 */
data class ThematicBreakStyle(
    val color: Int,
    val height: Float,
    val marginTop: Float,
    val marginBottom: Float
) {
    companion object {
        /**
         * Parse TypeScript ThematicBreakStyle object into Kotlin data class
         */
        fun parse(style: ReadableMap, parser: StyleParser): ThematicBreakStyle {
            // height and both margins all scale with toDp, and the color goes through
            // parser.getColor.
            return ThematicBreakStyle(
                color = parser.getColor(style, "color"),
                height = parser.toDp(style.getDouble("height").toFloat()),
                marginTop = parser.toDp(style.getDouble("marginTop").toFloat()),
                marginBottom = parser.toDp(style.getDouble("marginBottom").toFloat())
            )
        }
    }
}
