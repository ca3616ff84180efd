/*
 * Loads a named asset as Java properties and copies each non-blank trimmed value into the shared
 * PreferenceEditor, which it then returns as the reader. reader calls contains first, so a missing
 * asset fails before any stream is opened, and the exception message is the decoded text followed
 * by the file name. buildStore clears the editor before filling it, so each read replaces the
 * values from any earlier read, and every reader returned is the same store object. The
 * companion's decode turns a string into characters through two methods fetched from
 * MethodRegistry, mixing in the seed set by its init block.
 */
package com.daltadex.connect.core

import android.content.Context
import android.content.res.AssetManager
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import prefs.PreferenceEditor
import prefs.PreferenceReader
import prefs.PreferenceSource
import java.io.FileNotFoundException
import java.lang.reflect.Method
import java.util.Properties
import kotlin.math.sign

class AssetPropertyLoader(
    private val context: Context,
    private val store: PreferenceEditor
) : PreferenceSource {

    override fun reader(file: String): PreferenceReader {
        // contains only lists the asset root, so a name inside a subfolder is reported as missing
        // here even when the asset exists.
        if (!contains(file)) {
            throw FileNotFoundException(
                buildString {
                    append(decode("", 44257 - ExpandableListView.getPackedPositionType(0L)).intern()); append(file)
                }
            )
        }
        return Properties().also { props ->
            getAssets().open(file).use { props.load(it) }
        }.let { buildStore(it) }
    }

    /**
     * Any failure while listing assets is treated as the file not existing rather than being
     * thrown.
     */
    override fun contains(file: String): Boolean = runCatching {
        getAssets().list("")?.contains(file) ?: false
    }.getOrDefault(false)

    fun buildStore(properties: Properties): PreferenceReader {
        // Clearing first means keys absent from this file do not survive from a previous load.
        store.clear()
        properties.stringPropertyNames().forEach { key ->
            val value = properties.getProperty(key)?.trim { it <= ' ' }
            if (!value.isNullOrBlank()) store.putString(key, value)
        }
        return store
    }

    private fun getAssets(): AssetManager = context.applicationContext.resources.assets

    companion object {
        private var seed: Long = 0L

        init {
            resetSeed()
        }

        @JvmStatic
        internal fun resetSeed() {
            seed = 7844770107133626003L
        }

        // Decodes an obfuscated string character by character through reflectively loaded helpers.
        private fun decode(encoded: String, key: Int): String {
            // Works in two passes: the first turns each character into a long, and the second
            // narrows those longs into the result characters.
            val chars = encoded.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val value = try {
                    val method = MethodRegistry.find(-1255578885)
                        ?: MethodRegistry.load(
                            (50636 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            36 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            View.resolveSizeAndState(0, 0, 0), 1340038273, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, chars[index].code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps errors from the invoked method, so the cause is rethrown
                    // to surface the original error.
                    throw e.cause ?: e
                }
                // The call's result is mixed with the companion seed, so resetSeed must have run,
                // which the init block ensures, for the output to depend on that value.
                values[index] = value xor (seed xor 0xc410a87b40a2fe2L)
                // Nothing else in this loop changes state.index, so the loop ends only through
                // this call moving it forward.
                try {
                    val method = MethodRegistry.find(-1209260627)
                        ?: MethodRegistry.load(
                            (50635 - TextUtils.indexOf("", '0')).toChar(),
                            36 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ViewConfiguration.getKeyRepeatDelay() shr 16, 1293556695, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt then toChar keeps only the low 16 bits of each long, so any higher bits
                // left after the mixing step are dropped.
                result[index] = values[index].toInt().toChar()
                try {
                    val method = MethodRegistry.find(-1209260627)
                        ?: MethodRegistry.load(
                            (50636 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            MotionEvent.axisFromString("") + 37,
                            SystemClock.uptimeMillis().sign - 1, 1293556695, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
    }
}
