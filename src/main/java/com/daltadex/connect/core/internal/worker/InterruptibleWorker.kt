/*
 * A WorkManager `ListenableWorker` base that runs a subclass's `performWork` on an IO coroutine
 * and reports the outcome through a `ListenableFuture`. Run state is a `RetryStatus` kept behind a
 * `ReentrantLock`. `startWork` runs the work only from IDLE: it marks CONNECTED, prepares the
 * shared application context, runs the work, and finally `resetState` cancels the scope and
 * returns to IDLE. `onStopped` takes the same reset path. Log text comes from companion decoding
 * routines that write into one-element result arrays, and goes out through `log` only when the
 * logger is enabled. The companion counters are process-wide statics shared by every instance and
 * thread, and they are updated without locking.
 */
package com.daltadex.connect.core.internal.worker

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture
import com.daltadex.connect.core.CharCipherState
import com.daltadex.connect.core.CipherState
import com.daltadex.connect.core.ConnectService
import com.daltadex.connect.core.ReflectionCache2
import com.daltadex.connect.core.RetryStatus
import com.daltadex.connect.core.internal.logging.LogProvider
import com.daltadex.connect.core.permute

import components.ComponentHolder
import components.WorkerClient
import components.WorkerContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import app.sdk.LogUtils

import logging.LogLevel

import status.StatusProvider

import java.lang.reflect.Method
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

/**
 * Abstract base for background WebexConnect workers supporting lifecycle management and service availability checks.
 *
 * Provides thread-safe state management, asynchronous coroutine-based execution, and convenient access to
 * [ConnectService] and client context. Subclasses must implement [performWork] for actual task logic.
 *
 * @param context Application context.
 * @param parameters Worker parameters provided by WorkManager.
 */

