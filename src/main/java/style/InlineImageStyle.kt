/*
 * Reads the single size key from a ReadableMap as a double, narrows it to Float and converts it
 * with parseDimension.
 */
package style

import com.facebook.react.bridge.ReadableMap

data class InlineImageStyle(
        val size: Float,
) {
    companion object {
        fun parse(map: ReadableMap, parser: StyleParser): InlineImageStyle {
            return InlineImageStyle(
                    size = parser.parseDimension(map.getDouble("size").toFloat()),
            )
        }
    }
}
