/*
 * Builds an image style from a ReadableMap: each of four numeric keys is read as a double,
 * narrowed to Float and passed through the parser's parseDimension.
 */
package style

import com.facebook.react.bridge.ReadableMap

data class ImageStyle(
        val height: Float,
        val borderRadius: Float,
        val marginTop: Float,
        val marginBottom: Float,
) {
    companion object {
        /**
         * Every key is read with getDouble, so the map must supply all four.
         */
        fun parse(map: ReadableMap, parser: StyleParser): ImageStyle {
            return ImageStyle(
                    height = parser.parseDimension(map.getDouble("height").toFloat()),
                    borderRadius = parser.parseDimension(map.getDouble("borderRadius").toFloat()),
                    marginTop = parser.parseDimension(map.getDouble("marginTop").toFloat()),
                    marginBottom = parser.parseDimension(map.getDouble("marginBottom").toFloat()),
            )
        }
    }
}
