/*
 * Describes a GET request whose URL is the given encodedUrl wrapped between a prefix and a suffix
 * that decode produces at call time, with an empty header map and the JSON body passed in at
 * construction. Every accessor and buildUrl update shared static counters modulo 128, and several
 * of them throw instead of returning when an intermediate value is even. The companion's init
 * block calls initTables first, so decodeKey, keySeed and both flags are set before any decode
 * call reads them. decode looks up its helper methods through MethodCache by number and invokes
 * them reflectively.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import network.HttpMethod
import network.RequestSpec
import org.json.JSONObject

/**
 * encodedUrl is only appended between the two decoded pieces in buildUrl, and body is handed back
 * by getBody.
 */
class InAppRequest(private val encodedUrl: String, private val body: JSONObject) : RequestSpec {

    override fun getUrl(): String {
        // On a first call with no other accessor run earlier, offsetA becomes 2, buildUrl sets
        // shiftA to 127, then i is 29; both parity checks see odd values and the URL is returned.
        offsetA = (shiftA + 1) % 128
        val url = buildUrl(encodedUrl)
        val i = offsetA + 27
        shiftA = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return url
    }

    override fun getMethod(): HttpMethod {
        // Both offset updates only feed parity checks in other accessors; the returned method is
        // GET either way.
        offsetA = (shiftA + 95) % 128
        val method = HttpMethod.GET
        offsetA = (shiftA + 85) % 128
        return method
    }

    override fun getHeaders(): Map<String, String> {
        shiftA = (offsetA + 33) % 128
        // mutableMapOf builds a new empty map on each call, so a caller adding headers does not
        // affect other calls.
        return mutableMapOf()
    }

    override fun getBody(): JSONObject {
        shiftA = (offsetA + 9) % 128
        // The JSONObject given to the constructor is returned itself, so changes made through it
        // show up in this request.
        return body
    }

    override fun isEnabled(): Boolean {
        // Returns true only when offsetA is even: offsetA 2 gives 75 and true, while offsetA 3
        // gives 76 and an ArithmeticException.
        val i = offsetA + 73
        shiftA = i % 128
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return true
    }

