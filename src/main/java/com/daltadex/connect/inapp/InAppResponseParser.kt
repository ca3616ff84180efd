/*
 * Converts image in-app messages to and from JSON, with the superclass handling the shared fields
 * and this class adding a Base64 image under a key that decodeString produces at run time. Reading
 * runs fromJson, then parseMessage, then super.fromJson, and finally Base64BitmapDecoder. Writing
 * runs toJson, then writeMessageJson, then super.toJson, and finally encodeBitmapToBase64. The
 * companion object keeps a cached process id, refreshed on a fixed call interval. It also holds
 * the character table that decodeString reads, and decodeString transforms each character with
 * helper methods obtained through ReflectionCache.
 */
package com.daltadex.connect.inapp

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.inapp.payload.InAppImageMessage
import app.inapp.payload.InAppMessage
import app.sdk.StringHelper
import java.lang.reflect.Method
import org.json.JSONObject

class InAppResponseParser : InAppMessageConverter<InAppImageMessage>() {

    /**
     * The image is read only when the superclass returns a message; if the key is absent,
     * optString supplies the empty string instead of throwing.
     */
    fun parseMessage(json: JSONObject): InAppImageMessage? {
        val message: InAppImageMessage? = super.fromJson(json) as InAppImageMessage?

        if (message != null) {
            val args: Array<Any?> = arrayOfNulls<Any>(1)
            decodeString("", IntArray(0), true, args)
            // Interning makes every decode of the same key share one String instance.
            val encoded: String = json.optString((args[0] as String).intern())
            val bitmap: Bitmap? = Base64BitmapDecoder.decodeBase64(encoded)
            message.setBitmap(bitmap)
        }
        return message
    }

    /**
     * A null message still yields the superclass JSON; the image entry then gets a null value,
     * which org.json treats as removing that key.
     */
    fun writeMessageJson(message: InAppImageMessage?): JSONObject {
        val json: JSONObject = super.toJson(message)
        val args: Array<Any?> = arrayOfNulls<Any>(1)
        decodeString("", IntArray(0), true, args)
        val key: String = (args[0] as String).intern()
        val bitmap: Bitmap? = message?.getBitmap()
        // Only a non-null bitmap is encoded, as JPEG at quality 50, so detail is lost on each
        // write.
        val encoded: String? = if (bitmap != null) encodeBitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 50) else null
        json.put(key, encoded)
        return json
    }

    /**
     * Both overrides route the generic converter calls through the bitmap-aware methods, so no
     * caller of the base API bypasses the image handling.
     */
    override fun toJson(data: InAppImageMessage?): JSONObject {
        return writeMessageJson(data)
    }

    override fun fromJson(json: JSONObject): InAppImageMessage? {
        return parseMessage(json)
    }

    /**
     * Only the shared fields are set here; json is not read, and the bitmap is attached by
     * parseMessage after super.fromJson returns.
     */
    override fun buildMessage(type: String, id: String, timestamp: Long, url: String, json: JSONObject): InAppImageMessage {
        val message: InAppImageMessage = InAppImageMessage()
        message.setType(type)
        message.setId(id)
        message.setTimestamp(timestamp)
        message.setUrl(StringHelper.toUrl(url))
        return message
    }

    companion object ProcessIdHolder {
        /**
         * Character source for decodeString; when it is non-null, each of its characters is
         * remapped before any slice is taken.
         */
        private var table: CharArray? = null

        @JvmField
        var callCount: Int = 0

        @JvmField
        var cachedPid: Int = 0

        init {
            initTable()
        }

        // The process id is only re-read once every 5140560 calls.
        fun getProcessId(): Int {
            val count: Int = callCount
            callCount = count + 1
            // Example: the call that sees count 0 reads the pid, calls that see counts 1 through
            // 5140559 return the cached value, and count 5140560 reads it again.
            if (count % 5140560 != 0) {
                return cachedPid
            }
            cachedPid = Process.myPid()
            return cachedPid
        }

        private fun initTable() {
            table = charArrayOf()
        }

        // Decodes an obfuscated string from the character table and writes it to out[0].
        private fun decodeString(text: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            var bytes: ByteArray? = null
            if (text != null) {
                bytes = text.toByteArray(Charsets.ISO_8859_1)
            }
            val cursor = DecodeCursor()
            // The four params entries are used in order as the table offset, the output length,
            // the amount subtracted from each char, and the rotation count.
            val start: Int = params[0]
            val length: Int = params[1]
            val shift: Int = params[2]
            val rotation: Int = params[3]
            var source: CharArray? = table
            val intType: Class<Int> = Int::class.java

            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    mapped[index] = try {
                        // A helper taking one int is looked up in ReflectionCache and resolved
                        // only when the lookup returns null; its result replaces each table
                        // character.
                        var method: Any? = ReflectionCache.lookup(1623901629)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 37,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                ViewConfiguration.getMaximumFlingVelocity() shr 16, 135444165, false, "",
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, source[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the helper's own error.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }

            var chars = CharArray(length)
            // Copies length characters from the offset start into the working buffer that every
            // later step rewrites.
            System.arraycopy(source, start, chars, 0, length)

            // When text is given, each ISO-8859-1 byte picks a two-int helper for its position: a
            // byte of 1 selects one helper and any other value selects the other. Both helpers
            // receive the current char and the previously decoded char, which starts as U+0000.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                var previous: Char = '\u0000'
                while (cursor.position < length) {
                    val position: Int = cursor.position
                    val current: Char = chars[position]
                    if (bytes[position].toInt() == 1) {
                        decoded[position] = try {
                            var method: Any? = ReflectionCache.lookup(1660340678)
                            if (method == null) {
                                val first: Int = 85 - AndroidCharacter.getMirror('0').code
                                val elapsedRealtime: Long = SystemClock.elapsedRealtime()
                                method = ReflectionCache.resolve(
                                    first,
                                    (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                                    View.resolveSizeAndState(0, 0, 0), 170834622, false, "",
                                    arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method: Any? = ReflectionCache.lookup(708442943)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    37 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(), KeyEvent.getMaxKeyCode() shr 16,
                                    1122076743, false, "", arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Carrying the decoded char forward chains each position to the result of the
                    // one before it.
                    previous = decoded[cursor.position]
                    // the reflected helper moves the cursor on
                    try {
                        var method: Any? = ReflectionCache.lookup(1562238029)
                        if (method == null) {
                            val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                            method = ReflectionCache.resolve(
                                38 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), Color.argb(0, 0, 0, 0),
                                902147893, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }

            // Rotates left by rotation; with length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split: Int = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reverses the buffer, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val position: Int = cursor.position
                    reversed[position] = chars[length - position - 1]
                    cursor.position = position + 1
                }
                chars = reversed
            }

            // Subtracts params[2] from each char code, so a shift of 1 turns 'b' into 'a'; a zero
            // or negative shift leaves the text unchanged.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    val position: Int = cursor.position
                    chars[position] = chars[position] - params[2]
                    cursor.position = position + 1
                }
            }

            // The result goes out through out[0] because the method returns nothing, and callers
            // cast it to String.
            out[0] = String(chars)
        }
    }
}
