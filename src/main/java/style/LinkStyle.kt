/*
 * Builds a link style from a ReadableMap: font family and color go through the StyleParser, while
 * underline is read straight from the map.
 */
package style

import com.facebook.react.bridge.ReadableMap

data class LinkStyle(
        val fontFamily: String,
        val color: Int,
        val underline: Boolean,
) {
    companion object {
        fun parse(map: ReadableMap, parser: StyleParser): LinkStyle {
            return LinkStyle(
                    fontFamily = parser.parseString(map, "fontFamily"),
                    color = parser.parseColor(map, "color"),
                    underline = map.getBoolean("underline"),
            )
        }
    }
}
