/*
 * Holds how a fenced code block looks, read from a React Native ReadableMap. It has the shared
 * text settings of TextStyle plus a top margin, background, border and padding. The companion
 * parse builds it in one pass, sending font sizes through toSp, box sizes through toDp, and colors
 * and strings through the StyleParser helpers.
 */
package style

import com.facebook.react.bridge.ReadableMap

/**
 * Kotlin representation of CodeBlockStyle from TypeScript
 */
data class CodeBlockStyle(
    override val fontSize: Float,
    override val fontFamily: String,
    override val fontWeight: String,
    override val color: Int,
    val marginTop: Float,
    override val marginBottom: Float,
    override val lineHeight: Float,
    val backgroundColor: Int,
    val borderColor: Int,
    val borderRadius: Float,
    val borderWidth: Float,
    val padding: Float
) : TextStyle {
    companion object {
        /**
         * Parse TypeScript CodeBlockStyle object into Kotlin data class
         */
        fun parse(style: ReadableMap, parser: StyleParser): CodeBlockStyle {
            // Numbers are read with style.getDouble directly, not through a parser helper. Only
            // fontWeight gets a fallback ("normal"). fontSize and lineHeight scale with toSp,
            // while the margins, border radius, border width and padding scale with toDp.
            return CodeBlockStyle(
                fontSize = parser.toSp(style.getDouble("fontSize").toFloat()),
                fontFamily = parser.getString(style, "fontFamily"),
                fontWeight = parser.getString(style, "fontWeight", "normal"),
                color = parser.getColor(style, "color"),
                marginTop = parser.toDp(style.getDouble("marginTop").toFloat()),
                marginBottom = parser.toDp(style.getDouble("marginBottom").toFloat()),
                lineHeight = parser.toSp(style.getDouble("lineHeight").toFloat()),
                backgroundColor = parser.getColor(style, "backgroundColor"),
                borderColor = parser.getColor(style, "borderColor"),
                borderRadius = parser.toDp(style.getDouble("borderRadius").toFloat()),
                borderWidth = parser.toDp(style.getDouble("borderWidth").toFloat()),
                padding = parser.toDp(style.getDouble("padding").toFloat())
            )
        }
    }
}
