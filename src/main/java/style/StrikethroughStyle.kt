/*
 * Holds only a strikethrough color, which the StyleParser reads from the map's color key.
 */
package style

import com.facebook.react.bridge.ReadableMap

data class StrikethroughStyle(
        val color: Int,
) {
    companion object {
        fun parse(map: ReadableMap, parser: StyleParser): StrikethroughStyle {
            return StrikethroughStyle(
                    color = parser.parseColor(map, "color"),
            )
        }
    }
}
