package style

import com.facebook.react.bridge.ReadableMap

/**
 * Kotlin representation of EmphasisStyle from TypeScript
 */
data class EmphasisStyle(
    val fontFamily: String,
    val fontStyle: String,
    val color: Int?
) {
    companion object {
        /**
         * Parse TypeScript EmphasisStyle object into Kotlin data class
         */
        fun parse(style: ReadableMap, parser: StyleParser): EmphasisStyle {
            // color is the only nullable field, since getNullableColor may return null. fontFamily
            // and fontStyle are always plain strings.
            return EmphasisStyle(
                fontFamily = parser.getString(style, "fontFamily"),
                fontStyle = parser.getString(style, "fontStyle"),
                color = parser.getNullableColor(style, "color")
            )
        }
    }
}
