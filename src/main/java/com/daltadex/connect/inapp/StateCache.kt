/*
 * Validates an in-app message status report, filters its message IDs against a local store, and
 * hands the remaining IDs to a dispatcher. send checks SDK state and its arguments on the calling
 * thread, then runs deliverInternal on an IO coroutine under a per-instance mutex and passes the
 * result, the action and the callback on to queryMessages. Every failure reaches the callback on
 * the Main dispatcher, paired with the IDs exactly as the caller passed them. The log tag and
 * error texts are built at runtime by two companion decoders, which share charKey and keyTable
 * from initTables and call helpers fetched through MethodCache.
 */
package com.daltadex.connect.inapp

import kotlinx.coroutines.Dispatchers
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.store.AuthStateCheck
import com.daltadex.connect.core.internal.db.KeyValueDao
import com.daltadex.connect.core.internal.db.InputEvent as SessionRecord
import com.daltadex.connect.core.internal.logging.LogProvider
import config.AppConfig
import ErrorTypes.ErrorInfo as ConnectException
import ErrorTypes.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogLevel
import app.inapp.model.DeliveryStatus
import app.inapp.model.InAppAction
import app.sdk.LogUtils
import com.daltadex.connect.inapp.InAppOperationsExtended as EventDispatcher
import com.daltadex.connect.inapp.InAppSender as ChannelRouter
import java.lang.reflect.Method
import kotlin.math.sign

/** Failures that are no SDK error reach the callback as an error of no known type. */
private fun Throwable.toConnectException(): ConnectException = this as? ConnectException ?: ConnectException(null, message)

/**
 * Serves as the ChannelRouter for status updates. Each instance holds its own mutex and tag, so
 * reports are serialized only among calls made on the same instance.
 */