abstract class InterruptibleWorker(
    context: Context,
    parameters: WorkerParameters,
) : ListenableWorker(context, parameters) {
    /**
     * Process-wide state shared by every worker instance: key fields, counters and the string
     * decoders. None of it is guarded by `stateLock`, so concurrent workers interleave their
     * updates freely.
     */
    companion object {
        /**
         * Both masks are XORed against key fields before use: `XOR_KEY` inside `decodeTag`, and
         * `CHAR_XOR_KEY` with `charKey` in `decodeMessage`.
         */
        private const val XOR_KEY = -0x13a8c8620f160922L
        private const val CHAR_XOR_KEY = -0x39cadcd6a4c9de9cL

        /**
         * Key fields read by the decoders, each filled by `initKeys`. `keyShorts` is never
         * assigned here, so only the `keyBytes` paths have data to read.
         */
        private var keyOffset = 0
        private var keyBase = 0
        private var keyMix = 0
        private var keyBytes: ByteArray? = null
        private var keyShorts: ShortArray? = null
        private var charKey = 0L

        // Sequence counters driving the control flow of the worker and its string decoders.
        private var sequence = 0
        private var sequenceStep = 1
        private var staticSeed = 1
        private var cipherSequence = 0
        private var cipherStep = 1
        private var staticSequence = 0

        /**
         * Combined with a fixed constant and XORed into every value produced by the first pass of
         * `decodeStatusMessage`.
         */
        private var statusKey = -6394738994372806761L
        /**
         * Written only inside the coroutine launched by `startWork`, and only through each other,
         * always reduced modulo 128.
         */
        private var launchSequence = 0
        private var launchStep = 1
        private var statusSequence = 0
        private var statusStep = 1

        /**
         * Runs once when the companion is first used, before any instance can build its
         * `workerTag`, so the key fields are set before the first decode.
         */
        init {
            initKeys()
            staticSequence = (staticSeed + 21) % 128
        }

        /**
         * Reassigns the key fields only. Calling it again from elsewhere in the module resets
         * them, but leaves `keyShorts`, the counters and `statusKey` as they are.
         */
        internal fun initKeys() {
            keyOffset = 460501322
            keyBase = -253102352
            keyMix = 763000157
            keyBytes = byteArrayOf()
            charKey = 3391049403782480079L
        }

        /**
         * Decodes an obfuscated string into the first slot of [result].
         */
        private fun decodeTag(
            seed: Int,
            start: Int,
            mask: Int,
            shift: Short,
            xorKey: Byte,
            result: Array<Any?>,
        ) {
            // `state` carries the index, counters and previous character across the loop.
            // `builder` collects the characters that become `result[0]`.
            val state = CipherState()
            val builder = StringBuilder()
            val base = keyBase
            // The character count comes from a reflected static method taking `start` and
            // `keyBase`. The method is fetched from `ReflectionCache2` by id and resolved from the
            // listed arguments only when the cache returns null.
            var count =
                try {
                    val method =
                        ReflectionCache2.cached(513230126)
                            ?: ReflectionCache2.resolve(
                                (50636 - Color.green(0)).toChar(),
                                36 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                -1 - ImageFormat.getBitsPerPixel(0),
                                -463373484,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            )
                    (method as Method).invoke(null, start, base) as Int
                } catch (e: Throwable) {
                    // `Method.invoke` wraps failures in `InvocationTargetException`, so the
                    // underlying cause is rethrown to keep the real exception type.
                    throw e.cause ?: e
                }
            var flag = 0
            // A count of -1 selects the alternative path. There, the parity of the cipher counter
            // decides whether `flag` becomes 1, and `flag` is later added to the start index.
            if (count == -1) {
                val step = cipherSequence + 27
                cipherStep = step % 128
                if (step % 2 != 0) {
                    flag = 1
                }
            }
            // On the alternative path, the count is re-derived from one key element at an offset
            // computed from `seed` and `keyOffset`. It reads from `keyBytes` when present, and
            // otherwise from `keyShorts`.
            if (flag != 0) {
                var bytes = keyBytes
                if (bytes != null) {
                    val step = cipherStep + 55
                    cipherSequence = step % 128
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    var index = if (step % 2 != 0) 1 else 0
                    while (index < length) {
                        val value = bytes[index]
                        decoded[index] =
                            try {
                                val method =
                                    ReflectionCache2.cached(316818261)
                                        ?: ReflectionCache2.resolve(
                                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 50636).toChar(),
                                            36 - (ViewConfiguration.getScrollBarSize() shr 8),
                                            Color.argb(0, 0, 0, 0),
                                            -401310417,
                                            false,
                                            "",
                                            arrayOf<Class<*>>(Int::class.java),
                                        )
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        index++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = keyBytes!!
                    val offsetKey = keyOffset
                    val offset =
                        try {
                            val method =
                                ReflectionCache2.cached(513230126)
                                    ?: ReflectionCache2.resolve(
                                        (TextUtils.getCapsMode("", 0, 0) + 50636).toChar(),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 37,
                                        KeyEvent.getMaxKeyCode() shr 16,
                                        -463373484,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                                    )
                            (method as Method).invoke(null, seed, offsetKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    // The element and `keyBase` are each unmasked with `XOR_KEY` and truncated,
                    // and their sum is cut to a byte. The resulting count therefore lies in
                    // -128..127.
                    count =
                        ((source[offset].toLong() xor XOR_KEY).toInt().toByte() +
                            (keyBase.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    count =
                        ((keyShorts!![seed + (keyOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt()
                            .toShort() + (keyBase.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // When the count is zero or negative, no characters are produced and `result[0]` ends
            // up as an empty string.
            if (count > 0) {
                // The start index is derived from `seed`, the count and the unmasked `keyOffset`.
                // The loop below mostly walks it backwards.
                state.index = seed + count - 2 + (keyOffset.toLong() xor XOR_KEY).toInt() + flag
                val mix = keyMix
                // The first character is produced by a reflected call on `state`, `mask`, `keyMix`
                // and the builder. Its returned builder then receives `state.current`.
                val output =
                    try {
                        val method =
                            ReflectionCache2.cached(1879773775)
                                ?: ReflectionCache2.resolve(
                                    (50636 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    36 - View.resolveSize(0, 0),
                                    ViewConfiguration.getLongPressTimeout() shr 16,
                                    -1963119563,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                                )
                        (method as Method).invoke(null, state, mask, mix, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                (output as StringBuilder).append(state.current)
                state.previous = state.current
                // A masked copy of `keyBytes` is built here, but it only decides `hasBytes`. The
                // loop itself reads `keyBytes` directly.
                var bytes = keyBytes
                if (bytes != null) {
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val hasBytes = bytes != null
                state.count = 1
                // Every later character is derived from the previous one plus one key element. The
                // loop therefore stops after exactly `count` characters, including the first. For
                // example, a count of 3 runs the loop body twice.
                while (state.count < count) {
                    var step = cipherStep
                    cipherSequence = (step + 75) % 128
                    if (hasBytes) {
                        step += 85
                        cipherSequence = step % 128
                        state.current =
                            if (step % 2 != 0) {
                                // On the odd-step branch, the previous character is shifted right,
                                // and `state.index` is not decremented. On the even branch, the
                                // key value is added, and the index moves back by one.
                                val value = (keyBytes!![state.index].toLong() * -1416602406293473570L).toInt().toByte()
                                (state.previous.code ushr ((value % shift).toByte().toInt() xor xorKey.toInt())).toChar()
                            } else {
                                val value = (keyBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                                (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                            }
                    } else {
                        val value = (keyShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The result is returned through the array slot rather than a return value. Callers
            // read `result[0]` and cast it to `String`.
            result[0] = builder.toString()
        }

        /**
         * Decodes an obfuscated log message into the first slot of [result].
         */
        private fun decodeMessage(
            text: String?,
            key: Int,
            result: Array<Any?>,
        ) {
            // The cipher counter is advanced before anything else. An odd step ends the call with
            // `NullPointerException` before the text is touched.
            val step = cipherStep + 63
            cipherSequence = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // A null `text` becomes a null array passed into `permute.scramble`. What happens then
            // depends on that function.
            val chars = text?.toCharArray()
            val cursor = permute()
            // The scrambled array is keyed by `charKey` unmasked with `CHAR_XOR_KEY` and by the
            // `key` argument. Its first four characters act as a prefix that is mixed into later
            // positions but never returned.
            val decoded = permute.scramble(charKey xor CHAR_XOR_KEY, chars, key)
            cursor.position = 4
            // The loop body never increments `cursor.position`. It advances only through the
            // second reflected call, which receives the cursor.
            while (cursor.position < decoded.size) {
                val current = cursor.position
                cipherSequence = (cipherStep + 29) % 128
                cursor.offset = current - 4
                val offset = cursor.offset
                // Each character from index 4 on is XORed with one of the four prefix characters,
                // chosen by position modulo 4. For example, position 6 pairs with position 2.
                val mixed = (decoded[current].code xor decoded[current % 4].code).toLong()
                val charKeyValue = charKey
                decoded[current] =
                    try {
                        val method =
                            ReflectionCache2.cached(1690444152)
                                ?: ReflectionCache2.resolve(
                                    (50636 - Color.red(0)).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 36,
                                    ViewConfiguration.getScrollBarFadeDuration() shr 16,
                                    -1640751358,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java),
                                )
                        (method as Method).invoke(null, mixed, offset.toLong(), charKeyValue) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                // A second reflected call receives the cursor twice. The loop's progress relies on
                // this call changing `cursor.position`.
                try {
                    val method =
                        ReflectionCache2.cached(-1632907349) ?: run {
                            val length = PointF.length(0.0f, 0.0f)
                            ReflectionCache2.resolve(
                                (50636 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                                Color.alpha(0) + 36,
                                Color.rgb(0, 0, 0) + 16777216,
                                1683878353,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four-character prefix. The scrambled array must hold at least four
            // characters, or this `String` constructor throws `IndexOutOfBoundsException`.
            result[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Decodes an obfuscated status message into the first slot of [result].
         */
        private fun decodeStatusMessage(
            text: String?,
            key: Int,
            result: Array<Any?>,
        ) {
            // Only a non-null `text` is converted. A null `text` fails at the `chars!!` below with
            // `NullPointerException`.
            val chars =
                if (text != null) {
                    statusStep = (statusSequence + 115) % 128
                    text.toCharArray()
                } else {
                    null
                }
            val state = CharCipherState()
            state.key = key
            val length = chars!!.size
            val values = LongArray(length)
            state.position = 0
            // The first pass maps each character code, together with `state`, to a `Long` through
            // a reflected call. A second reflected call then moves `state.position` forward,
            // because the loop does not.
            while (state.position < chars.size) {
                val current = state.position
                statusStep = (statusSequence + 121) % 128
                val value = chars[current]
                val encoded =
                    try {
                        val method =
                            ReflectionCache2.cached(-1255578885) ?: run {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                ReflectionCache2.resolve(
                                    (50636 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 36,
                                    SystemClock.uptimeMillis().compareTo(0L) - 1,
                                    1340038273,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java),
                                )
                            }
                        (method as Method).invoke(null, value.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                // The mask is recomputed for every character from the `statusKey` field, so
                // changing `statusKey` alters all later output.
                values[current] = encoded xor (statusKey xor 0xc410a87b40a2fe2L)
                try {
                    val method =
                        ReflectionCache2.cached(-1209260627) ?: run {
                            val minVolume = AudioTrack.getMinVolume()
                            ReflectionCache2.resolve(
                                (50636 - Drawable.resolveOpacity(0, 0)).toChar(),
                                36 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                ViewConfiguration.getPressedStateDuration() shr 16,
                                1293556695,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each stored `Long` when converting it
            // to a `Char`. It advances through the same reflected call, with the position reset to
            // 0.
            val decoded = CharArray(length)
            state.position = 0
            statusStep = (statusSequence + 103) % 128
            while (state.position < chars.size) {
                val current = state.position
                decoded[current] = values[current].toInt().toChar()
                try {
                    val method =
                        ReflectionCache2.cached(-1209260627)
                            ?: ReflectionCache2.resolve(
                                (50635 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                36 - KeyEvent.normalizeMetaState(0),
                                Color.red(0),
                                1293556695,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Like the other decoders, it writes its output into `result[0]`, and the caller casts
            // and interns it.
            result[0] = String(decoded)
        }
    }

    /**
     * Guards only the instance `state` field. It is reentrant, so code running under it, such as
     * `onStateChanged`, can still call `status()`.
     */
    private val stateLock = ReentrantLock()

    /**
     * Starts as IDLE, which is the only status in which `startWork` runs `performWork`.
     */
    private var state: RetryStatus = RetryStatus.IDLE
    /**
     * Decoded once per instance during construction and interned. It is then used as the log tag
     * for every message this worker emits.
     */
    private val workerTag: String =
        run {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val seed = 342145132 - packedPositionForGroup.compareTo(0L)
            val start = ExpandableListView.getPackedPositionGroup(0L) - 47
            val mask = 577535174 - KeyEvent.keyCodeFromString("")
            val shift = (20 - View.MeasureSpec.getMode(0)).toShort()
            val xorKey = (KeyEvent.keyCodeFromString("") + 115).toByte()
            val result = arrayOfNulls<Any>(1)
            // The arguments are derived from platform calls with fixed inputs, so the same tag is
            // produced each time the class is constructed.
            decodeTag(seed, start, mask, shift, xorKey, result)
            (result[0] as String).intern()
        }
    /**
     * One IO-dispatcher scope per instance. It is never reassigned, so the `cancel()` in
     * `resetState` ends every coroutine launched from it.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Called when the worker is stopped by WorkManager.
     *
     * Logs a message and resets worker status to [RetryStatus.IDLE].
     */
    override fun onStopped() {
        // Called by WorkManager when the work is stopped or cancelled. The superclass call runs
        // first, and then the stop is logged with the worker's name.
        super.onStopped()
        val tag = workerTag
        val name = workerName()
        val result = arrayOfNulls<Any>(1)
        decodeMessage("", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1, result)
        log(
            tag,
            "${name}${(result[0] as String).intern()}",
        )
        // Cancelling the scope here interrupts a `performWork` coroutine that is still running,
        // and moves the status back to IDLE.
        resetState()
        sequence = (sequenceStep + 39) % 128
    }

    /**
     * Performs the actual background work.
     *
     * Subclasses must implement this method.
     */
    protected abstract fun performWork()

    /**
     * Provides a descriptive name of the worker for logging purposes.
     *
     * Subclasses must implement this method.
     */
    protected abstract fun workerName(): String

    /**
     * Accesses the current [WorkerClient] for this worker.
     *
     * @return The worker's client, or null if not set.
     */
    protected fun client(): WorkerClient? {
        // The counter parity decides whether the call throws `NullPointerException` or returns the
        // worker context.
        val step = sequenceStep + 121
        sequence = step % 128
        if (step % 2 != 0) {
            workerContext()
            throw NullPointerException()
        }
        // The client is the object returned by `workerContext()`, so it is null whenever that
        // lookup fails.
        val context = workerContext()
        val next = sequenceStep + 19
        sequence = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return context
    }

    /**
     * Checks whether the service is ready and the device configuration is missing or incomplete.
     *
     * @return True if the service is ready and [isConfigMissing] holds; false otherwise.
     */
    protected fun isServiceReady(): Boolean {
        // All three conditions must hold, in order. The service must exist, `isReady()` must be
        // true, and `isConfigMissing()` must be true. A missing service short-circuits to false
        // without touching the worker context.
        sequenceStep = (sequence + 85) % 128
        val service = service()
        if (service != null) {
            sequenceStep = (sequence + 15) % 128
            if (service.isReady()) {
                sequenceStep = (sequence + 29) % 128
                if (isConfigMissing()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the current worker status (thread-safe).
     *
     * @return Current RetryStatus.
     */
    protected fun status(): RetryStatus {
        // On an even step, the lock is taken and released, and the call throws before reading the
        // state.
        val step = sequence + 67
        sequenceStep = step % 128
        if (step % 2 == 0) {
            stateLock.lock()
            stateLock.unlock()
            throw NullPointerException()
        }
        // The read happens under the lock in try/finally, so the lock is released even if the read
        // throws.
        stateLock.lock()
        val currentState =
            try {
                state
            } finally {
                stateLock.unlock()
            }
        sequenceStep = (sequence + 23) % 128
        return currentState
    }

    /**
     * Updates the worker status.
     *
     * If the status changes, [onStateChanged] is called with the new state.
     *
     * @param newState The new RetryStatus.
     */
    protected fun setState(newState: RetryStatus) {
        sequence = (sequenceStep + 73) % 128
        // The compare and the write happen under one lock, so two callers cannot both see a stale
        // value and both report a change.
        stateLock.withLock {
            // Setting the status it already has does nothing, and in that case `onStateChanged` is
            // not called.
            if (state != newState) {
                val step = sequenceStep + 1
                sequence = step % 128
                state = newState
                // The callback runs before the lock is released, so it sees the new status and no
                // other thread can change it in between.
                onStateChanged(newState)
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Called under the state lock after the worker status changed.
     */
    protected fun onStateChanged(newState: RetryStatus) {
        // Runs with `stateLock` held. Anything added here delays every other `status()` and
        // `setState` caller until it returns.
        sequence = (sequenceStep + 121) % 128
        val step = sequence + 41
        sequenceStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Starts the worker and offloads [performWork] to a separate coroutine.
     *
     * @return ListenableFuture resolving to the worker's result.
     */
    override fun startWork(): ListenableFuture<Result> {
        // The future is completed from inside a coroutine. The value the adapter lambda returns,
        // the `Job`, is used by `CallbackToFutureAdapter` only as a debug tag.
        sequenceStep = (sequence + 87) % 128
        val worker = this
        val future =
            CallbackToFutureAdapter.getFuture { resolver: CallbackToFutureAdapter.Completer<Result> ->
                val job =
                    worker.scope.launch {
                        launchSequence = (launchStep + 125) % 128
                        try {
                            // Only IDLE runs the work. A start that finds RETRYING, CONNECTED or
                            // FAILED logs the current status and completes with `Result.failure`.
                            when (worker.status()) {
                                RetryStatus.IDLE -> {
                                    val startText = arrayOfNulls<Any>(1)
                                    decodeStatusMessage("", TextUtils.getOffsetBefore("", 0) + 33967, startText)
                                    worker.log(
                                        worker.workerTag,
                                        "${worker.workerName()}${(startText[0] as String).intern()}${worker.status().name}",
                                    )

                                    // Mark the worker as running before the work starts
                                    worker.setState(RetryStatus.CONNECTED)
                                    // After the status moves to CONNECTED, a second message is
                                    // logged before the context is prepared.
                                    val lockText = arrayOfNulls<Any>(1)
                                    decodeStatusMessage(
                                        "",
                                        54401 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                        lockText,
                                    )
                                    worker.log(worker.workerTag, "${worker.workerName()}${(lockText[0] as String).intern()}")

                                    // Must run before `performWork`, so that the shared
                                    // application context and the client's status provider are set
                                    // when the subclass code starts.
                                    worker.ensureContext(worker.applicationContext)

                                    // A normal return completes the future with success and empty
                                    // output data. Any `Throwable` from `performWork` completes it
                                    // exceptionally instead.
                                    try {
                                        worker.performWork()

                                        // Complete the future successfully
                                        resolver.set(Result.success(Data.EMPTY))
                                    } catch (throwable: Throwable) {
                                        // Because the exception is caught here, the outer catch
                                        // does not see it, and no error-level log is written for
                                        // failures in `performWork`.
                                        resolver.setException(throwable)
                                    } finally {
                                        // Logs the end of the run whether `performWork` succeeded
                                        // or failed.
                                        val releaseText = arrayOfNulls<Any>(1)
                                        decodeStatusMessage("", 29473 - KeyEvent.getDeadChar(0, 0), releaseText)
                                        worker.log(
                                            worker.workerTag,
                                            "${worker.workerName()}${(releaseText[0] as String).intern()}",
                                        )
                                    }
                                }
                                // The `finally` below also runs after this branch. A rejected
                                // start therefore still moves the status through RETRYING to IDLE
                                // and cancels the shared scope.
                                RetryStatus.RETRYING, RetryStatus.CONNECTED, RetryStatus.FAILED -> {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val busyText = arrayOfNulls<Any>(1)
                                    decodeStatusMessage(
                                        "",
                                        33966 - packedPositionForChild.compareTo(0L),
                                        busyText,
                                    )
                                    worker.log(
                                        worker.workerTag,
                                        "${worker.workerName()}${(busyText[0] as String).intern()}${worker.status().name}",
                                    )
                                    // Completing with failure rather than leaving the future
                                    // pending lets WorkManager finish this attempt.
                                    resolver.set(Result.failure(Data.EMPTY))
                                    launchStep = (launchSequence + 15) % 128
                                }
                            }
                        } catch (throwable: Throwable) {
                            // Reached for failures outside `performWork`, such as a thrown
                            // `status()` or `setState` call, or a decoding or logging error. These
                            // are logged at ERROR with the throwable.
                            val errorText = arrayOfNulls<Any>(1)
                            decodeStatusMessage("", TextUtils.lastIndexOf("", '0') + 12960, errorText)
                            worker.log(
                                worker.workerTag,
                                "${worker.workerName()}${(errorText[0] as String).intern()}",
                                level = LogLevel.ERROR,
                                throwable = throwable,
                            )
                            // Complete the future with failure on exception
                            resolver.setException(throwable)
                        } finally {
                            // Always reset state to IDLE
                            worker.resetState()
                        }
                        val step = launchSequence + 15
                        launchStep = step % 128
                        if (step % 2 == 0) {
                            throw NullPointerException()
                        }
                    }
                sequence = (sequenceStep + 21) % 128
                // The job becomes the adapter's debug tag. The future itself is completed only
                // through `resolver`.
                job
            }
        sequenceStep = (sequence + 47) % 128
        return future
    }

    /**
     * Returns the shared [WorkerContext] for accessing AppConfig and LogProvider.
     *
     * Returns null if it cannot be obtained.
     */
    fun workerContext(): WorkerContext? {
        // Any `Exception` from `WorkerContext.current()`, or from the even-step branch, is turned
        // into null, so callers must handle a missing context.
        val step = sequence + 41
        sequenceStep = step % 128
        return try {
            if (step % 2 != 0) {
                WorkerContext.current()
            } else {
                WorkerContext.current()
                throw ArithmeticException("/ by zero")
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Provides access to the [ConnectService] if available.
     */
    protected fun service(): ConnectService? {
        // The service comes from `ComponentHolder.instance().connectService()` on every call, and
        // nothing is cached in the worker.
        sequence = (sequenceStep + 107) % 128
        val service: ConnectService? =
            ComponentHolder
                .instance()
                .connectService()
        val step = sequence + 33
        sequenceStep = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return service
    }

    /**
     * Provides access to the LogProvider for logging purposes.
     */
    protected fun logProvider(): LogProvider {
        // `LogProvider.create()` is called on every use, and `log` calls this once per message.
        sequence = (sequenceStep + 55) % 128
        val provider: LogProvider = LogProvider.create()
        val step = sequence + 97
        sequenceStep = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return provider
    }

    /**
     * The holder's application context is set only when it is still null. The first worker to run
     * wins, and later calls leave it unchanged.
     */
    private fun ensureContext(context: Context) {
        sequence = (sequenceStep + 19) % 128
        // Storing `context.applicationContext` rather than the passed context keeps the holder on
        // the application-wide context.
        if (ConnectService.ConnectHolder.applicationContext == null) {
            ConnectService.ConnectHolder.applicationContext = context.applicationContext
        }
        // Without a client, or when the client has no status provider, no refresh happens and the
        // method just returns.
        val client = client()
        if (client != null) {
            sequenceStep = (sequence + 75) % 128
            val statusProvider = client.statusProvider()

            // Refresh the status provider of the current client.
            if (statusProvider != null) {
                sequence = (sequenceStep + 87) % 128
                // The status provider is reset to `StatusProvider.defaultStatus()` before each run
                // of `performWork`.
                statusProvider.refresh(StatusProvider.defaultStatus())
            }
        }
    }

    /**
     * Does nothing when the status is already IDLE. Otherwise it passes through RETRYING, cancels
     * the scope if it is still active, and ends at IDLE. Each `setState` call fires
     * `onStateChanged`.
     */
    private fun resetState() {
        val runningState = status() != RetryStatus.IDLE
        if (runningState) {
            sequenceStep = (sequence + 107) % 128
            // RETRYING is set before the cancel, so a start that checks the status meanwhile sees
            // a busy status rather than IDLE.
            setState(RetryStatus.RETRYING)
            if (scope.isActive) {
                sequence = (sequenceStep + 49) % 128
                scope.cancel()
            }
            // Ends at IDLE even when the scope was already inactive, so a reset always leaves a
            // non-IDLE status at IDLE.
            setState(RetryStatus.IDLE)
        }
    }

    /**
     * Reports the configuration as missing unless a worker context, app config and device info all
     * exist, the device info does not report itself missing, and its serial is not blank.
     */
    private fun isConfigMissing(): Boolean {
        val step = sequence + 85
        sequenceStep = step % 128
        val context = workerContext()
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // A missing worker context counts as missing configuration, so `isServiceReady` returns
        // true whenever the service is ready.
        if (context == null) {
            return true
        }
        // A null app config or null device info falls through to the final `return true`.
        val appConfig = context.appConfig()
        if (appConfig != null) {
            val deviceConfig = appConfig.deviceInfo()
            if (deviceConfig != null) {
                if (deviceConfig.isMissing()) {
                    sequenceStep = (sequence + 89) % 128
                    return true
                }
                // `isBlank()` also treats an empty or whitespace-only serial as missing.
                if (deviceConfig.serial().isBlank()) {
                    return true
                }
                val next = sequence + 91
                sequenceStep = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return false
            }
        }
        return true
    }

    /**
     * Messages default to DEBUG with no throwable. Error paths pass `LogLevel.ERROR` and the
     * caught exception.
     */
    fun log(
        tag: String,
        message: String,
        level: LogLevel = LogLevel.DEBUG,
        throwable: Throwable? = null,
    ) {
        sequenceStep = (sequence + 99) % 128
        // A missing logger silently drops the message.
        val logger = logProvider().logger
        if (logger != null) {
            val step = sequenceStep + 109
            sequence = step % 128
            if (step % 2 != 0) {
                LogUtils.isEnabled(logger)
                throw NullPointerException()
            }
            // Only an enabled logger receives the message, and the level, tag, message and
            // throwable are forwarded unchanged.
            if (LogUtils.isEnabled(logger)) {
                logger.log(level, tag, message, throwable)
                sequence = (sequenceStep + 27) % 128
            }
        }
    }
}
