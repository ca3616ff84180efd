/*
 * Stores preference values in an Android SharedPreferences file under digested keys, with each
 * value encrypted by a StringCipher, and exposes them through the PreferenceStore interface. Reads
 * go through getStringInternal, which digests the key, fetches the stored text and decrypts it,
 * and the typed getters then parse that plain string. Writes go through EncryptedEditor, which
 * digests the key and encrypts the value before staging it on the wrapped
 * SharedPreferences.Editor; nothing is persisted until commit. One ReentrantLock per store guards
 * reads, staged edits, commits and re-encryption. The companion's decode helpers build the log
 * tag, log messages and set separator, and each of their steps calls a helper method obtained
 * through ReflectionCache.
 */
package com.daltadex.connect.core

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.sdk.LogUtils
import app.sdk.StringHelper
import com.daltadex.connect.core.internal.logging.LogProvider
import crypto.StringCipher
import logging.LogLevel
import java.lang.reflect.Method
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * SharedPreferences wrapper that stores values under transformed keys and encrypts them
 * using StringCipher.
 */
class EncryptedSharedPreferences(
    private val logProvider: LogProvider,
    private val logTag: String,
    private val prefs: SharedPreferences,
    private val cipher: StringCipher
) : PreferenceStore {

    /**
     * Several of these keys are xored with a mask where they are used, so the literal stored here
     * is not the value that reaches the decode arithmetic.
     */
    companion object {
        private val BLOCK_KEYS = intArrayOf()
        private const val SECOND_ROUND_KEY = '\uf380'
        private const val SECOND_SHIFT_KEY = '\u80ab'
        private const val FIRST_ROUND_KEY = '\u9ba8'
        private const val FIRST_SHIFT_KEY = '\u206e'
        /**
         * In decodeChars each round key is xored with this mask and then cut by toInt().toChar(),
         * so only the low 16 bits of the xor result matter.
         */
        private val PAIR_KEY_MASK = 0x9ca38728cd580cb0uL.toLong()
        private const val SEPARATOR_LONG_KEY = -2939724000133710044L
        private const val SEPARATOR_INT_KEY = -497615068
        private const val SEPARATOR_CHAR_KEY = '\u57c0'
        /**
         * decodeKeyed xors each of the three SEPARATOR_* values with this mask, narrowing the int
         * result to Int and the char result to Char, and the final toChar keeps only the low 16
         * bits of the combined value.
         */
        private val SEPARATOR_MASK = 0xd7340098e256ff24uL.toLong()

        /**
         * Centralized logging function: resolves the logger once, checks that it is enabled,
         * then logs the message.
         */
        private inline fun logMessage(logProvider: LogProvider, logTag: String, message: String, logLevel: LogLevel, cause: Throwable? = null) {
            // fast-path: logger may be null or disabled
            val logger = logProvider.logger ?: return
            // The enabled check comes before the tag is built, so the decode and string building
            // run only when a message will actually be logged.
            if (LogUtils.isEnabled(logger)) {
                // For any Linux nice value from -20 to 19, (priority + 20) shr 6 is 0, so the
                // length passed to decodeChars is 10.
                val tag = StringBuilder(26).append(logTag)
                    .append(decodeChars("", ((Process.getThreadPriority(0) + 20) shr 6) + 10).intern()).toString()
                logger.log(logLevel, tag, message, cause)
            }
        }
        /**
         * Shorthand for logMessage with DEBUG level and no cause.
         */
        private inline fun logDebug(logProvider: LogProvider, logTag: String, message: String) {
            logMessage(logProvider, logTag, message, LogLevel.DEBUG)
        }

        private fun signOf(value: Float): Int {
            // A NaN fails both comparisons and therefore yields -1, just like a negative value.
            return if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
        }

        // Looks up (or loads) a reflective helper and invokes it, rethrowing the underlying cause
        private inline fun invokeCached(id: Int, load: () -> Any?, vararg args: Any?): Any? {
            // The id is looked up in ReflectionCache first, and load runs only on a miss. The
            // result is cast to Method and invoked statically with a null receiver.
            try {
                var method = ReflectionCache.find(id)
                if (method == null) {
                    method = load()
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective calls wrap a thrown exception in InvocationTargetException, so
                // rethrowing the cause lets callers see the original error. A failure that has no
                // cause, such as a failed cast, is rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Decodes an encoded string stored as pairs of ints
        private fun decodeBlocks(data: IntArray, length: Int): String {
            // state carries index, left and right, and it is handed to the reflective round and
            // step helpers, which read and update it.
            val state = BlockState()
            val block = CharArray(4)
            // Each int splits into two 16-bit chars, so two ints give four output chars.
            val out = CharArray(data.size * 2)
            val intClass = Int::class.javaPrimitiveType!!
            val source = BLOCK_KEYS
            val keys = IntArray(source.size)
            // Every entry of BLOCK_KEYS is passed through helper 316937425 to form the key
            // schedule used in the rounds.
            for (index in source.indices) {
                keys[index] = invokeCached(316937425, {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    ReflectionCache.load(
                        (50635 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        35 - TextUtils.lastIndexOf("", '0', 0, 0),
                        java.lang.Long.signum(packedPositionForGroup),
                        -401462613, false, "", arrayOf<Class<*>>(intClass)
                    )
                }, source[index]) as Int
            }
            state.index = 0
            // Each pass consumes data[index] and data[index + 1] as one 64-bit block. Nothing in
            // this loop body assigns state.index; it reaches only the reflective helpers.
            while (state.index < data.size) {
                val index = state.index
                // Each int is split into its high and low 16-bit halves; for example, 0x00410042
                // gives 'A' then 'B'.
                block[0] = (data[index] shr 16).toChar()
                block[1] = data[index].toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                block[3] = data[index + 1].toChar()
                // Shifting the high char back and adding the low char rebuilds the original 32
                // bits of each int.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // swapKeys is applied to keys before the rounds and again after them, bracketing
                // every block.
                BlockState.swapKeys(keys)
                // Each round xors left with keys[round], mixes it, feeds the result with state to
                // helper 262288218, then moves right into left and the helper result into right.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockState.mix(state.left)
                    val result = invokeCached(262288218, {
                        ReflectionCache.load(
                            (TextUtils.indexOf("", '0', 0) + 50637).toChar(),
                            signOf(AudioTrack.getMinVolume()) + 36,
                            View.resolveSizeAndState(0, 0, 0),
                            -179040992, false, "",
                            arrayOf<Class<*>>(Any::class.java, intClass, Any::class.java, Any::class.java)
                        )
                    }, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = result
                }
                // The halves are swapped back after the last round, then whitened with keys[16]
                // and keys[17], so the schedule needs at least 18 entries.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor keys[16]
                state.right = newRight
                val newLeft = right xor keys[17]
                state.left = newLeft
                // toChar keeps only the low 16 bits, so ushr and shr give the same chars here.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockState.swapKeys(keys)
                // The offset is index * 2 because each int yields two chars; for example, index 2
                // writes out[4..7].
                val offset = state.index * 2
                out[offset] = block[0]
                out[offset + 1] = block[1]
                out[offset + 2] = block[2]
                out[offset + 3] = block[3]
                invokeCached(1332619705, {
                    ReflectionCache.load(
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 50636).toChar(),
                        36 - View.combineMeasuredStates(0, 0),
                        1 - signOf(AudioTrack.getMaxVolume()),
                        -1248323645, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            // Only the first length chars are returned; a length above out.size throws
            // IndexOutOfBoundsException.
            return String(out, 0, length)
        }

        // Decodes an encoded string processed two chars at a time
        private fun decodeChars(encoded: String, length: Int): String {
            val chars = encoded.toCharArray()
            val state = PairState()
            // The input is read two chars at a time, so its length must be even; otherwise
            // chars[index + 1] runs past the end.
            val out = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            val intClass = Int::class.javaPrimitiveType!!
            while (state.index < chars.size) {
                pair[0] = chars[state.index]
                pair[1] = chars[state.index + 1]
                // sum starts at 58224 and drops by 40503 each round: 17721 after the first round,
                // -22782 after the second, and so on for 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The left char, offset by sum, is xored with (left shl 4) plus the masked
                    // first round key.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor PAIR_KEY_MASK).toInt().toChar().code)
                    // Both half-updates use helper id -284518367 with the same load id, so the
                    // same method yields the new right here and the new left below, with different
                    // arguments.
                    val newRight = invokeCached(-284518367, {
                        ReflectionCache.load(
                            (ExpandableListView.getPackedPositionChild(0L) + 50637).toChar(),
                            36 - KeyEvent.getDeadChar(0, 0),
                            TextUtils.lastIndexOf("", '0') + 1,
                            368879195, false, "",
                            arrayOf<Class<*>>(intClass, intClass, intClass, intClass)
                        )
                    }, right.code, mixedLeft, left.code ushr 5, FIRST_SHIFT_KEY.code) as Char
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor PAIR_KEY_MASK).toInt().toChar().code)
                    // This step uses the freshly updated right char, so it must run after pair[1]
                    // is replaced.
                    val newLeft = invokeCached(-284518367, {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        ReflectionCache.load(
                            (50635 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            37 - java.lang.Long.signum(zoomControlsTimeout),
                            ViewConfiguration.getJumpTapTimeout() shr 16,
                            368879195, false, "",
                            arrayOf<Class<*>>(intClass, intClass, intClass, intClass)
                        )
                    }, currentLeft.code, mixedRight, newRight.code ushr 5, SECOND_SHIFT_KEY.code) as Char
                    pair[0] = newLeft
                    sum -= 40503
                }
                val index = state.index
                out[index] = pair[0]
                out[index + 1] = pair[1]
                // As in decodeBlocks, state.index is changed only through this helper and the
                // other reflective calls.
                invokeCached(244252862, {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    ReflectionCache.load(
                        (View.resolveSizeAndState(0, 0, 0) + 50636).toChar(),
                        TextUtils.indexOf("", '0', 0) + 37,
                        -1 - java.lang.Long.signum(packedPositionForChild),
                        -193380668, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            // The output is cut to length, and a length above the input size throws.
            return String(out, 0, length)
        }

        // Decodes an encoded string using a key and a substitution table
        private fun decodeKeyed(shift: Int, data: String, key: String, table: String, mask: Char): String {
            val tableChars = table.toCharArray()
            val keyChars = key.toCharArray()
            val dataChars = data.toCharArray()
            val state = StreamState()
            // The key and the table are rewritten at every step, so the loop works on copies.
            val keyCopy = keyChars.copyOf()
            val tableCopy = tableChars.copyOf()
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // shift.toChar() keeps only the low 16 bits; for example, a shift of 0x10005 adds 5 to
            // the third table char.
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val out = CharArray(dataChars.size)
            val intClass = Int::class.javaPrimitiveType!!
            state.position = 0
            while (state.position < dataChars.size) {
                // Each step derives a table index and a key index from state through two separate
                // helpers.
                val tableIndex = invokeCached(2114335951, {
                    ReflectionCache.load(
                        (50636 - KeyEvent.normalizeMetaState(0)).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 37,
                        signOf(AudioTrack.getMinVolume()),
                        -2064643403, false, "", arrayOf<Class<*>>(Any::class.java)
                    )
                }, state) as Int
                val keyIndex = invokeCached(-74626020, {
                    ReflectionCache.load(
                        (Color.blue(0) + 50636).toChar(),
                        36 - (Process.myTid() shr 22),
                        ViewConfiguration.getEdgeSlop() shr 16,
                        24867430, false, "", arrayOf<Class<*>>(Any::class.java)
                    )
                }, state) as Int
                // The key char is chosen by position % 4, so the first four key entries cycle; for
                // example, position 5 uses keyCopy[1].
                invokeCached(-341814669, {
                    ReflectionCache.load(
                        (50636 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        37 - signOf(ViewConfiguration.getScrollFriction()),
                        View.MeasureSpec.getMode(0),
                        290876425, false, "", arrayOf<Class<*>>(Any::class.java, intClass, intClass)
                    )
                }, state, keyCopy[state.position % 4].code * 32718, tableCopy[tableIndex].code)
                val mixed = invokeCached(-1372131318, {
                    ReflectionCache.load(
                        (TextUtils.indexOf("", '0', 0) + 50637).toChar(),
                        java.lang.Long.signum(SystemClock.uptimeMillis()) + 35,
                        ViewConfiguration.getPressedStateDuration() shr 16,
                        1421921904, false, "", arrayOf<Class<*>>(intClass, intClass)
                    )
                }, keyCopy[keyIndex].code * 32718, tableCopy[tableIndex].code) as Char
                // Both the table and the key are rewritten at keyIndex, so later steps depend on
                // earlier ones and the chars must be processed in order.
                tableCopy[keyIndex] = mixed
                val output = state.output
                keyCopy[keyIndex] = output
                val position = state.position
                // Each output char is state.output xor the data char, further xored with the low
                // 16 bits of a constant built from the three folded separator terms.
                out[position] = ((output.code xor dataChars[position].code).toLong()
                    xor (SEPARATOR_LONG_KEY xor SEPARATOR_MASK)
                    xor (SEPARATOR_INT_KEY.toLong() xor SEPARATOR_MASK).toInt().toLong()
                    xor (SEPARATOR_CHAR_KEY.code.toLong() xor SEPARATOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike the other two decoders, this one advances its own position.
                state.position = position + 1
            }
            return String(out)
        }
    }
    /**
     * EncryptedEditor is an inner class and takes this same lock, so editors serialize with the
     * getters and with replaceCipher.
     */
    private val lock = ReentrantLock()

    /**
     * Re-encrypts all stored values: each value is decrypted with the given cipher and
     * encrypted again with this instance's cipher; a value the given cipher can't decrypt stays as stored.
     */
    fun replaceCipher(newCipher: StringCipher): Boolean {
        lock.withLock {
            try {
                // prefs.all is a snapshot of every entry; a null or empty map returns true with
                // nothing written.
                val all = prefs.all
                if (all.isNullOrEmpty()) return true

                val editor = prefs.edit()

                // Decrypt with the given cipher and encrypt with the current one
                for ((hashedKey, value) in all.entries) {
                    // Only String values are re-encrypted; values of any other type are left
                    // untouched.
                    if (value is String) {
                        val plain = newCipher.decrypt(value)
                        // A null or unchanged result counts as undecryptable, the same rule
                        // getStringInternal uses, so that entry keeps its stored text.
                        if (plain == null || plain == value) continue
                        val cipherText = cipher.encrypt(plain)
                        // The key is already digested, so the new ciphertext replaces the old one
                        // under the same name.
                        editor.putString(hashedKey, cipherText)
                    }
                }

                // Commit changes
                if (editor.commit()) {
                    logDebug(logProvider, logTag, decodeChars("", 37 - TextUtils.getTrimmedLength("")).intern())
                }
                return true
            } catch (e: Throwable) {
                logMessage(
                    logProvider, logTag,
                    decodeChars("", (ViewConfiguration.getFadingEdgeLength() shr 16) + 32).intern(),
                    LogLevel.ERROR, e
                )
                return false
            }
        }
    }

    override fun hasStringValue(key: String, value: String?): Boolean {
        // Writes and commits at once through a fresh editor and returns commit's result; per
        // SharedPreferences, a null value removes the entry.
        return edit().putString(key, value).commit()
    }

    override fun getStringSet(key: String, default: Set<String>?): Set<String>? {
        lock.withLock {
            val stored = getStringInternal(key, null)
            return if (stored.isNullOrBlank()) {
                default
            } else {
                // A blank stored value returns the default; otherwise the text is split on a
                // decoded separator, and duplicate elements collapse in toSet.
                stored.split(decodeBlocks(intArrayOf(596939081, 1134338035), 1 - Drawable.resolveOpacity(0, 0)).intern())
                    .toSet()
            }
        }
    }

    override fun getInt(key: String, default: Int): Int {
        lock.withLock {
            val stored = getStringInternal(key, null)
            // Text that does not parse returns the default; for example, "-7" gives -7 but "12a"
            // gives default.
            return if (stored.isNullOrBlank()) default else (stored.toIntOrNull() ?: default)
        }
    }

    override fun hasIntValue(key: String, value: Int): Boolean {
        return edit().putInt(key, value).commit()
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        lock.withLock {
            val stored = getStringInternal(key, null)
            // Parsing of the stored text is delegated to StringHelper, with the default passed
            // through.
            return if (stored.isNullOrBlank()) default else StringHelper.toBooleanOrDefault(stored, default)
        }
    }

    override fun getString(key: String, default: String): String {
        lock.withLock {
            val stored = getStringInternal(key, null)
            // A stored value that is only whitespace, such as "  ", is treated as absent and
            // returns the default.
            return if (stored.isNullOrBlank()) default else stored
        }
    }

    override fun hasBooleanValue(key: String, value: Boolean): Boolean {
        return edit().putBoolean(key, value).commit()
    }

    override fun edit(): PreferenceStore.PreferenceEditor {
        // Each call wraps a new underlying editor, so changes staged on one editor are not visible
        // to another until committed.
        return EncryptedEditor(prefs.edit())
    }

    override fun remove(key: String): Boolean {
        // Removal goes through the editor so the key is digested the same way as when it was
        // written.
        return edit().remove(key).commit()
    }

    inner class EncryptedEditor constructor(private val editor: SharedPreferences.Editor) : PreferenceStore.PreferenceEditor {

        override fun putInt(key: String, value: Int): PreferenceStore.PreferenceEditor {
            // Ints are stored as decimal text; for example, 42 becomes "42", which getInt parses
            // back.
            return putString(key, value.toString())
        }

        override fun putString(key: String, value: String?): PreferenceStore.PreferenceEditor {
            lock.withLock {
                putEncrypted(key, value)
            }
            return this
        }

        override fun putStringSet(key: String, value: Set<String>?): PreferenceStore.PreferenceEditor {
            lock.withLock {
                // A null set gives a null joined string, which putEncrypted stages as a null
                // value.
                val joined = value?.joinToString(
                    separator = decodeKeyed(
                        TextUtils.getTrimmedLength("") - 2017477785, "", "", "",
                        (Color.red(0) + 63500).toChar()
                    ).intern()
                )
                putEncrypted(key, joined)
            }
            return this
        }

        override fun putBoolean(key: String, value: Boolean): PreferenceStore.PreferenceEditor {
            lock.withLock {
                putEncrypted(key, value.toString())
            }
            return this
        }

        override fun remove(key: String): PreferenceStore.PreferenceEditor {
            lock.withLock {
                // The same digest as putEncrypted is used, so the entry removed is the one that
                // was written under this key.
                val hashedKey = StringHelper.digestBase64(key)
                editor.remove(hashedKey)
            }
            return this
        }

        override fun commit(): Boolean {
            lock.withLock {
                // Holding the lock keeps a commit from interleaving with reads or with
                // replaceCipher.
                return editor.commit()
            }
        }

        fun clear(): PreferenceStore.PreferenceEditor {
            lock.withLock {
                // The underlying clear stages the removal of every entry in the file, not only the
                // entries written through this class.
                editor.clear()
            }
            return this
        }

        private fun putEncrypted(key: String, plaintext: String?) {
            // Callers hold the lock. A null plaintext skips encryption and stages null for the
            // digested key.
            val hashedKey = StringHelper.digestBase64(key)
            val cipherText = plaintext?.let(cipher::encrypt)
            editor.putString(hashedKey, cipherText)
        }
    }

    private fun getStringInternal(key: String, default: String?): String? {
        val hashedKey = StringHelper.digestBase64(key)
        // The caller must hold the lock. A missing entry returns the default without calling the
        // cipher.
        val stored = prefs.getString(hashedKey, null) ?: return default
        // Decrypt the stored ciphertext
        val plain = cipher.decrypt(stored)
        // An unchanged result counts as a failed decryption; for example, if decrypt("abc")
        // returns "abc", the default is returned.
        return if (plain == stored) {
            // an unchanged result means the value could not be decrypted
            default
        } else {
            // A null result from decrypt also falls back to the default.
            plain ?: default
        }
    }
}
