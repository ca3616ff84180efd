/*
 * A singleton of static string helpers: a blank check, boolean parsing with a default, date
 * parsing with a pattern and time zone, digest-then-Base64 encoding, and JSON or URL parsing that
 * yields null instead of throwing. Literal strings these helpers need (a date pattern, a time zone
 * id, a digest algorithm name, the accepted boolean words) are built at runtime by the two private
 * decoders. Each decoder writes its result into a one-element array and relies on helper methods
 * that MethodResolver looks up by numeric id and that are then invoked reflectively. Every public
 * method also rewrites the shared counters, and some of them branch on those counters' parity.
 */
package app.sdk

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.daltadex.connect.core.LocaleDefaults
import com.daltadex.connect.core.MethodResolver
import com.daltadex.connect.core.getFloat
import com.daltadex.connect.core.getIntdefault
import java.lang.reflect.Method
import java.net.URL
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

object StringHelper {
    /**
     * Shared counters that every method updates; each is reduced modulo 128, so starting from
     * these values they stay in 0..127. The parity of sums built from them picks branches in both
     * decoders, parseDate, parseDateWithFormat and toUrl. They are plain fields of the object and
     * are updated without locking.
     */
    private var callIndex = 0
    private var stateA = 1
    private var stateB = 0
    private var stateC = 1

    /**
     * Key material for decodeChars; before use, keyLong, keyInt and keyChar are each XORed with
     * the same fixed 64-bit mask.
     */
    private var keyLong: Long = -2939724000133710044L

    private var keyInt: Int = -497615068

    private var keyChar: Char = '\u3d44'

    /**
     * Key for decodeString, passed to getFloat.prepare after XOR with its own fixed mask, and
     * passed unmasked to each per-character helper call.
     */
    private var keyLongAlt: Long = 1421987841904292896L

