/*
 * Builds a paragraph style from a ReadableMap and exposes its typography through the TextStyle
 * interface, which the class implements for every field except marginTop and textAlign. Numeric
 * keys are read as doubles and narrowed to Float before the parser converts them.
 */
package style

import com.facebook.react.bridge.ReadableMap

data class ParagraphStyle(
        override val fontSize: Float,
        override val fontFamily: String,
        override val fontWeight: String,
        override val color: Int,
        val marginTop: Float,
        override val marginBottom: Float,
        override val lineHeight: Float,
        val textAlign: TextAlign,
) : TextStyle {
    companion object {
        fun parse(map: ReadableMap, parser: StyleParser): ParagraphStyle {
            // lineHeight goes through parseFontSize, like fontSize, rather than through
            // parseDimension as the margins do.
            return ParagraphStyle(
                    fontSize = parser.parseFontSize(map.getDouble("fontSize").toFloat()),
                    fontFamily = parser.parseString(map, "fontFamily"),
                    fontWeight = parser.parseString(map, "fontWeight", "normal"),
                    color = parser.parseColor(map, "color"),
                    marginTop = parser.parseDimension(map.getDouble("marginTop").toFloat()),
                    marginBottom = parser.parseDimension(map.getDouble("marginBottom").toFloat()),
                    lineHeight = parser.parseFontSize(map.getDouble("lineHeight").toFloat()),
                    textAlign = parser.parseTextAlign(map, "textAlign"),
            )
        }
    }
}
