/*
 * Reports the outcome of a delivery-status API call for in-app messages back to a caller-supplied
 * callback. The platform calls onResult, which passes the response to handleResponse. When the
 * response carries data and either there is no error or skipCallback is set, each message id in
 * callbacks is first stored as an event row on a background coroutine, and the callback runs once
 * that finishes. In every other case the callback runs at once, with either the given error or a
 * REST_FAILURE built from the HTTP status code. Log text comes from decode and decrypt in the
 * companion, which read key and table state shared by every instance.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.daltadex.connect.core.internal.db.KeyValueDao
import com.daltadex.connect.core.internal.db.InputEvent as SessionRecord
import com.daltadex.connect.core.internal.logging.LogProvider
import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import api.ApiClient
import api.ApiResponse
import api.ResponseHandler
import java.lang.reflect.Method
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogLevel
import app.inapp.model.DeliveryStatus
import app.inapp.model.InAppAction
import app.inapp.model.InAppEvent
import store.MessageStore
import app.sdk.LogUtils

/**
 * Holds one status report: inAppId and timestamp go into every stored row, callbacks is the list
 * of message ids (each must be a String), and eventType is both stored and passed back to the
 * callback.
 */
class RequestWrapper(
    private val inAppId: String,
    private val logProvider: LogProvider,
    private val callbacks: List<Any>,
    private val eventType: DeliveryStatus,
    private val action: InAppAction?,
    private val timestamp: Long,
    private val database: KeyValueDao,
    private val eventStore: ApiClient,
    private val skipCallback: Boolean,
    private val receivedDate: Date,
    private val callback: ((callbacks: List<Any>, eventType: DeliveryStatus, err: ErrorInfo?) -> Unit)?
) : ResponseHandler {
    /**
     * Built once per instance and used as the tag for every log call made by this object.
     */
    private val logTag: String = decode("", true, intArrayOf()).intern()

    /**
     * A non-null response that is not an ApiResponse makes this cast throw ClassCastException
     * before any handling happens.
     */
    override fun onResult(response: Any?, error: ErrorInfo?) {
        handleResponse(response as ApiResponse?, error)
    }

    /**
     * The callback fires at most once per call. The data branch returns early whenever the
     * callback is set, so the fallback at the end only runs when the response or its data is null.
     */
    private fun handleResponse(response: ApiResponse?, error: ErrorInfo?) {
        if (response?.data != null) {
            val logger = logProvider.logger
            if (logger != null) {
                if (error != null) {
                    // Errors are logged whenever a logger exists, but the success line needs
                    // LogUtils.isEnabled as well.
                    logger.log(LogLevel.ERROR, logTag, decrypt("", Color.alpha(0) + 24).intern(), error)
                } else if (LogUtils.isEnabled(logger)) {
                    logger.log(LogLevel.DEBUG, logTag, decode("", true, intArrayOf()).intern(), null)
                }
            }

            // A failed response is passed straight to the callback unless skipCallback is set. In
            // that case, or when there is no error, events are still recorded and the callback
            // gets the same error afterwards.
            val handled = if (!skipCallback && error != null) {
                callback?.invoke(callbacks, eventType, error)
            } else {
                // The lambda runs on the IO dispatcher, so the callback below is called from a
                // background thread and not from the one that delivered the response.
                launchReport { throwable ->
                    if (throwable != null) {
                        logProvider.logger?.log(
                            LogLevel.ERROR,
                            logTag,
                            decode("", false, intArrayOf()).intern(),
                            throwable
                        )
                    }
                    // Any storage failure is only logged. The callback still receives the original
                    // network error, not the throwable.
                    callback?.invoke(callbacks, eventType, error)
                }
                // Forces this branch to yield a non-null Unit, so the early return below always
                // happens on this path.
                Unit
            }
            // handled is null only when callback is null. Then the fallback call below is also a
            // no-op.
            if (handled != null) {
                return
            }
        }
        // Covers a null response or null data. If there is no error either, a REST_FAILURE is
        // built whose message ends with the status code, or "null" when the response itself is
        // null.
        callback?.invoke(
            callbacks,
            eventType,
            error ?: ErrorInfo(
                ErrorType.REST_FAILURE,
                decrypt("", TextUtils.getOffsetBefore("", 0) + 46).intern() + response?.statusCode
            )
        )
    }

    // Records the delivery report for every message on a background scope and reports completion.
    private fun launchReport(onComplete: (Throwable?) -> Unit) {
        // A new scope is created for every report, and it is not tied to any lifecycle, so the
        // work continues even if the caller goes away.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            var failure: Throwable? = null
            try {
                // insertEvent catches its own errors, so only the String cast can throw here. A
                // non-String id stops the loop, skips the remaining ids, and passes the exception
                // to onComplete.
                for (messageId in callbacks) {
                    insertEvent(messageId as String)
                }
            } catch (e: Throwable) {
                failure = e
            }
            // Called exactly once per launch, after the loop ends or is cut short.
            onComplete(failure)
        }
    }

    /**
     * Applies eventType to one stored message. It returns quietly when the store is null or no
     * message has this id, and any exception is caught and logged through logError.
     */
    private fun MessageStore?.applyStatus(messageId: String) {
        this ?: return

        try {
            val message = findMessage(messageId) ?: return
            message.setDeliveryStatus(eventType)
            // Each status stamps its own field with receivedDate. Any status other than the three
            // listed still gets its status set, but no date is stamped and an error is logged.
            when (eventType) {
                DeliveryStatus.DELIVERED -> message.setDeliveredAt(receivedDate)
                DeliveryStatus.READ -> message.setReadAt(receivedDate)
                DeliveryStatus.CLICKED -> {
                    message.setClickedAt(receivedDate)
                    // When the click carries an action, a fresh InAppEvent is filled with a
                    // field-by-field copy of it, stamped with receivedDate and attached to the
                    // message.
                    action?.let { buttonClick ->
                        val inAppClick = InAppEvent()
                        inAppClick.id = buttonClick.id
                        inAppClick.title = buttonClick.title
                        inAppClick.actionType = buttonClick.actionType
                        inAppClick.payload = buttonClick.payload
                        inAppClick.value = buttonClick.value
                        inAppClick.createdAt = receivedDate
                        message.setInAppEvent(inAppClick)
                    }
                }
                else -> {
                    logProvider.logger?.log(
                        LogLevel.ERROR,
                        logTag,
                        decrypt("", 51 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern() + messageId,
                        null
                    )
                }
            }

            val logger = logProvider.logger
            if (logger != null && LogUtils.isEnabled(logger)) {
                logger.log(LogLevel.DEBUG, logTag, decode("", false, intArrayOf()).intern() + messageId, null)
            }

            // Persists the message after status, dates and click event are all set, so a failure
            // during any of those steps skips the update.
            updateMessage(message)
        } catch (e: Throwable) {
            logError(e, messageId)
        }
    }

    /**
     * Writes one row for a message id with the status name and the report timestamp. Exceptions
     * are logged and never rethrown, so one failed id does not stop the loop in launchReport.
     */
    private suspend fun insertEvent(messageId: String) {
        try {
            val rowId = database.insertEntity(
                SessionRecord(
                    inAppId,
                    messageId,
                    StringDecryptor.getStatusName(eventType),
                    timestamp
                )
            )

            // With no logger, or logging disabled, the insert result is not checked at all.
            val logger = logProvider.logger ?: return
            if (!LogUtils.isEnabled(logger)) {
                return
            }

            // A row id of -1 is the DAO's failure signal and is logged as an error that includes
            // the message id.
            if (rowId == -1L) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val length = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 29
                logger.log(LogLevel.ERROR, logTag, decrypt("", length).intern() + messageId, null)
            } else {
                logger.log(LogLevel.DEBUG, logTag, decode("", true, intArrayOf()).intern() + messageId, null)
            }
        } catch (e: Throwable) {
            // Exceptions from building or inserting the row end up here, and are logged together
            // with the throwable.
            logProvider.logger?.log(
                LogLevel.ERROR,
                logTag,
                decrypt("", View.MeasureSpec.getMode(0) + 30).intern() + messageId,
                e
            )
        }
    }

    /**
     * Shared by applyStatus for any exception raised while updating a message.
     */
    private fun logError(e: Throwable, msgId: String) {
        logProvider.logger?.log(
            LogLevel.ERROR,
            logTag,
            decrypt("", 51 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern() + msgId,
            e
        )
    }

    companion object {
        /**
         * Mixed with the cipher keys by XOR in decrypt, and truncated to a char before use.
         */
        private const val KEY_MASK = -0x682e70eaa720410L

        /**
         * Companion state shared by all instances and all threads. decode reads charTable, and
         * decrypt reads the four keys.
         */
        private var charTable: CharArray? = null
        private var cipherKey0 = '\u0000'
        private var cipherKey1 = '\u0000'
        private var cipherKey2 = '\u0000'
        private var cipherKey3 = '\u0000'

        /**
         * Runs once when the companion is first loaded, so the tables are set before any logTag is
         * built.
         */
        init {
            initTables()
        }

        /**
         * Resets the table and keys. Because it is internal, other code in the module can call it
         * again later.
         */
        internal fun initTables() {
            charTable = charArrayOf()
            cipherKey0 = '\u0166'
            cipherKey1 = '\ufdac'
            cipherKey2 = '\u2e21'
            cipherKey3 = '\u6d42'
        }

        // Builds a string from the shared character table; params are offset, length, shift and rotation.
        private fun decode(input: String?, reverse: Boolean, params: IntArray): String {
            // When input is null, the per-character transform step below is skipped entirely.
            val bytes = input?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            val intType = Int::class.javaPrimitiveType
            // If a table is present, every char is first passed through a reflectively loaded
            // method to form a new table. The shared charTable itself is never modified.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val mappedChar = try {
                        var method = MethodCache.find(1623901629)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodCache.load(
                                View.MeasureSpec.getSize(0) + 37,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                135444165, false, "", arrayOf(intType)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in an exception whose cause is the real error.
                        // That cause is rethrown so callers see the original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }

            var chars = CharArray(length)
            // Requires offset plus length to fit within the table, or the copy throws.
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    val index = cursor.position
                    val current = chars[index]
                    val decodedChar = try {
                        // The input byte at each position selects one of two transforms. Each
                        // transform combines the current char with the previously decoded one, so
                        // every output depends on all earlier outputs.
                        if (bytes[index] == 1.toByte()) {
                            var method = MethodCache.find(1660340678)
                            if (method == null) {
                                method = MethodCache.load(
                                    37 - Color.red(0),
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    ViewConfiguration.getTouchSlop() shr 8,
                                    170834622, false, "", arrayOf(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            var method = MethodCache.find(708442943)
                            if (method == null) {
                                method = MethodCache.load(
                                    85 - AndroidCharacter.getMirror('0').code,
                                    View.MeasureSpec.getMode(0).toChar(),
                                    Color.green(0),
                                    1122076743, false, "", arrayOf(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedChar
                    // The cursor is advanced only by the reflected call below, not by this loop,
                    // so the loop ends only if that call moves cursor.position forward.
                    previous = decoded[cursor.position]
                    try {
                        var method = MethodCache.find(1562238029)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodCache.load(
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 37,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1,
                                902147893, false, "", arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }

            // Rotates left by rotation. For example, with length 5, rotation 2 and "abcde", "ab"
            // is copied to index 3 and "cde" to index 0, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reversal runs after rotation, so the two steps cannot be swapped without changing
            // the result.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    reversed[index] = chars[length - index - 1]
                    cursor.position = index + 1
                }
                chars = reversed
            }

            // Lowers every char code by the shift amount. Zero or negative values leave the chars
            // unchanged.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    chars[index] = (chars[index].code - params[2]).toChar()
                    cursor.position = index + 1
                }
            }

            return String(chars)
        }

        // Block cipher over character pairs, 16 rounds per pair.
        private fun decrypt(input: String, length: Int): String {
            // Input is read two chars at a time, so its length must be even, or reading index + 1
            // throws.
            val chars = input.toCharArray()
            val cursor = DecryptCursor()
            val decrypted = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            while (cursor.position < chars.size) {
                val index = cursor.position
                block[0] = chars[index]
                block[1] = chars[index + 1]
                // The sum restarts for each pair and drops by 40503 after every round, so each of
                // the 16 rounds uses a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left char with the sum and a key derived from cipherKey2, and
                    // passes the result to the reflected method along with the right char and
                    // cipherKey3.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (cipherKey2.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        var method = MethodCache.find(932885193)
                        if (method == null) {
                            method = MethodCache.load(
                                37 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                KeyEvent.normalizeMetaState(0).toChar(),
                                -1 - TextUtils.indexOf("", '0'),
                                1598210481, false, "", arrayOf(intType, intType, intType, intType)
                            )
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, cipherKey3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right half is written back before the left half is computed, and the
                    // left half's mixing uses it. Reordering these steps changes the output.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (cipherKey0.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodCache.find(932885193)
                        if (method == null) {
                            method = MethodCache.load(
                                MotionEvent.axisFromString("") + 38,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                TextUtils.indexOf("", "", 0, 0),
                                1598210481, false, "", arrayOf(intType, intType, intType, intType)
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, cipherKey1.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // The sum is updated only after both halves have changed.
                    sum -= 40503
                }
                val position = cursor.position
                decrypted[position] = block[0]
                decrypted[position + 1] = block[1]
                // This reflected call is the only thing that advances the cursor between pairs.
                try {
                    var method = MethodCache.find(1262664554)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodCache.load(
                            38 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            -1 - MotionEvent.axisFromString(""),
                            597346322, false, "", arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must not exceed the input size.
            return String(decrypted, 0, length)
        }
    }
}
