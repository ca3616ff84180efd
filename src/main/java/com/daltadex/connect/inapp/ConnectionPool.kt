/*
 * Runs a repeating timer on the main looper. start posts a runnable that waits 90 seconds, logs a
 * debug line, notifies the current TickListener and reposts itself, and this repeats until stop
 * removes it. The tag and log messages are built at runtime by two private decoders in the
 * companion. Each decoder walks a char array with a cursor object and calls helper methods fetched
 * through ReflectionBridge. All logging goes through log, which drops messages when no logger is
 * available.
 */
package com.daltadex.connect.inapp

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.daltadex.connect.core.internal.logging.LogProvider
import logging.LogLevel
import app.sdk.LogUtils
import java.lang.reflect.Method

/**
 * Schedules a periodic tick on the main thread and forwards it to the listener.
 */
internal class ConnectionPool(
    private val context: Context,
    private val logProvider: LogProvider
) {

    /**
     * Decoded once per instance at construction. The length argument is computed from a
     * ViewConfiguration value at runtime and limits how many decoded chars are kept.
     */
    private val tag = decodeBlock("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19).intern()

    /**
     * Called once per tick, always on the main thread because the handler is bound to the main
     * looper.
     */
    interface TickListener {
        fun onTick()
    }

    /**
     * The first delay after start and the gap between ticks both use this value. postDelayed
     * counts uptime, so time the device spends in deep sleep does not count toward the 90 seconds.
     */
    private val intervalMillis: Long = 90_000L
    /**
     * Bound to the main looper, so tickRunnable and therefore onTick run on the main thread
     * whichever thread calls start.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var listener: TickListener? = null

    private fun log(message: String, level: LogLevel, throwable: Throwable?) {
        // Returns silently when the provider has no logger. Otherwise the message is written only
        // if LogUtils.isEnabled accepts the logger.
        val logger = logProvider.logger ?: return
        if (LogUtils.isEnabled(logger)) {
            logger.log(level, tag, message, null)
        }
    }

    private val tickRunnable = object : Runnable {
        override fun run() {
            log(
                decodeStream(
                    TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f).toChar(),
                    "",
                    "",
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 2049243177,
                    ""
                ).intern(),
                LogLevel.DEBUG,
                null
            )
            // The listener is read again on each tick, so setListener takes effect on the next
            // tick. A null listener skips the callback, but the chain keeps running.
            getListener()?.onTick()
            // Rescheduling after the callback keeps the cycle going. If stop is called from inside
            // onTick, this repost schedules the tick again. An exception from onTick leaves run
            // before this line.
            handler.postDelayed(this, intervalMillis)
        }
    }

    fun setListener(listener: TickListener?) {
        this.listener = listener
    }

    fun getListener(): TickListener? = listener

    fun start() {
        log(decodeBlock("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 33).intern(), LogLevel.DEBUG, null)
        // Each call starts another chain, so calling start twice without stop doubles the tick
        // rate.
        handler.postDelayed(tickRunnable, intervalMillis)
    }

    fun stop() {
        log(decodeBlock("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 32).intern(), LogLevel.DEBUG, null)
        // removeCallbacks drops every pending post of tickRunnable, so one stop ends all chains
        // started by repeated start calls.
        handler.removeCallbacks(tickRunnable)
    }

    companion object {

        // Round keys of the block decoder
        private const val BLOCK_KEY_0 = '\u8e04'
        private const val BLOCK_KEY_1 = '\ubb1a'
        private const val BLOCK_KEY_2 = '\u5634'
        private const val BLOCK_KEY_3 = '\u9d98'

        // 0xf97d18f1558dfbf0 as a signed long
        private const val BLOCK_MASK = -0x682e70eaa720410L

        // Keys of the stream decoder
        private const val STREAM_KEY = 4752915420326708540L
        private const val STREAM_SEED = -1945320132
        private const val STREAM_SALT = '\u6de1'
        private const val STREAM_MASK = 0x41f5bf648c0cc53cL

        /**
         * Decodes an obfuscated string with a 16-round block cipher over pairs of chars.
         */
        private fun decodeBlock(encoded: String, length: Int): String {
            // Each outer pass reads two chars at cursor.index, so the input length must be even or
            // source[cursor.index + 1] throws.
            val source = encoded.toCharArray()
            val cursor = BlockCursor()
            val result = CharArray(source.size)
            cursor.index = 0
            val block = CharArray(2)
            try {
                while (cursor.index < source.size) {
                    block[0] = source[cursor.index]
                    block[1] = source[cursor.index + 1]
                    // sum starts at 58224 and drops by 40503 each round. Both half-updates within
                    // a round use the same sum.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val low = block[0]
                        // Fetched by id and resolved with a four-int signature only when lookup
                        // returns null. The second half-update uses the same id.
                        var firstStep = ReflectionBridge.lookup(932885193)
                        if (firstStep == null) {
                            firstStep = ReflectionBridge.resolve(
                                37 - PointF.length(0f, 0f).compareTo(0f),
                                (TextUtils.indexOf("", '0') + 1).toChar(),
                                SystemClock.uptimeMillis().compareTo(0L) - 1,
                                1598210481, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // The new second char is computed from its old value, the first char mixed
                        // with sum and a masked key, the first char shifted right by 5, and
                        // BLOCK_KEY_1.
                        block[1] = (firstStep as Method).invoke(
                            null,
                            block[1].code,
                            (low.code + sum) xor ((low.code shl 4) + (BLOCK_KEY_0.code.toLong() xor BLOCK_MASK).toInt().toChar().code),
                            low.code ushr 5,
                            BLOCK_KEY_1.code
                        ) as Char

                        val high = block[1]
                        var secondStep = ReflectionBridge.lookup(932885193)
                        if (secondStep == null) {
                            secondStep = ReflectionBridge.resolve(
                                37 - View.resolveSizeAndState(0, 0, 0),
                                View.resolveSize(0, 0).toChar(),
                                TextUtils.indexOf("", "", 0, 0),
                                1598210481, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // Uses the freshly updated second char, so the two half-updates within a
                        // round must stay in this order.
                        block[0] = (secondStep as Method).invoke(
                            null,
                            block[0].code,
                            (high.code + sum) xor ((high.code shl 4) + (BLOCK_KEY_2.code.toLong() xor BLOCK_MASK).toInt().toChar().code),
                            high.code ushr 5,
                            BLOCK_KEY_3.code
                        ) as Char
                        sum -= 40503
                        round++
                    }
                    // Decoded pairs go back to the same positions, so result has the same size as
                    // source.
                    result[cursor.index] = block[0]
                    result[cursor.index + 1] = block[1]
                    // The loop never increments index itself. It depends on this reflective call,
                    // which receives the cursor twice, to move cursor.index forward.
                    var advance = ReflectionBridge.lookup(1262664554)
                    if (advance == null) {
                        advance = ReflectionBridge.resolve(
                            37 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getScrollFriction().compareTo(0f) - 1).toChar(),
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1,
                            597346322, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException.
                // Rethrowing the cause passes the original error to callers.
                throw e.cause ?: e
            }
            // Only the first length chars are returned, so length must not exceed the input size.
            return String(result, 0, length)
        }

        /**
         * Decodes an obfuscated string with a keyed stream cipher.
         */
        private fun decodeStream(mix: Char, table: String, key: String, offset: Int, data: String): String {
            val source = data.toCharArray()
            val keyChars = key.toCharArray()
            val tableChars = table.toCharArray()
            val cursor = StreamCursor()
            // key needs at least one char and table at least three, because index 0 and index 2
            // are changed before the loop. toCharArray copies, so the caller's strings stay
            // unchanged.
            keyChars[0] = (keyChars[0].code xor mix.code).toChar()
            tableChars[2] = (tableChars[2].code + offset).toChar()
            val result = CharArray(source.size)
            cursor.index = 0
            try {
                while (cursor.index < source.size) {
                    var tableIndexStep = ReflectionBridge.lookup(-1456931461)
                    if (tableIndexStep == null) {
                        tableIndexStep = ReflectionBridge.resolve(
                            TextUtils.getCapsMode("", 0, 0) + 37,
                            (1 - AudioTrack.getMaxVolume().compareTo(0f)).toChar(),
                            PointF.length(0f, 0f).compareTo(0f),
                            -1041199613, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // tableIndex and keyIndex come from the cursor state and are used directly as
                    // array indices, so they must fall within table and key.
                    val tableIndex = (tableIndexStep as Method).invoke(null, cursor) as Int

                    var keyIndexStep = ReflectionBridge.lookup(-1245580548)
                    if (keyIndexStep == null) {
                        keyIndexStep = ReflectionBridge.resolve(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 36,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            Drawable.resolveOpacity(0, 0),
                            -585531004, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val keyIndex = (keyIndexStep as Method).invoke(null, cursor) as Int

                    // Key chars are taken in turn by index modulo 4, so key needs four chars
                    // unless data is shorter than that.
                    val scaled = keyChars[cursor.index % 4].code * 32718
                    val entry = tableChars[tableIndex]
                    // This call changes the cursor using the scaled key char and the table entry.
                    // cursor.current, read below, depends on that change.
                    var updateStep = ReflectionBridge.lookup(1020411364)
                    if (updateStep == null) {
                        updateStep = ReflectionBridge.resolve(
                            36 - TextUtils.indexOf("", '0', 0, 0),
                            Color.green(0).toChar(),
                            -1 - Process.getGidForName(""),
                            1409961628, false, "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (updateStep as Method).invoke(null, cursor, scaled, entry.code)

                    val weighted = keyChars[keyIndex].code * 32718
                    val swapped = tableChars[tableIndex]
                    var mixStep = ReflectionBridge.lookup(-1351666637)
                    if (mixStep == null) {
                        mixStep = ReflectionBridge.resolve(
                            (KeyEvent.getMaxKeyCode() shr 16) + 37,
                            (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                            Process.myTid() shr 22,
                            -944289973, false, "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // Writes to table at keyIndex, not tableIndex, so later passes see the changed
                    // table.
                    tableChars[keyIndex] = (mixStep as Method).invoke(null, weighted, swapped.code) as Char

                    val current = cursor.current
                    // cursor.current is fed back into key at keyIndex, so each output char depends
                    // on earlier passes.
                    keyChars[keyIndex] = current
                    val position = cursor.index
                    // The output is cursor.current xor the input char xor a constant folded from
                    // the STREAM_ constants, each combined with STREAM_MASK. Only the low 16 bits
                    // survive the final toChar.
                    result[position] = (
                        (current.code xor source[position].code).toLong()
                            xor (STREAM_KEY xor STREAM_MASK)
                            xor (STREAM_SEED.toLong() xor STREAM_MASK).toInt().toLong()
                            xor (STREAM_SALT.code.toLong() xor STREAM_MASK).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                    // Unlike decodeBlock, this loop advances the cursor itself, one char per pass.
                    cursor.index = position + 1
                }
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException the same way decodeBlock does.
                throw e.cause ?: e
            }
            // The output length always equals the data length.
            return String(result)
        }
    }

}
