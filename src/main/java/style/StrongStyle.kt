/*
 * Builds a StrongStyle from a ReadableMap, with font family and weight read as strings.
 */
package style

import com.facebook.react.bridge.ReadableMap

/**
 * color comes from parseNullableColor and is typed Int?, so code using it must handle null.
 */
data class StrongStyle(
        val fontFamily: String,
        val fontWeight: String,
        val color: Int?,
) {
    companion object {
        fun parse(map: ReadableMap, parser: StyleParser): StrongStyle {
            return StrongStyle(
                    fontFamily = parser.parseString(map, "fontFamily"),
                    fontWeight = parser.parseString(map, "fontWeight"),
                    color = parser.parseNullableColor(map, "color"),
            )
        }
    }
}
