/*
 * Holds how a heading looks, read from a ReadableMap. It has the shared TextStyle fields plus a
 * top margin and a TextAlign value. The companion parse fills each field in one call, using the
 * StyleParser helpers for strings, colors and alignment.
 */
package style

import com.facebook.react.bridge.ReadableMap

/**
 * Kotlin representation of HeadingStyle from TypeScript
 */
data class HeadingStyle(
    override val fontSize: Float,
    override val fontFamily: String,
    override val fontWeight: String,
    override val color: Int,
    val marginTop: Float,
    override val marginBottom: Float,
    override val lineHeight: Float,
    val textAlign: TextAlign
) : TextStyle {
    companion object {
        /**
         * Parse TypeScript HeadingStyle object into Kotlin data class
         */
        fun parse(style: ReadableMap, parser: StyleParser): HeadingStyle {
            // fontSize and lineHeight scale with toSp, and the margins with toDp. Numeric keys are
            // read straight from the map, and fontWeight falls back to "normal".
            return HeadingStyle(
                fontSize = parser.toSp(style.getDouble("fontSize").toFloat()),
                fontFamily = parser.getString(style, "fontFamily"),
                fontWeight = parser.getString(style, "fontWeight", "normal"),
                color = parser.getColor(style, "color"),
                marginTop = parser.toDp(style.getDouble("marginTop").toFloat()),
                marginBottom = parser.toDp(style.getDouble("marginBottom").toFloat()),
                lineHeight = parser.toSp(style.getDouble("lineHeight").toFloat()),
                textAlign = parser.getTextAlign(style, "textAlign")
            )
        }
    }
}
