/*
 * Describes inline code text, built from a ReadableMap by parse through the StyleParser helpers.
 * It carries no margins and does not implement TextStyle.
 */
package style

import com.facebook.react.bridge.ReadableMap

/**
 * Kotlin representation of CodeStyle from TypeScript
 */
data class CodeStyle(
    val fontFamily: String,
    val fontSize: Float,
    val color: Int,
    val backgroundColor: Int,
    val borderColor: Int
) {
    companion object {
        /**
         * Parse TypeScript CodeStyle object into Kotlin data class
         */
        fun parse(style: ReadableMap, parser: StyleParser): CodeStyle {
            // A fontSize of zero or less stays 0f and skips toSp, so 14 becomes toSp(14f), while 0
            // or -2 stays 0f.
            return CodeStyle(
                fontFamily = parser.getString(style, "fontFamily"),
                fontSize = parser.getDouble(style, "fontSize").toFloat().let { if (it > 0f) parser.toSp(it) else 0f },
                color = parser.getColor(style, "color"),
                backgroundColor = parser.getColor(style, "backgroundColor"),
                borderColor = parser.getColor(style, "borderColor")
            )
        }
    }
}
