/*
 * Worker that builds its name and two log lines from character data decoded at run time. decode
 * walks a slice of the companion's encodedChars and turns each char into a long through methods
 * resolved via ReflectionCache2. Each long is mixed with decodeKey, the index and a per-call key,
 * then narrowed back to a char. The companion init runs initDecoder on class load, ahead of any
 * instance init, so the table and key are set before the first decode. performWork makes two log
 * calls, each pairing a decoded tag with a decoded message.
 */
package com.daltadex.connect.core.internal.worker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.work.WorkerParameters

import com.daltadex.connect.core.DecodeCursor
import com.daltadex.connect.core.ReflectionCache2

import java.lang.reflect.Method

internal class FileLogPurgerWorker(context: Context, params: WorkerParameters) :
    InterruptibleWorker(context, params) {

    /**
     * Decoded once per instance in init and returned unchanged by every workerName call.
     */
    private val decodedWorkerName: String

    init {
        // resolveSizeAndState(0, 0, 0) returns 0, so the name's slice starts at index 0.
        val offset = View.resolveSizeAndState(0, 0, 0)
        val key = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 39063).toChar()
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the length is 13.
        val length = 12 - TextUtils.indexOf("", '0', 0, 0)
        val out = arrayOfNulls<Any>(1)
        decode(offset, key, length, out)
        decodedWorkerName = (out[0] as String).intern()
    }

    /**
     * Updates the shared name counters modulo 128, but the returned value is always
     * decodedWorkerName, whatever they hold.
     */
    override fun workerName(): String {
            val state = (nameFlowIn + 69) % 128
            nameFlowOut = state
            val name = decodedWorkerName
            nameFlowIn = (state + 13) % 128
            return name
        }

    override fun performWork() {
        // A packed position of 0 has the group type, so getPackedPositionChild gives -1 and the
        // first slice starts at offset 0; a positive CPU time makes its length 13.
        val firstOffset = ExpandableListView.getPackedPositionChild(0L) + 1
        val firstKey = (Process.getGidForName("") + 39064).toChar()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val firstLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 12
        val firstOut = arrayOfNulls<Any>(1)
        decode(firstOffset, firstKey, firstLength, firstOut)
        val firstTag = (firstOut[0] as String).intern()
        // makeMeasureSpec(0, 0) and indexOf("", "") are both 0, so the message slice is 13 chars
        // from offset 13.
        val secondOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 13
        val secondKey = (46848 - Gravity.getAbsoluteGravity(0, 0)).toChar()
        val secondLength = TextUtils.indexOf("", "") + 13
        val secondOut = arrayOfNulls<Any>(1)
        decode(secondOffset, secondKey, secondLength, secondOut)
        log(firstTag, (secondOut[0] as String).intern())

        val thirdOffset = Process.myPid() shr 22
        val thirdKey = (39063 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
        val thirdLength = Process.getGidForName("") + 14
        val thirdOut = arrayOfNulls<Any>(1)
        decode(thirdOffset, thirdKey, thirdLength, thirdOut)
        val secondTag = (thirdOut[0] as String).intern()
        // For a tid below 2^22 the offset is 26; getOffsetAfter("", 0) gives key 0, and the length
        // stays 11 while the touch slop is under 256.
        val fourthOffset = 26 - (Process.myTid() shr 22)
        val fourthKey = TextUtils.getOffsetAfter("", 0).toChar()
        val fourthLength = 11 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val fourthOut = arrayOfNulls<Any>(1)
        decode(fourthOffset, fourthKey, fourthLength, fourthOut)
        log(secondTag, (fourthOut[0] as String).intern())
    }

    companion object {
        /**
         * Feeds into every decoded character; set only by initDecoder.
         */
        private var decodeKey: Long = 0L

        // Counters that steer the branch checks below.
        private var nameFlowIn = 0
        private var nameFlowOut = 1
        private var initFlowIn = 1
        private var decodeFlowOut = 0
        private var decodeFlowIn = 1
        private var initFlowOut = 0

        /**
         * Declared lateinit, so any decode before initDecoder would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray

        /**
         * Runs once when the class loads, before any instance init can call decode.
         */
        init {
            initDecoder()
            Color.rgb(0, 0, 0)
            ViewConfiguration.getPressedStateDuration()
            TextUtils.getCapsMode("", 0, 0)
            ViewConfiguration.getMaximumFlingVelocity()
            ViewConfiguration.getZoomControlsTimeout()
            Color.red(0)
            val state = initFlowIn + 33
            initFlowOut = state % 128
            if (state % 2 != 0) {
                val divisionTrap = 41 / 0
            }
        }

        private fun initDecoder() {
            encodedChars = charArrayOf()
            decodeKey = -6862673539961723014L
        }

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset] with [key]
         * through reflectively resolved methods and stores the result in out[0].
         */
        private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            try {
                // cursor.position is the loop index in both passes and only the reflected step
                // method changes it, so each loop ends only if that call advances it.
                val cursor = DecodeCursor()
                // Holds each character's mixed long between the two passes.
                val values = LongArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    // offset + length must stay within encodedChars, or this read throws
                    // ArrayIndexOutOfBoundsException.
                    val encoded = encodedChars[offset + index]
                    // Each method is first looked up by numeric id in ReflectionCache2 and
                    // resolved with its parameter types only when the lookup returns null.
                    var toLongMethod = ReflectionCache2.getCached(316877843)
                    if (toLongMethod == null) {
                        toLongMethod = ReflectionCache2.resolve(
                            (50636 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            AndroidCharacter.getMirror('0').code - 12,
                            Color.red(0),
                            -401272215,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // Invoked with a null receiver on the char code; a result that is not a Long
                    // makes the cast fail.
                    val raw = (toLongMethod as Method).invoke(null, encoded.code) as Long
                    var mixMethod = ReflectionCache2.getCached(61744946)
                    if (mixMethod == null) {
                        mixMethod = ReflectionCache2.resolve(
                            (View.getDefaultSize(0, 0) + 50636).toChar(),
                            Color.blue(0) + 36,
                            -1 - Process.getGidForName(""),
                            -111666872,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // Each value is computed from the raw value, its position, decodeKey and the
                    // caller's key.
                    values[index] =
                        (mixMethod as Method).invoke(null, raw, index.toLong(), decodeKey, key.code) as Long
                    // The second pass uses the same cache id, so both passes advance the cursor
                    // through one step method.
                    var stepMethod = ReflectionCache2.getCached(61679539)
                    if (stepMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        stepMethod = ReflectionCache2.resolve(
                            (50636 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            Drawable.resolveOpacity(0, 0) + 36,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1,
                            -111470135,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                }
                // The second pass keeps only the low 16 bits of each long, via toInt then toChar.
                val chars = CharArray(length)
                // Position is reset so the second pass reads values from index 0.
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    chars[index] = values[index].toInt().toChar()
                    var stepMethod = ReflectionCache2.getCached(61679539)
                    if (stepMethod == null) {
                        stepMethod = ReflectionCache2.resolve(
                            (50635 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 36,
                            View.getDefaultSize(0, 0),
                            -111470135,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                    decodeFlowOut = (decodeFlowIn + 11) % 128
                }
                val decoded = String(chars)
                val state = decodeFlowOut + 69
                decodeFlowIn = state % 128
                if (state % 2 == 0) {
                    val divisionTrap = 82 / 0
                    out[0] = decoded
                    return
                }
                // Callers read the string from out[0], cast it and intern it.
                out[0] = decoded
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so rethrowing the cause
                // surfaces the invoked method's own exception; direct failures such as a bad index
                // have no cause and are rethrown as they are.
                throw e.cause ?: e
            }
        }
    }
}
