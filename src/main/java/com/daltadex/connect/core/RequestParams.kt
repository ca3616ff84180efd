/*
 * Builds the RequestSpec for a POST call: getUrl places baseUrl between two decrypted fragments,
 * getBody returns a JSONObject that holds value under one decrypted key and a mode string, picked
 * by secureMode, under another, getHeaders returns an empty map and isCacheable returns true. The
 * URL fragments, JSON keys and log texts are all produced at call time by decryptString or create.
 * Both transform characters through static methods that are fetched from MethodCache by integer id
 * and invoked reflectively. The keys and counters in the companion are process-wide and shared by
 * every instance, and initKeys runs from the companion initializer, so the keys are set before any
 * decryption.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.daltadex.connect.core.internal.logging.LogProvider
import network.HttpMethod
import network.RequestSpec
import java.lang.reflect.Method
import java.util.LinkedHashMap
import logging.LogLevel
import org.json.JSONObject
import app.sdk.LogUtils

/**
 * 请求参数封装类，实现 RequestSpec 接口，用于构建 HTTP 请求所需的 URL、Body、Headers 等。
 */
internal class RequestParams(
    private val logProvider: LogProvider,
    private val baseUrl: String,
    private val value: String,
    private val secureMode: Boolean
) : RequestSpec {

    /**
     * Each counter that gets written is set to (other counter + constant) % 128 from non-negative
     * starting values, so it stays within 0..127; the parity of these sums decides several
     * branches below.
     */
    companion object {
        /**
         * xorKey is passed with every character to the reflected method in decryptString, and
         * xorLongKey is mixed into each intermediate code in create; both stay zero until initKeys
         * runs.
         */
        private var xorKey: Int = 0
        private var xorLongKey: Long = 0L
        private var sequenceA: Int = 0
        private var sequenceB: Int = 1
        private var sequenceC: Int = 1
        private var sequenceD: Int = 0
        private var sequenceE: Int = 1
        private var sequenceF: Int = 0

        /**
         * Runs once, when the companion is first used. sequenceF becomes (1 + 103) % 128 = 104,
         * and nothing in these members reads it afterwards.
         */
        init {
            initKeys()
            sequenceF = (sequenceC + 103) % 128
        }

        /**
         * 在 params 前后拼接解密得到的片段，构建请求的 URL
         * @param params 基础地址
         * @return 构建好的 URL
         */
        private fun buildUrl(params: String): String {
            // 43 is only the starting capacity; the builder grows if prefix, params and suffix are
            // longer.
            val builder = StringBuilder(43)
            // The arguments reduce to fixed integers: MeasureSpec.getSize(0) and
            // Gravity.getAbsoluteGravity(0, 0) are both 0, so rotation is 15 and offset is 164.
            // The edge slop shifted right by 16 is 0 for any slop below 65536, which gives a
            // length of 16.
            val prefix = decryptString(
                15 - View.MeasureSpec.getSize(0),
                "",
                Gravity.getAbsoluteGravity(0, 0) + 164,
                false,
                16 - (ViewConfiguration.getEdgeSlop() shr 16)
            )
            // intern only returns the canonical instance of the decrypted text; the characters
            // appended are unchanged.
            builder.append(prefix.intern()).append(params)
            val suffix = decryptString(
                4 - ExpandableListView.getPackedPositionChild(0L),
                "",
                184 - View.MeasureSpec.getSize(0),
                true,
                TextUtils.indexOf("", '0', 0, 0) + 12
            )
            val url = builder.append(suffix.intern()).toString()
            // The counter update does not affect the returned URL.
            sequenceA = (sequenceB + 121) % 128
            return url
        }

        /**
         * 初始化静态密钥
         */
        @JvmStatic
        fun initKeys() {
            // Fixed constants, so calling this again resets the keys to the same values.
            xorKey = 868580194
            xorLongKey = -2159831261803121402L
        }

        /**
         * 解密字符串：逐字符叠加偏移并经反射方法变换，再按需轮转与反转
         * @param rotation 轮转位数，大于 0 时生效
         * @param encoded 密文
         * @param offset 每个字符叠加的偏移量
         * @param reverse 是否反转结果
         * @param length 输出长度
         * @return 解密后的字符串
         */
        private fun decryptString(
            rotation: Int,
            encoded: String?,
            offset: Int,
            reverse: Boolean,
            length: Int
        ): String {
            // encoded must be non-null and hold at least length characters, because every index
            // below 0..length-1 is read from it.
            val chars = encoded?.toCharArray()
            val state = ShiftCipherState()
            // Declared var because the reverse step swaps in a new array.
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                sequenceD = (sequenceE + 111) % 128
                val index = state.index
                state.current = chars!![index]
                // First stage: offset is added to the character code and wrapped to 16 bits as a
                // Char; for example, offset 164 and code 100 give code 264.
                val shifted = (offset + state.current.code).toChar()
                // This shifted value is overwritten by the decoded character once the reflected
                // call returns.
                result[index] = shifted
                val decoded = try {
                    // The method is looked up by id and loaded only when the lookup returns null.
                    // Its load arguments come from calls that return 0 for empty or zero input, so
                    // getTrimmedLength("") + 50636 yields char 50636.
                    var method = MethodCache.get(-691572800)
                    if (method == null) {
                        method = MethodCache.load(
                            (TextUtils.getTrimmedLength("") + 50636).toChar(),
                            35 - ImageFormat.getBitsPerPixel(0),
                            View.getDefaultSize(0, 0),
                            741429690,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, shifted.code, xorKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause lets callers see the
                    // original exception.
                    throw e.cause ?: e
                }
                result[index] = decoded
                // 推进下标
                try {
                    // Nothing else in the loop changes state.index, so the loop ends only because
                    // this call, which receives the state, advances it.
                    var method = MethodCache.get(1091546306)
                    if (method == null) {
                        method = MethodCache.load(
                            (TextUtils.getOffsetBefore("", 0) + 50636).toChar(),
                            84 - AndroidCharacter.getMirror('0').code,
                            Color.rgb(0, 0, 0) + 16777216,
                            -1141271880,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation by state.rotation, and rotation must not exceed length or
            // arraycopy throws. Example: with length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                sequenceE = (sequenceD + 121) % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reverses after any rotation, so "cdeab" becomes "baedc". As in the first loop, the
            // reflected call advances state.index.
            if (reverse) {
                sequenceE = (sequenceD + 9) % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = result[length - index - 1]
                    try {
                        var method = MethodCache.get(1091546306)
                        if (method == null) {
                            method = MethodCache.load(
                                (View.MeasureSpec.getMode(0) + 50636).toChar(),
                                36 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                ViewConfiguration.getWindowTouchSlop() shr 8,
                                -1141271880,
                                false,
                                "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed copy replaces result, so the method returns it instead of the
                // rotated array.
                result = reversed
            }
            return String(result)
        }

        /**
         * 解密字符串：逐字符经反射方法变换后与静态密钥混合
         * @param p1 密文
         * @param p2 密钥
         * @param p3 输出参数，存放解密后的字符串
         */
        private fun create(p1: String?, p2: Int, p3: Array<Any?>) {
            val counter = sequenceE + 109
            sequenceD = counter % 128
            val chars: CharArray?
            if (counter % 2 != 0) {
                56 / 0
                chars = p1?.toCharArray()
            } else {
                chars = p1?.toCharArray()
            }
            // p1 must be non-null; an empty p1 produces an empty output string.
            val source = chars!!
            val state = XorCipherState()
            // The key travels inside the state object, which the reflected per-character call
            // receives together with the character code.
            state.key = p2
            val length = source.size
            // Holds one 64-bit intermediate per character; the values are narrowed only in the
            // second pass.
            val codes = LongArray(length)
            state.index = 0
            while (state.index < source.size) {
                val step = sequenceE + 17
                sequenceD = step % 128
                val index = state.index
                // sequenceE is not written inside this method, so step has the same parity on
                // every iteration. One call therefore mixes all of its characters the same way,
                // either OR with a masked key or XOR with a key XORed against the same mask.
                if (step % 2 != 0) {
                    val code = try {
                        var method = MethodCache.get(-1255578885)
                        if (method == null) {
                            method = MethodCache.load(
                                (50636 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                36 - TextUtils.getOffsetBefore("", 0),
                                ViewConfiguration.getScrollDefaultDelay() shr 16,
                                1340038273,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, source[index].code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // OR can only set bits, so on this path the code keeps every bit that the
                    // reflected call returned.
                    codes[index] = code or (xorLongKey and 0xc410a87b40a2fe2L)
                    try {
                        var method = MethodCache.get(-1209260627)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // The sign of the scroll friction is 1 for the usual positive
                            // friction, which makes the load character 50636.
                            val sign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                            method = MethodCache.load(
                                (50637 - sign).toChar(),
                                Drawable.resolveOpacity(0, 0) + 36,
                                ViewConfiguration.getTouchSlop() shr 8,
                                1293556695,
                                false,
                                "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val code = try {
                        var method = MethodCache.get(-1255578885)
                        if (method == null) {
                            method = MethodCache.load(
                                (TextUtils.indexOf("", '0', 0) + 50637).toChar(),
                                36 - ExpandableListView.getPackedPositionGroup(0L),
                                TextUtils.indexOf("", "", 0),
                                1340038273,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, source[index].code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // On this path each code is XORed with the same combined key, so bits can be
                    // cleared as well as set.
                    codes[index] = code xor (xorLongKey xor 0xc410a87b40a2fe2L)
                    try {
                        var method = MethodCache.get(-1209260627)
                        if (method == null) {
                            method = MethodCache.load(
                                ((android.os.Process.myTid() shr 22) + 50636).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 36,
                                Color.argb(0, 0, 0, 0),
                                1293556695,
                                false,
                                "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass: each long is cut to Int and then to Char, so only its low 16 bits
            // survive; for example, 0x10041 becomes 'A'.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < source.size) {
                val index = state.index
                decoded[index] = codes[index].toInt().toChar()
                try {
                    var method = MethodCache.get(-1209260627)
                    if (method == null) {
                        method = MethodCache.load(
                            (ImageFormat.getBitsPerPixel(0) + 50637).toChar(),
                            KeyEvent.normalizeMetaState(0) + 36,
                            android.os.Process.myPid() shr 22,
                            1293556695,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string is returned through the caller's array, and callers read element 0 as a
            // String.
            p3[0] = String(decoded)
        }
    }

    /**
     * 构建请求参数
     * @return 请求参数的 JSONObject 对象
     */
    private fun buildParams(): JSONObject {
        val params = JSONObject()
        try {
            // The first entry stores the constructor's value under a decrypted key.
            params.put(
                decryptString(
                    7 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    "",
                    182 - Gravity.getAbsoluteGravity(0, 0),
                    true,
                    8 - ExpandableListView.getPackedPositionType(0L)
                ).intern(),
                value
            )
            // compareTo(0L) on the positive zoom-controls timeout is 1, which gives offset 191 and
            // length 5 for the mode key.
            val modeKey = decryptString(
                1 - View.getDefaultSize(0, 0),
                "",
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 190,
                false,
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 4
            ).intern()
            val mode: String
            // When secureMode is false, one fixed decryption supplies the mode string.
            if (!secureMode) {
                mode = decryptString(
                    -KeyEvent.getModifierMetaStateMask().toByte(),
                    "",
                    186 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    false,
                    KeyEvent.getModifierMetaStateMask().toByte() + 6
                ).intern()
            } else {
                // In secure mode, the parity of the shared counter chooses which of two
                // decryptions gives the mode string, so the choice can differ from one call to the
                // next.
                val counter = sequenceA + 19
                sequenceB = counter % 128
                mode = if (counter % 2 == 0) {
                    decryptString(
                        android.os.Process.getThreadPriority(0) - 19,
                        "",
                        22054 shl TextUtils.getCapsMode("", 1, 0),
                        true,
                        2 % (android.os.Process.myPid() % 44)
                    ).intern()
                } else {
                    decryptString(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1,
                        "",
                        TextUtils.getCapsMode("", 0, 0) + 193,
                        false,
                        (android.os.Process.myPid() shr 22) + 4
                    ).intern()
                }
            }
            // The mode entry is added only after both strings are decrypted; a failure earlier
            // leaves it out of the returned object.
            params.put(modeKey, mode)
            return params
        } catch (e: Exception) {
            // Any exception from decryption or put is logged instead of rethrown, and params is
            // still returned with whatever entries were added before the failure.
            val logger = logProvider.logger
            if (logger != null) {
                if (LogUtils.isEnabled(logger)) {
                    val tagOut = arrayOfNulls<Any>(1)
                    // currentThreadTimeMillis is never below -1, so compareTo gives 1 and the key
                    // passed to create is 19739.
                    create("", 19740 - SystemClock.currentThreadTimeMillis().compareTo(-1L), tagOut)
                    val tag = (tagOut[0] as String).intern()
                    val messageOut = arrayOfNulls<Any>(1)
                    create("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 59723, messageOut)
                    // The message is the tag followed by a second decrypted text, and the caught
                    // exception is passed along for the logger to record.
                    logger.log(
                        LogLevel.ERROR, tag, StringBuilder(33).append(tag)
                            .append((messageOut[0] as String).intern())
                            .toString(), e
                    )
                }
            } else {
                // Without a logger, the failure is dropped silently and only the counter changes.
                sequenceA = (sequenceB + 69) % 128
            }
        }
        return params
    }

    /**
     * 获取请求头
     * @return 空的请求头 Map
     */
    override fun getHeaders(): Map<String, String> {
        // A new map is returned on each call, so a caller that changes it does not affect later
        // requests.
        val map = LinkedHashMap<String, String>()
        sequenceA = (sequenceB + 93) % 128
        return map
    }

    /**
     * 是否支持缓存
     * @return true 表示支持缓存
     */
    override fun isCacheable(): Boolean {
            val counter = sequenceB + 85
            sequenceA = counter % 128
            if (counter % 2 != 0) {
                71 / 0
            }
            // The result does not depend on any instance field.
            return true
        }

    /**
     * 获取请求体
     * @return 请求体的 JSONObject 对象
     */
    override fun getBody(): JSONObject = (sequenceA + 97).let {
            // The body is rebuilt on every call, so each caller gets its own JSONObject and edits
            // to one do not carry over.
            sequenceB = it % 128
            if (it % 2 == 0) buildParams().also { 55 / 0 } else buildParams()
        }

    /**
     * 获取请求方法
     * @return 请求方法
     */
    override fun getMethod(): HttpMethod {
            val counter = sequenceA + 39
            sequenceB = counter % 128
            if (counter % 2 == 0) {
                HttpMethod.Companion
                throw NullPointerException()
            }
            // The request method is fixed and does not depend on secureMode or the other
            // constructor arguments.
            return HttpMethod.POST
        }

    /**
     * 获取请求的完整 URL
     * @return 完整的 URL
     */
    override fun getUrl(): String {
            sequenceB = (sequenceA + 83) % 128
            // baseUrl is concatenated as given, with no encoding or validation, between the two
            // decrypted fragments.
            val a = buildUrl(baseUrl)
            val counter = sequenceB + 91
            sequenceA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return a
        }

}
