/*
 * Parses the color key into a private color, which callers cannot read but data-class equality
 * still compares.
 */
package style

import com.facebook.react.bridge.ReadableMap

data class InlineMathStyle(
        private val color: Int,
) {
    companion object {
        fun parse(map: ReadableMap, parser: StyleParser): InlineMathStyle {
            return InlineMathStyle(
                    color = parser.parseColor(map, "color"),
            )
        }
    }
}