    companion object {
        // Counters updated on every call; they only steer the guarded branches below.
        private var offsetA = 0
        private var shiftA = 1
        private var offsetB = 0
        private var shiftB = 1
        private var shiftC = 0
        private var shiftD = 1

        /**
         * Key table for decode; each entry is passed through a reflective helper before it is
         * used.
         */
        private var decodeKey: CharArray? = null
        private var keySeed = 0
        private var keyReady = false
        /**
         * Picks decode's path: useFallbackKey selects the loop over input's bytes, otherwise
         * keyReady selects the loop over newClazz, and with neither set the loop over chars runs.
         */
        private var useFallbackKey = false

        // Decodes an encoded string into rets[0] using the key table and reflectively resolved helpers.
        private fun decode(input: String?, newClazz: String?, chars: IntArray?, offset: Int, rets: Array<Any?>) {
            val body: CharArray? = newClazz?.toCharArray()
            // ISO-8859-1 turns each char below 256 into one byte; only the useFallbackKey path
            // reads these bytes.
            val s: ByteArray? = input?.toByteArray(Charsets.ISO_8859_1)
            // The keyReady and useFallbackKey loops never change result.index themselves, so their
            // progress depends on the helper invoked with result after each char.
            val result = DecodeState()
            var cachedDecoderArr = decodeKey
            val intClass = Int::class.javaPrimitiveType
            // The key table is rewritten char by char into a local copy; decodeKey itself keeps
            // its stored contents.
            if (cachedDecoderArr != null) {
                val decoded = CharArray(cachedDecoderArr.size)
                for (h in cachedDecoderArr.indices) {
                    val keyChar = cachedDecoderArr[h]
                    decoded[h] = try {
                        // create is only called when find returns null; the Android calls merely
                        // supply its arguments.
                        val method = MethodCache.find(1625123060) ?: run {
                            val minVolume = AudioTrack.getMinVolume()
                            MethodCache.create(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 37,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                TextUtils.indexOf("", "", 0, 0), 134552460, false, "",
                                arrayOf<Class<*>?>(intClass)
                            )
                        }
                        (method as Method).invoke(null, keyChar.code) as Char
                    } catch (t: Throwable) {
                        // Reflective failures are rethrown as their cause when one exists, so the
                        // helper's own exception reaches the caller instead of
                        // InvocationTargetException.
                        throw t.cause ?: t
                    }
                }
                cachedDecoderArr = decoded
            }
            val seed = keySeed
            // Derived once per decode call from keySeed and then applied to every output char.
            val decodeKeyVal: Int = try {
                val method = MethodCache.find(1625152851) ?: MethodCache.create(
                    37 - TextUtils.indexOf("", ""), KeyEvent.getDeadChar(0, 0).toChar(),
                    TextUtils.getOffsetAfter("", 0), 134589995, false, "",
                    arrayOf<Class<*>?>(intClass)
                )
                (method as Method).invoke(null, seed) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            if (!useFallbackKey) {
                if (keyReady) {
                    result.length = body!!.size
                    val tempArr = CharArray(result.length)
                    result.index = 0
                    while (true) {
                        val i1 = result.index
                        var len = result.length
                        if (i1 >= len) {
                            rets[0] = String(tempArr)
                            return
                        }
                        len--
                        tempArr[i1] = (cachedDecoderArr!![body[len - i1].code - offset].code - decodeKeyVal).toChar()
                        try {
                            val method = MethodCache.find(-1761362576) ?: MethodCache.create(
                                37 - TextUtils.indexOf("", "", 0),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                KeyEvent.getMaxKeyCode() shr 16, -2372088, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, result, result)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                }
                // Used when neither flag is set; chars supplies the table indices.
                result.length = chars!!.size
                val tempArr = CharArray(result.length)
                result.index = 0
                while (true) {
                    var i1 = result.index
                    var len = result.length
                    if (i1 >= len) {
                        break
                    }
                    val i2 = shiftD + 125
                    shiftC = i2 % 128
                    // The parity of shiftD + 125 picks the formula; the else branch reverses chars
                    // like the keyReady path and steps i1 by one.
                    if (i2 % 2 != 0) {
                        tempArr[i1] = (cachedDecoderArr!![chars[0 - i1] shl offset].code / decodeKeyVal).toChar()
                    } else {
                        len--
                        tempArr[i1] = (cachedDecoderArr!![chars[len - i1] - offset].code - decodeKeyVal).toChar()
                        i1++
                    }
                    result.index = i1
                }
                rets[0] = String(tempArr)
                return
            }
            val i1 = shiftC + 77
            shiftD = i1 % 128
            val tempArr: CharArray
            // The parity of shiftC + 77 decides whether output starts at index 1 or 0; any index
            // never written keeps the char value zero.
            if (i1 % 2 == 0) {
                result.length = s!!.size
                tempArr = CharArray(result.length)
                result.index = 1
            } else {
                result.length = s!!.size
                tempArr = CharArray(result.length)
                result.index = 0
            }
            while (true) {
                val i2 = result.index
                var len = result.length
                if (i2 >= len) {
                    rets[0] = String(tempArr)
                    return
                }
                val i3 = shiftC + 57
                shiftD = i3 % 128
                // The parity of shiftC + 57 picks the formula for each step.
                if (i3 % 2 == 0) {
                    tempArr[i2] = (cachedDecoderArr!![s[len * i2] * offset].code ushr decodeKeyVal).toChar()
                    try {
                        val method = MethodCache.find(-1761362576) ?: run {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            MethodCache.create(
                                38 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                -1 - TextUtils.lastIndexOf("", '0', 0), -2372088, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, result, result)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                } else {
                    len--
                    tempArr[i2] = (cachedDecoderArr!![s[len - i2] + offset].code - decodeKeyVal).toChar()
                    try {
                        val method = MethodCache.find(-1761362576) ?: run {
                            val size = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37
                            val alpha = Color.alpha(0).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            MethodCache.create(
                                size, alpha,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1,
                                -2372088, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, result, result)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
            }
        }

        private fun buildUrl(encodedUrl: String): String {
            // 35 only presizes the builder; a longer URL still grows it.
            val sb = StringBuilder(35)
            val prefixOffset = 126 - TextUtils.lastIndexOf("", '0', 0)
            val retRelayConfig: Array<Any?> = arrayOfNulls(1)
            // Each decode call writes its String into slot 0 of a fresh one-element array, with
            // prefixOffset or suffixOffset as the per-char offset.
            decode("", null, null, prefixOffset, retRelayConfig)
            // intern returns the pooled canonical instance of each decoded piece.
            sb.append((retRelayConfig[0] as String).intern())
            sb.append(encodedUrl)
            val suffixOffset = Color.alpha(0) + 127
            val retConfig: Array<Any?> = arrayOfNulls(1)
            decode("", null, null, suffixOffset, retConfig)
            sb.append((retConfig[0] as String).intern())
            val url = sb.toString()
            // Reads offsetA as getUrl left it, so whether this throws depends on the order in
            // which the accessors have run.
            val i = offsetA + 125
            shiftA = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return url
        }

        private fun initTables() {
            // With useFallbackKey true, decode takes the byte-input path and never reads keyReady;
            // an empty table also makes decode's rewrite loop do nothing.
            decodeKey = charArrayOf()
            keySeed = -841203004
            keyReady = true
            useFallbackKey = true
        }

        init {
            initTables()
            // offsetB is only read here, so with its initial 0 the value is 77, shiftB becomes 77,
            // and class initialisation completes without throwing.
            val i = offsetB + 77
            shiftB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