    // Decodes an obfuscated string from a key and a substitution table; the result is stored in out[0].
    private fun decodeChars(offset: Int, data: String?, key: String?, table: String?, mask: Char, out: Array<Any?>) {
        val entry = stateB + 41
        stateC = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        // The key, table and data arguments must be non-null, because the !! conversions below
        // throw NullPointerException otherwise.
        var tableChars: CharArray? = null
        if (table != null) {
            tableChars = table.toCharArray()
            stateC = (stateB + 3) % 128
        }
        val keyChars = key?.toCharArray()
        val dataChars = data?.toCharArray()
        val state = getIntdefault()
        // The loop mutates these copies as it goes. The first key char is XORed with mask and the
        // third table char is raised by offset before any output is produced.
        val keyCopy = keyChars!!.copyOf()
        val tableCopy = tableChars!!.copyOf()
        keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset).toChar()
        val length = dataChars!!.size
        val result = CharArray(length)
        state.index = 0
        // Produces one output char per data char, so the result has the same length as data.
        while (state.index < length) {
            val first = try {
                // Each step follows the same pattern: take the helper from MethodResolver's cache
                // by id, resolve it only on a miss, then invoke it reflectively. The arguments
                // passed to resolve are platform calls on constant inputs.
                var method: Any? = MethodResolver.lookup(2114335951)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = MethodResolver.resolve(
                        ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 50637).toChar(),
                        (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 35,
                        Color.red(0), -2064643403, false, "", arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's own exception in an InvocationTargetException,
                // so rethrowing the cause surfaces the original exception to the caller.
                throw e.cause ?: e
            }
            val second = try {
                var method: Any? = MethodResolver.lookup(-74626020)
                if (method == null) {
                    method = MethodResolver.resolve(
                        (50636 - Color.alpha(0)).toChar(), 36 - TextUtils.getOffsetBefore("", 0),
                        -16777216 - Color.rgb(0, 0, 0), 24867430, false, "", arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Key chars are read at index mod 4, so only the first four entries of the key copy
            // feed this product.
            val mixed = keyCopy[state.index % 4].code * 32718
            val tableValue = tableCopy[first]
            try {
                var method: Any? = MethodResolver.lookup(-341814669)
                if (method == null) {
                    val resolverChar = (TextUtils.indexOf("", "") + 50636).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    method = MethodResolver.resolve(
                        resolverChar, 36 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        -1 - TextUtils.lastIndexOf("", '0', 0, 0), 290876425, false, "",
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, state, mixed, tableValue.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixedSecond = keyCopy[second].code * 32718
            val tableValueSecond = tableCopy[first]
            val replaced = try {
                var method: Any? = MethodResolver.lookup(-1372131318)
                if (method == null) {
                    method = MethodResolver.resolve(
                        (50636 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        35 - TextUtils.indexOf("", '0'), TextUtils.lastIndexOf("", '0') + 1, 1421921904,
                        false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, mixedSecond, tableValueSecond.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Both writes feed the next iteration. The table slot takes the helper's char, and the
            // key slot takes the value left in state.getConfigLoader.
            tableCopy[second] = replaced
            keyCopy[second] = state.getConfigLoader
            val current = keyCopy[second]
            val position = state.index
            // The output char is the XOR of the updated key char, the data char at this position,
            // and three key fields each unmasked with the same constant.
            val mixedValue = (current.code xor dataChars[position].code).toLong() xor
                (keyLong xor 0xd7340098e256ff24uL.toLong())
            result[position] = ((keyInt.toLong() xor 0xd7340098e256ff24uL.toLong()).toInt().toLong() xor mixedValue xor
                (keyChar.code.toLong() xor 0xd7340098e256ff24uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
            state.index = position + 1
        }
        out[0] = String(result)
    }

    // Decodes an obfuscated string; the result is stored in out[0].
    private fun decodeString(data: String?, offset: Int, out: Array<Any?>) {
        // The parity test runs only when data is non-null; a null data leaves chars null for
        // prepare.
        var counter = stateC
        stateB = (counter + 123) % 128
        var chars: CharArray? = null
        if (data != null) {
            counter += 47
            stateB = counter % 128
            if (counter % 2 != 0) {
                data.toCharArray()
                throw NullPointerException()
            }
            chars = data.toCharArray()
        }
        val state = getFloat()
        // The array returned by prepare keeps a four-char prefix. Each later char is XORed with
        // one of those four, chosen by position mod 4, and the prefix is dropped at the end.
        val decoded = getFloat.prepare(keyLongAlt xor 0xc63523295b362164uL.toLong(), chars, offset)
        state.index = 4
        while (true) {
            val position = state.index
            if (position >= decoded.size) {
                break
            }
            val shifted = position - 4
            // Stores the position counted from the end of the prefix; for example, position 7
            // stores 3.
            state.unregisterSecurityTokenListener = shifted
            val value = (decoded[position].code xor decoded[position % 4].code).toLong()
            val shiftedLong = shifted.toLong()
            val key = keyLongAlt
            val replaced = try {
                var method: Any? = MethodResolver.lookup(1690444152)
                if (method == null) {
                    val resolverChar = (TextUtils.indexOf("", "", 0) + 50636).toChar()
                    val resolverCount = TextUtils.indexOf("", '0') + 37
                    val resolverFlag = -1 - KeyEvent.getModifierMetaStateMask().toByte()
                    method = MethodResolver.resolve(
                        resolverChar, resolverCount, resolverFlag, -1640751358, false, "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                }
                (method as Method).invoke(null, value, shiftedLong, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = replaced
            // The loop has no increment of its own, so it ends only if this call advances
            // state.index toward decoded.size.
            try {
                var method: Any? = MethodResolver.lookup(-1632907349)
                if (method == null) {
                    method = MethodResolver.resolve(
                        (50635 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        35 - TextUtils.indexOf("", '0', 0),
                        ViewConfiguration.getPressedStateDuration() shr 16, 1683878353, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The count decoded.size - 4 is negative when fewer than four chars come back, and the
        // String constructor then throws.
        val text = String(decoded, 4, decoded.size - 4)
        val check = stateC + 43
        stateB = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        out[0] = text
    }

    @JvmStatic
    fun isNotBlank(value: String?): Boolean {
        // Returns true only for a non-null value holding at least one non-whitespace char; null,
        // "" and "  " all return false.
        var counter = (callIndex + 17) % 128
        stateA = counter
        if (value != null) {
            counter += 91
            callIndex = counter % 128
            if (!value.isBlank()) {
                return true
            }
        }
        callIndex = (stateA + 39) % 128
        return false
    }

    @JvmStatic
    fun toBoolean(value: String): Boolean {
        // Delegates with false as the default, so any unrecognised text parses as false.
        callIndex = (stateA + 55) % 128
        val parsed = toBooleanOrDefault(value, false)
        stateA = (callIndex + 117) % 128
        return parsed
    }

    @JvmStatic
    fun toBooleanOrDefault(value: String, defaultValue: Boolean): Boolean {
        stateA = (callIndex + 65) % 128
        // Lower-casing uses the default locale. Under a Turkish locale, for example, "I" becomes a
        // dotless i, which changes both the hash and the comparison below.
        val lower = value.lowercase(Locale.getDefault())
        // The hash code only preselects a candidate. Each case still compares against its decoded
        // literal, and a hash collision with different text falls back to defaultValue.
        when (lower.hashCode()) {
            // A match here (or under 97196323) falls through the when and returns false at the
            // end. A mismatch returns defaultValue.
            48 -> {
                val out = arrayOfNulls<Any>(1)
                decodeString("", Color.rgb(0, 0, 0) + 16777216, out)
                if (lower != (out[0] as String).intern()) {
                    stateA = (callIndex + 115) % 128
                    return defaultValue
                }
            }
            // A match here (or under 3569038) returns true; a mismatch returns defaultValue.
            49 -> {
                val out = arrayOfNulls<Any>(1)
                decodeString("", -1 - TextUtils.indexOf("", '0'), out)
                if (lower == (out[0] as String).intern()) {
                    return true
                }
                stateA = (callIndex + 115) % 128
                return defaultValue
            }
            3569038 -> {
                val out = arrayOfNulls<Any>(1)
                decodeString("", AndroidCharacter.getMirror('0').code - 48, out)
                if (lower == (out[0] as String).intern()) {
                    return true
                }
                stateA = (callIndex + 43) % 128
                stateA = (callIndex + 115) % 128
                return defaultValue
            }
            97196323 -> {
                val out = arrayOfNulls<Any>(1)
                decodeString("", View.getDefaultSize(0, 0), out)
                if (lower != (out[0] as String).intern()) {
                    stateA = (callIndex + 115) % 128
                    return defaultValue
                }
            }
            else -> {
                stateA = (callIndex + 115) % 128
                return defaultValue
            }
        }
        stateA = (callIndex + 105) % 128
        return false
    }

    @JvmStatic
    fun parseDate(value: String): Date? {
        // Both branches decode the pattern with identical arguments except mask, which depends on
        // the calling thread id. For tid 10 both masks are 33209; for tid 100 the first branch
        // gives 33209 ushr 4 = 2075 while the second still gives 33209.
        val counter = callIndex + 59
        stateA = counter % 128
        val date: Date?
        if (counter % 2 == 0) {
            val offset = Color.red(0)
            val mask = (33209 ushr android.os.Process.myTid() / 22).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeChars(offset, "", "", "", mask, out)
            // The decoded text is used as the SimpleDateFormat pattern, and the default time zone
            // applies.
            date = parseDateWithFormat(value, (out[0] as String).intern())
        } else {
            val offset = Color.red(0)
            val mask = ((android.os.Process.myTid() shr 22) + 33209).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeChars(offset, "", "", "", mask, out)
            date = parseDateWithFormat(value, (out[0] as String).intern())
        }
        val check = stateA + 93
        callIndex = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return date
    }

    @JvmStatic
    fun parseDateWithFormat(
        value: String,
        format: String,
        timeZone: TimeZone = run {
            // This default is evaluated on every call that omits timeZone, so the id is decoded
            // again each time. TimeZone.getTimeZone returns GMT for an id it does not recognise.
            callIndex = (stateA + 81) % 128
            val out = arrayOfNulls<Any>(1)
            decodeString("", ViewConfiguration.getFadingEdgeLength() shr 16, out)
            val zone = TimeZone.getTimeZone((out[0] as String).intern())
            stateA = (callIndex + 51) % 128
            zone
        }
    ): Date? {
        // A parse is attempted only when value and format are both non-blank and both counter
        // parity checks pass; every other path returns null.
        if (!value.isBlank()) {
            val counter = stateA + 23
            callIndex = counter % 128
            if (counter % 2 == 0) {
                var valid = false
                if (!format.isBlank()) {
                    val check = callIndex + 21
                    stateA = check % 128
                    if (check % 2 != 0) {
                        valid = true
                    }
                }
                if (valid) {
                    return try {
                        // The locale comes from LocaleDefaults.getUsLocale, so parsing does not
                        // depend on the device's default locale.
                        val dateFormat: DateFormat = SimpleDateFormat(format, LocaleDefaults.getUsLocale())
                        dateFormat.timeZone = timeZone
                        // DateFormat.parse(String) throws when the start of the text cannot be
                        // parsed, and that case returns null. Text after a parsed date is ignored.
                        dateFormat.parse(value)
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun digestBase64(value: String): String {
        // The value is hashed as UTF-8 bytes with the algorithm whose name is decoded below. The
        // digest is Base64-encoded with NO_WRAP, so the output has no line breaks.
        stateA = (callIndex + 39) % 128
        val result: String
        try {
            val out = arrayOfNulls<Any>(1)
            decodeString("", ViewConfiguration.getEdgeSlop() shr 16, out)
            val messageDigest = MessageDigest.getInstance((out[0] as String).intern())
            val bytes = value.toByteArray(Charsets.UTF_8)
            result = Base64.encodeToString(messageDigest.digest(bytes), Base64.NO_WRAP)
        } catch (e: Throwable) {
            // Any failure, such as an unsupported algorithm name, returns the input unchanged, so
            // callers cannot tell a failure from a digest by the return type alone.
            return value
        }
        stateA = (callIndex + 123) % 128
        return result
    }

    @JvmStatic
    fun toJsonObject(value: String): JSONObject? {
        var jsonObject: JSONObject? = null
        try {
            // JSONObject(String) requires a JSON object at the top level, so text such as "[1]"
            // also ends up as null.
            jsonObject = JSONObject(value)
        } catch (e: Throwable) {
            // invalid JSON yields null
        }
        callIndex = (stateA + 97) % 128
        return jsonObject
    }

    @JvmStatic
    fun toUrl(value: String): URL? {
        var url: URL? = null
        try {
            // Text without a known protocol, such as "example.com" with no scheme, throws
            // MalformedURLException and returns null.
            url = URL(value)
        } catch (e: Throwable) {
            // malformed URL yields null
        }
        val counter = callIndex + 71
        stateA = counter % 128
        if (counter % 2 == 0) {
            val i = 84 / 0
        }
        return url
    }
}