class StateCache(private val logger: LogProvider,
                 private val repository: AppConfig,
                 private val scheduler: AuthStateCheck,
                 private val eventTracker: ConnectionManager,
                 private val database: KeyValueDao,
                 private val dispatcher: EventDispatcher
) : ChannelRouter {

    // Built once per instance by decodeShifted and interned. Every error logged by send uses it.
    private val tag = decodeShifted(
        18 - TextUtils.indexOf("", '0', 0),
        true,
        Color.argb(0, 0, 0, 0) + 172,
        (Process.myTid() shr 22) + 7,
        ""
    ).intern()
    // Allows only one deliverInternal run at a time, so two concurrent sends cannot both check and
    // delete the same stored record.
    private val mutex = Mutex()

    // Returns at once in every case. The callback, if one is given, is only ever called on the
    // Main dispatcher: directly from here when validation fails, otherwise from the IO coroutine's
    // catch blocks or through queryMessages.
    override fun send(messageIds: List<String>,
                                     status: DeliveryStatus,
                                     suppressApplicationCallback: Boolean,
                                     action: InAppAction?,
                                     callback: ((messageIds: List<String>, status: DeliveryStatus, error: ConnectException?) -> Unit)?
    ) {
        // Any exception here, whether from the state checks or from argument validation, goes to
        // the same catch block. No coroutine is started in that case.
        try {

            // These calls run in this order before any argument is looked at, so an uninitialized,
            // unregistered or disconnected SDK is reported before a bad status or empty list.
            scheduler.ensureInitialized()
            scheduler.ensureRegistered()
            eventTracker.checkConnected()

            // Only DELIVERED, READ and CLICKED are accepted. Any other DeliveryStatus fails with
            // INVALID_PARAMETER_VALUE.
            if (status !in listOf(DeliveryStatus.DELIVERED, DeliveryStatus.READ, DeliveryStatus.CLICKED)) {
                throw ConnectException(
                    ErrorType.INVALID_PARAMETER_VALUE,
                    decodeBlocks(intArrayOf(), 13 - ExpandableListView.getPackedPositionForChild(0, 0).sign).intern()
                )
            }

            if(messageIds.isEmpty()){
                throw ConnectException(
                    ErrorType.INVALID_PARAMETER_VALUE,
                    decodeBlocks(intArrayOf(), Color.red(0) + 28).intern()
                )
            }

            // An action may go with one message ID only. Two IDs plus any non-null action are
            // rejected, while any number of IDs with a null action pass.
            if(action != null){
                if(messageIds.size > 1){
                    throw ConnectException(
                        ErrorType.INVALID_PARAMETER_VALUE,
                        decodeBlocks(intArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 35).intern()
                    )
                }
            }

        } catch (ce: Exception) {
            // Logging happens only when a logger exists and LogUtils reports it enabled. The
            // callback below runs either way.
            logger.logger?.takeIf { LogUtils.isEnabled(it) }?.log(
                LogLevel.ERROR,
                tag,
                decodeBlocks(intArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 29).intern(),
                ce
            )
            // A fresh scope on Main delivers the error. The validation failure is already known at
            // this point, so nothing runs on IO.
            CoroutineScope(Dispatchers.Main).launch {
                callback?.invoke(messageIds, status, ce.toConnectException())
            }
            return
        }

        // The remaining work runs off the calling thread. Errors thrown inside this coroutine are
        // caught below and never reach the caller of send.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Only the local filtering runs under the lock. queryMessages runs after the lock
                // is released.
                val eligibleIds = mutex.withLock {
                    deliverInternal(
                        messageIds,
                        status
                    )
                }
                // Receives the filtered IDs, not the originals. From here on, reporting through
                // the callback is left to the dispatcher.
                dispatcher.queryMessages(
                    eligibleIds,
                    status,
                    action,
                    suppressApplicationCallback,
                    callback
                )
            } catch (ce: ConnectException) {
                // An SDK error is passed on unchanged, while any other exception is wrapped by
                // toConnectException first. Both branches report the original messageIds.
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.invoke(messageIds, status, ce)
                }
            } catch (e: Exception) {
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.invoke(messageIds, status, e.toConnectException())
                }
            }
        }
    }

    // Returns the IDs for which deleteEntity gave false, in first-seen order. It throws
    // INVALID_PARAMETER_VALUE when the input is empty, when every entry is blank, or when no ID is
    // left after the store check.
    private suspend fun deliverInternal(messageIds: List<String>, status: DeliveryStatus): List<String> {

        if (messageIds.isEmpty()) {
            throw ConnectException(
                ErrorType.INVALID_PARAMETER_VALUE,
                decodeBlocks(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 28).intern()
            )
        }

        // Drops blank entries and duplicates while keeping first-seen order. For example, a,
        // blank, a, b becomes a, b.
        val sanitizedMessageIds = messageIds
            .filter { it.isNotBlank() }
            .toSet()

        if (sanitizedMessageIds.isEmpty()) {
            val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            throw ConnectException(
                ErrorType.INVALID_PARAMETER_VALUE,
                decodeBlocks(
                    intArrayOf(),
                    (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 24
                ).intern()
            )
        }

        // When there is no current session, orEmpty gives a non-null session ID, so the records
        // below are still built.
        val sessionId = repository.currentSession()?.userSessionId().orEmpty()

        val eligibleMessageIds = mutableListOf<String>()

        // Each record pairs the session, one message ID and the name StringDecryptor gives for the
        // status, so the same ID is checked separately for each session and status.
        sanitizedMessageIds.forEach { messageId ->

            val queuedMessage = SessionRecord(
                sessionId,
                messageId,
                StringDecryptor.getStatusName(status)
            )

            // The cast assumes deleteEntity returns a Boolean. A true result drops the ID and a
            // false result keeps it. For a, b where only a is deleted, the result is b.
            if (!(database.deleteEntity(queuedMessage) as Boolean)) {
                eligibleMessageIds += messageId
            }
        }

        // Fails when every sanitized ID had its record deleted, so queryMessages is never called
        // with an empty list from here.
        if (eligibleMessageIds.isEmpty()) {
            throw ConnectException(
                ErrorType.INVALID_PARAMETER_VALUE,
                decodeBlocks(intArrayOf(), 42 - TextUtils.getOffsetBefore("", 0)).intern()
            )
        }

        return eligibleMessageIds

    }

    companion object {
        /**
         * Shared by all decodeShifted calls and passed, together with each shifted char, to the
         * first reflective helper.
         */
        private var charKey = 0
        /**
         * Mapped element by element through a reflective helper in decodeBlocks to build the round
         * keys. If it is null, decodeBlocks fails.
         */
        private var keyTable: IntArray? = null

        /**
         * Runs when the companion is first used, so the tag of the first StateCache instance
         * already sees these values.
         */
        init {
            initTables()
        }

        /**
         * Internal, so it can be called again to reset both fields to the values they get at class
         * load.
         */
        internal fun initTables() {
            charKey = -302444397
            keyTable = intArrayOf()
        }

        // Decodes a string stored as shifted characters, then optionally rotated and reversed.
        private fun decodeShifted(length: Int, reverse: Boolean, offset: Int, rotation: Int, data: String): String {
            val chars = data.toCharArray()
            val state = CharDecodeState()
            // Each char becomes offset plus its code, then passes through the reflective helper
            // with charKey. The char that helper returns is what gets stored.
            var result = CharArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index except the second reflective call, so
            // the loop ends only if that helper advances it.
            while (state.index < length) {
                val index = state.index
                state.current = chars[index]
                val shifted = (offset + chars[index].code).toChar()
                result[index] = shifted
                val key = charKey
                result[index] = try {
                    var method = MethodCache.find(-1954068100)
                    if (method == null) {
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodCache.load(
                            36 - TextUtils.indexOf("", '0', 0),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            keyTimeout.sign - 1,
                            -480298492,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the helper. This rethrows the underlying
                    // cause so callers see the original exception.
                    throw e.cause ?: e
                }
                try {
                    var method = MethodCache.find(-1155142531)
                    if (method == null) {
                        method = MethodCache.load(
                            36 - TextUtils.indexOf("", '0', 0, 0),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                            -738353403,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation chars. With abcde and rotation 2, copy positions 2 to 4 go
            // to the front and positions 0 and 1 to the end, giving cdeab. A rotation larger than
            // length would make arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reverses the buffer, so with reverse set, cdeab becomes baedc. Here too the index
            // moves forward only through the reflective call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = result[length - index - 1]
                    try {
                        var method = MethodCache.find(-1155142531)
                        if (method == null) {
                            method = MethodCache.load(
                                37 - Color.green(0),
                                ExpandableListView.getPackedPositionForGroup(0).sign.toChar(),
                                View.getDefaultSize(0, 0),
                                -738353403,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Decodes a string stored as pairs of 32-bit words run through a 16-round block cipher.
        private fun decodeBlocks(data: IntArray, length: Int): String {
            // Each two ints in data form one 64-bit block. Each block decodes to four chars, and
            // the result is cut down to length chars, so padding at the end of the last block is
            // dropped.
            val state = BlockDecodeState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            var table = keyTable
            if (table != null) {
                val mapped = IntArray(table.size)
                for (index in table.indices) {
                    val value = table[index]
                    mapped[index] = try {
                        var method = MethodCache.find(1625242224)
                        if (method == null) {
                            method = MethodCache.load(
                                View.resolveSize(0, 0) + 37,
                                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                TextUtils.getOffsetBefore("", 0),
                                134695176,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // Throws if keyTable is null. Otherwise the key buffer has one slot for each keyTable
            // entry.
            val keys = IntArray(table!!.size)
            var source = keyTable
            if (source != null) {
                val mapped = IntArray(source.size)
                for (index in source.indices) {
                    val value = source[index]
                    mapped[index] = try {
                        var method = MethodCache.find(1625242224)
                        if (method == null) {
                            val uptime = SystemClock.elapsedRealtime()
                            val cpuTime = Process.getElapsedCpuTime()
                            method = MethodCache.load(
                                38 - uptime.sign,
                                (1 - cpuTime.sign).toChar(),
                                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                                134695176,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // The round loop reads keys 0 to 15 and the final step reads 16 and 17, so any block
            // needs at least 18 keys.
            System.arraycopy(source, 0, keys, 0, keys.size)
            state.index = 0
            while (state.index < data.size) {
                var index = state.index
                val first = data[index]
                val word0 = (first shr 16).toChar()
                block[0] = word0
                val word1 = first.toChar()
                block[1] = word1
                val word2 = (data[index + 1] shr 16).toChar()
                block[2] = word2
                index++
                val word3 = data[index].toChar()
                block[3] = word3
                // The block's high and low halves rebuild the two ints as they were stored: left
                // from data[i] and right from data[i+1].
                state.left = (word0.code shl 16) + word1.code
                state.right = (word2.code shl 16) + word3.code
                // Reversing the keys here and reversing them back after the block applies them in
                // reverse order for this block only, leaving the same order for the next block.
                BlockDecodeState.reverseKeys(keys)
                // Each round follows a Feistel pattern. The left half is XORed with a round key
                // and passed through mix, a reflective helper produces the new right half from the
                // state and that value, and then the halves swap.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockDecodeState.mix(state.left)
                    val next = try {
                        var method = MethodCache.find(-1837533922)
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodCache.load(
                                37 - View.resolveSize(0, 0),
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                1 - zoomTimeout.sign,
                                -90110362,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap of the last round, then XORs each half with the last two keys
                // before the chars are split out.
                val left = state.left
                state.left = state.right
                val right = state.left
                state.right = left
                val newRight = left xor keys[16]
                state.right = newRight
                val newLeft = right xor keys[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockDecodeState.reverseKeys(keys)
                val position = state.index
                // position is the index of the block's first int, so the block starting at data
                // index 2 writes out[4] to out[7]. An odd data size would read past the end of
                // data.
                out[position * 2] = block[0]
                out[position * 2 + 1] = block[1]
                out[position * 2 + 2] = block[2]
                out[position * 2 + 3] = block[3]
                // This reflective call is the only thing in the loop body that moves state.index
                // forward, so the loop ends only if it does.
                try {
                    var method = MethodCache.find(-2002435975)
                    if (method == null) {
                        method = MethodCache.load(
                            (Process.myTid() shr 22) + 37,
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            ViewConfiguration.getScrollDefaultDelay() shr 16,
                            -528665855,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out, 0, length)
        }
    }
}
