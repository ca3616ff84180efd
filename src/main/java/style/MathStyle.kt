/*
 * Builds a math block style from a ReadableMap: fontSize goes through parseFontSize, padding and
 * margins through parseDimension, and colors and textAlign through the parser's color and string
 * readers.
 */
package style

import com.facebook.react.bridge.ReadableMap

/**
 * color, backgroundColor and textAlign are private, so callers read only the sizes, yet all seven
 * fields count in equals and hashCode.
 */
data class MathStyle(
        val fontSize: Float,
        private val color: Int,
        private val backgroundColor: Int,
        val padding: Float,
        val marginTop: Float,
        val marginBottom: Float,
        private val textAlign: String,
) {
    companion object {
        fun parse(map: ReadableMap, parser: StyleParser): MathStyle {
            return MathStyle(
                    fontSize = parser.parseFontSize(map.getDouble("fontSize").toFloat()),
                    color = parser.parseColor(map, "color"),
                    backgroundColor = parser.parseColor(map, "backgroundColor"),
                    padding = parser.parseDimension(map.getDouble("padding").toFloat()),
                    marginTop = parser.parseDimension(map.getDouble("marginTop").toFloat()),
                    marginBottom = parser.parseDimension(map.getDouble("marginBottom").toFloat()),
                    textAlign = parser.parseString(map, "textAlign", "center"),
            )
        }
    }
}
