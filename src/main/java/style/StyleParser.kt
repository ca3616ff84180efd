package style

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType

/**
 * Reads the values of the markdown styles from the JS style map: colours come as numbers (JS
 * processColor) or colour strings, sizes in sp and dp are turned into pixels. A missing string
 * gives the fallback or "", a missing colour 0 (or null), a missing number 0.
 */
class StyleParser(context: Context) {
    private val metrics = context.resources.displayMetrics

    fun getString(map: ReadableMap, key: String, fallback: String = ""): String =
        (if (map.hasKey(key) && !map.isNull(key)) map.getString(key) else null) ?: fallback

    fun getNullableColor(map: ReadableMap, key: String): Int? {
        if (!map.hasKey(key) || map.isNull(key)) return null
        return when (map.getType(key)) {
            ReadableType.String -> Color.parseColor(map.getString(key))
            else -> map.getDouble(key).toLong().toInt()
        }
    }

    fun getColor(map: ReadableMap, key: String): Int = getNullableColor(map, key) ?: 0

    fun getDouble(map: ReadableMap, key: String): Double =
        if (map.hasKey(key) && !map.isNull(key)) map.getDouble(key) else 0.0

    fun getTextAlign(map: ReadableMap, key: String): TextAlign =
        TextAlign.fromValue(if (map.hasKey(key) && !map.isNull(key)) map.getString(key) else null)

    fun toSp(value: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics)

    fun toDp(value: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)

    fun parseString(map: ReadableMap, key: String, fallback: String = ""): String = getString(map, key, fallback)

    fun parseColor(map: ReadableMap, key: String): Int = getColor(map, key)

    fun parseNullableColor(map: ReadableMap, key: String): Int? = getNullableColor(map, key)

    fun parseTextAlign(map: ReadableMap, key: String): TextAlign = getTextAlign(map, key)

    fun parseFontSize(value: Float): Float = toSp(value)

    fun parseDimension(value: Float): Float = toDp(value)
}
