/*
 * Reads chat messages and conversations from the provider that ProviderStore returns, turning the
 * provider's callback API into suspend calls with suspendCancellableCoroutine. Both paging loops
 * use the last item's timestamp as the cursor for the next request, collect ids and log the
 * result. Paging stops on an empty page or when the provider reports no more data. It also stops
 * on a limited connection once the quota is used up. Log texts, the tag and the handle error text
 * are built at runtime by decodeString and decodeErrorText, each of which fills a one-element out
 * array.
 */
package com.daltadex.connect.inapp

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.daltadex.connect.core.internal.logging.LogProvider

import com.daltadex.connect.inapp.Status.Kind as ConnectionLimit
import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import ErrorTypes.ErrorInfo as InAppEventListener
import logging.LogLevel
import app.inapp.model.ChatMessage
import app.inapp.model.Conversation
import app.sdk.LogUtils

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Date

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * The provider store, logger and session are held for the object's lifetime; each request asks the
 * store for a provider again, so a missing provider is handled per call.
 */
class InAppMessageRepositoryImpl constructor(
    private val context: ProviderStore,
    private val logger: LogProvider,
    private val session: InAppSession,
) : InAppMessageHandler {
    private val lock: Mutex = Mutex()
    /**
     * Set once in init and passed as the tag on every log call.
     */
    private val tag: String

    init {
        val out = arrayOfNulls<Any>(1)
        decodeString(
            (17447 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(), "", "",
            1067878421 - TextUtils.getTrimmedLength(""),
            "",
            out,
        )
        // decodeString writes a String into out[0] on every path that does not throw; intern makes
        // equal tags share one instance.
        tag = (out[0] as String).intern()
    }

    /**
     * Reads the provider settings and discards the result, then registers one ErrorInfo (imported
     * here as InAppEventListener) with type INVALID_PARAMETER_VALUE on the given registry.
     */
    override suspend fun handle(callback: InAppListenerRegistry) {
        context.getProvider()?.getSettings()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The sign of the converted degrees (-1, 0 or 1) is added to 61204 to form the seed char
        // passed to decodeString.
        val seed = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 61204).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(seed, "", "", TextUtils.getOffsetAfter("", 0),
            "",
            out)
        val a = InAppEventListener(ErrorType.INVALID_PARAMETER_VALUE, (out[0] as String).intern())
        callback.addListener(a)
    }

    /**
     * Collects every message id for one conversation across pages and logs them at DEBUG; nothing
     * is returned and nothing is logged when the first page is empty.
     */
    private suspend fun fetchAllMessages(conversationId: String, date: Date?, limit: Int) {
        val (receivedMessages, hasNext) = requestMessages(conversationId, date, limit)
        if (receivedMessages.isEmpty()) return
        val list = ArrayList<Any?>()
        list.addAll(receivedMessages.map { it.messageId })
        var cursor = receivedMessages.last().createdAt
        // A limit of 0 or less becomes a remaining quota of 0, which is then passed as the page
        // size. Example: limit 50 with a first page of 20 leaves 30; a second page of 30 leaves 0,
        // and on a limited connection the loop then stops.
        var remaining = if (limit > 0) limit - receivedMessages.size else 0
        var more = hasNext
        // Keeps paging until the provider reports no more data or sends an empty page, or the quota is
        // used up on a limited connection.
        while (more && !(isConnectionLimited() && remaining == 0)) {
            val (page, pageHasNext) = requestMessages(conversationId, cursor, remaining)
            // Once remaining reaches 0 it stays 0, because the positive check fails and the value
            // resets to 0.
            remaining = if (remaining > 0) remaining - page.size else 0
            // An empty page ends the loop before its ids are added or the hasNext flag is read.
            cursor = page.lastOrNull()?.createdAt ?: break
            list.addAll(page.map { it.messageId })
            more = pageHasNext
        }

        val prefix = arrayOfNulls<Any>(1)
        val volume = AudioTrack.getMinVolume()
        decodeString(
            (60782 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(), "", "",
            -1247618940 - (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1),
            "",
            prefix,
        )
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val separator = arrayOfNulls<Any>(1)
        decodeString(
            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(), "", "",
            -1393013007 - ImageFormat.getBitsPerPixel(0),
            "", separator,
        )
        // The log text is the first decoded piece, then the conversation id, then the second
        // decoded piece, then the id list in ArrayList's toString form.
        log(
            (prefix[0] as String).intern() + conversationId + (separator[0] as String).intern() + list,
            level = LogLevel.DEBUG,
        )
    }

    /**
     * True only when the session status and its limit are both non-null and the limit compares
     * equal to LIMITED; a null at either step gives false.
     */
    private fun isConnectionLimited(): Boolean {
        val connected = session.getStatus()?.limit()?.compareTo(ConnectionLimit.LIMITED) == 0
        return connected
    }

    /**
     * Suspends until the provider's callback runs and then resumes with that page and its hasNext
     * flag. A null date is replaced by the current time. A provider error is logged with the
     * conversation id and then thrown from the suspension point. With no provider the result is an
     * empty page with no more data, so callers return early.
     */
    private suspend fun requestMessages(timeId: String, date: Date?, size: Int): Pair<List<ChatMessage>, Boolean> =
        suspendCancellableCoroutine { continuation ->
            val provider = context.getProvider()
            if (provider != null) {
                provider.scheduleMessage(timeId, date ?: Date(), size) { list: List<ChatMessage>, hasMore: Boolean, error: ErrorInfo? ->
                    if (error != null) {
                        val out = arrayOfNulls<Any>(1)
                        decodeErrorText("",
                            56921 - (ViewConfiguration.getJumpTapTimeout() shr 16), out)
                        // The error is logged before resuming, because after resumeWithException
                        // control passes to the caller.
                        log((out[0] as String).intern() + timeId, error, LogLevel.ERROR)
                        continuation.resumeWithException(error)
                    } else {
                        continuation.resume(Pair(list, hasMore))
                    }
                }
            } else {
                continuation.resume(Pair(emptyList(), false))
            }
        }

    /**
     * Works like requestMessages, but for conversations keyed only by date and limit; errors are
     * thrown without logging.
     */
    private suspend fun requestMessagesForDate(date: Date?, limit: Int): Pair<List<Conversation>, Boolean> =
        suspendCancellableCoroutine { continuation ->
            val provider = context.getProvider()
            if (provider != null) {
                provider.showMessage(date ?: Date(), limit, { list: List<Conversation>, hasMore: Boolean, error: ErrorInfo? ->
                    if (error != null) {
                        continuation.resumeWithException(error)
                    } else {
                        continuation.resume(Pair(list, hasMore))
                    }
                })
            } else {
                continuation.resume(Pair(emptyList(), false))
            }
        }

    /**
     * Nothing is logged when the provider has no logger or LogUtils.isEnabled rejects it; the
     * call's value is otherwise unused.
     */
    private fun log(message: String, e: Throwable? = null, level: LogLevel) =
        logger.logger?.takeIf(LogUtils::isEnabled)?.log(level, tag, message, e)

    companion object {
        // These three keys are each XORed with the same 64-bit constant inside decodeString before
        // they are mixed into every output char.
        private var xorKeyLong = -5636479234195825910L
        private var xorKeyInt = -1945320132
        private var xorKeyChar = '\uc53c'

        // Combined with a second constant in decodeErrorText and XORed into every mixed value.
        private val messageKeyLong = -3181118487839461024L

        /**
         * Routes to the conversation id fetch; the key and mask arguments form an opaque predicate
         * that selects between the explicit-argument form and the default-argument form.
         */
        @JvmStatic
        fun dispatchState(key: Int, args: Array<Any?>, noise: Int, mask: Int, jitter: Int, spread: Int, drift: Int): Any? {
            // All terms are Int arithmetic and wrap on overflow. The branch is taken when the
            // expression differs from 1, in which case args must hold four entries; otherwise args
            // must hold two.
            val notMask = mask.inv()
            val lowBits = (drift or notMask).inv()
            val orTerm = key or lowBits
            val notKey = key.inv()
            val andTerm = lowBits or (notMask or notKey).inv()
            val xorTerm = (notMask or key).inv() or (notKey or mask).inv()
            val sum = mask + key + noise + 513088896 * spread + -1342203445 * jitter
            val sumSquared = sum * sum
            val poly = mask * -363642324 - 614971735 + key * -363641282 + orTerm * -1042 + andTerm * 1042 +
                xorTerm * 521 + noise * -363641803 + spread * -2127225984 + jitter * -1080704249 +
                sumSquared * -1523187712
            return if (665020156 * mask + 661520384 + 1303681286 * key + -638661130 * orTerm + 638661130 * andTerm +
                319330565 * xorTerm + 984350720 * noise + -771751936 * spread + 1382285312 * jitter +
                -350355456 * sumSquared + poly * poly * -227409920 != 1
            ) fetchConversationIds(args) else fetchConversationIdsDefault(args)
        }

        @JvmStatic
        private fun fetchConversationIds(args: Array<Any?>): Any? {
            // Expected layout: repository, nullable Date, a Number limit, then the caller's
            // Continuation.
            val repository = args[0] as InAppMessageRepositoryImpl
            val date = args[1] as Date?
            val limit = (args[2] as Number).toInt()
            @Suppress("UNCHECKED_CAST")
            val continuation = args[3] as Continuation<List<String>>
            val block: suspend () -> List<String> = { fetchMessagesPaged(repository, date, limit) }
            // Runs the suspend block on the caller's thread. It returns either the finished list
            // or the coroutine-suspended marker, and the given continuation is resumed later in
            // the second case.
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }

        @JvmStatic
        private fun fetchConversationIdsDefault(args: Array<Any?>): Any? {
            // Builds the four-entry layout from a two-entry one (repository, continuation) and
            // fills in a null date and a limit of 0. The predicate must route this call to
            // fetchConversationIds, or the array would be read as two entries.
            val forwarded = arrayOfNulls<Any>(4)
            forwarded[0] = args[0] as InAppMessageRepositoryImpl
            forwarded[1] = null
            val continuation = args[1] as Continuation<*>
            forwarded[2] = 0
            forwarded[3] = continuation
            val noise = RandomSeedHelper.createMaxSalt()
            val jitter = RandomSeedHelper.createMaxSalt()
            val spread = RandomSeedHelper.createMaxSalt()
            // The local names do not match the parameter slots: jitter is passed as noise, noise
            // as drift, and a fresh salt as jitter.
            return dispatchState(-1477724326, forwarded, jitter, 1477724326, RandomSeedHelper.createMaxSalt(), spread, noise)
        }

        // Returns the ids of all conversations across pages. Conversations with a null or blank id
        // are dropped, duplicate ids are kept, and the cursor is the last item's updatedAt.
        private suspend fun fetchMessagesPaged(context: InAppMessageRepositoryImpl, date: Date?, limit: Int): List<String> {
            val (receivedMessages, hasNext) = context.requestMessagesForDate(date, limit)
            if (receivedMessages.isEmpty()) {
                return emptyList()
            }
            val result = ArrayList<String>()
            receivedMessages.forEach {
                // A null id becomes an empty string, which isBlank rejects, so both cases take the
                // same skip path.
                val id = it.id ?: ""
                if (!id.isBlank()) {
                    result.add(id)
                }
            }
            var cursor = receivedMessages.last().updatedAt
            // The quota rules match fetchAllMessages: limit 0 means remaining 0. Example: limit 10
            // with a first page of 4 leaves 6.
            var remaining = if (limit > 0) limit - receivedMessages.size else 0
            var more = hasNext
            // Keeps paging until the provider reports no more data or sends an empty page, or the quota is
            // used up on a limited connection.
            while (more && !(context.isConnectionLimited() && remaining == 0)) {
                val (page, pageHasNext) = context.requestMessagesForDate(cursor, remaining)
                remaining = if (remaining > 0) remaining - page.size else 0
                // An empty page ends paging before its ids are read.
                cursor = page.lastOrNull()?.updatedAt ?: break
                page.forEach {
                    val id = it.id ?: ""
                    if (!id.isBlank()) {
                        result.add(id)
                    }
                }
                more = pageHasNext
            }

            val out = arrayOfNulls<Any>(1)
            decodeString(
                (14788 - Process.getGidForName("")).toChar(), "", "",
                ViewConfiguration.getScrollBarSize() shr 8,
                "",
                out,
            )
            // Logs the decoded prefix followed by the list, then returns the same list.
            context.log((out[0] as String).intern() + result, level = LogLevel.DEBUG)
            return result
        }

        /** Decodes an obfuscated string into out[0]; the mixing steps are looked up reflectively. */
        @JvmStatic
        private fun decodeString(
            seed: Char,
            valuesText: String,
            keysText: String,
            offset: Int,
            dataText: String,
            out: Array<Any?>,
        ) {
            // keysText needs at least one char and valuesText at least three, because their first
            // and third entries are changed below. Both arrays are copied so the inputs stay
            // unchanged.
            val data = dataText.toCharArray()
            val keyWords = keysText.toCharArray()
            val values = valuesText.toCharArray()
            val state = CipherState()
            val keyWordsCopy = keyWords.copyOf(keyWords.size)
            val mutableValues = values.copyOf(values.size)
            keyWordsCopy[0] = (keyWordsCopy[0].code xor seed.code).toChar()
            mutableValues[2] = (mutableValues[2].code + offset).toChar()
            val dataBuffer = CharArray(data.size)
            state.index = 0
            // Each pass makes one output char at state.index. Two looked-up methods read state to
            // pick two indexes; a third updates state; a fourth makes a replacement value char.
            // state.output then feeds back into the key array.
            while (state.index < data.size) {
                val first = try {
                    // The Method comes from the registry when cached returns one; otherwise
                    // resolve looks it up with the given arguments.
                    var method = MethodRegistry.cached(-1456931461)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        method = MethodRegistry.resolve(
                            37 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            View.getDefaultSize(0, 0).toChar(), TextUtils.getOffsetBefore("", 0), -1041199613,
                            false, "", arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so rethrowing the
                    // cause surfaces the target method's own exception.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodRegistry.cached(-1245580548)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodRegistry.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 37,
                            (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar(),
                            (Process.getThreadPriority(0) + 20) shr 6, -585531004, false, "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The index is taken modulo 4, so keyWordsCopy must have at least four entries.
                val mixed = keyWordsCopy[state.index % 4].code * 32718
                val value = mutableValues[first]
                try {
                    var method = MethodRegistry.cached(1020411364)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            ImageFormat.getBitsPerPixel(0) + 38, KeyEvent.keyCodeFromString("").toChar(),
                            TextUtils.indexOf("", '0', 0) + 1, 1409961628, false, "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, mixed, value.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second key char is read by the state-chosen index, so the returned index
                // must stay within the key array.
                val mixedNext = keyWordsCopy[second].code * 32718
                val valueNext = mutableValues[first]
                val replacement = try {
                    var method = MethodRegistry.cached(-1351666637)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodRegistry.resolve(
                            37 - (Process.myTid() shr 22),
                            ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                            TextUtils.getCapsMode("", 0, 0), -944289973, false, "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, mixedNext, valueNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into both arrays makes each later char depend on every earlier
                // step.
                mutableValues[second] = replacement
                val output = state.output
                keyWordsCopy[second] = output
                val position = state.index
                // The output char is XORed with the data char and three masked keys. The Int and
                // Char keys are cut to 32 and 16 bits before widening, and toChar keeps only the
                // low 16 bits of the result.
                dataBuffer[position] = (output.code.toLong() xor data[position].code.toLong() xor
                    (xorKeyLong xor 0x41f5bf648c0cc53cL) xor
                    (xorKeyInt.toLong() xor 0x41f5bf648c0cc53cL).toInt().toLong() xor
                    (xorKeyChar.code.toLong() xor 0x41f5bf648c0cc53cL).toInt().toChar().code.toLong()).toInt().toChar()
                // The index advances only here, after every use of the current position, because
                // the looked-up methods also read state.index.
                state.index = position + 1
            }
            out[0] = String(dataBuffer)
        }

        /** Decodes the obfuscated error text used when a message page request fails. */
        @JvmStatic
        private fun decodeErrorText(text: String, key: Int, out: Array<Any?>) {
            // Decodes in two passes: the first turns each char code into a Long using state and
            // key, and the second turns each Long back into a char.
            val chars = text.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            // This loop never changes state.index itself; the invoked method must advance it, or
            // the loop would not end.
            while (state.index < chars.size) {
                val position = state.index
                val value = try {
                    var method = MethodRegistry.cached(-965722372)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodRegistry.resolve(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 38,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            KeyEvent.normalizeMetaState(0), -1364701820, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, chars[position].code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Every value is XORed with the same pair of constants, so the mask does not
                // depend on position.
                mixed[position] = value xor (0x234a7f815eaf4eeeL xor messageKeyLong)
                try {
                    var method = MethodRegistry.cached(291297863)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            ViewConfiguration.getWindowTouchSlop() shr 8, 2038737215, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The index is reset so the second pass starts from the first position; it again
            // relies on the same method id to advance it.
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                // toInt then toChar keeps only the low 16 bits of each mixed value.
                result[position] = mixed[position].toInt().toChar()
                try {
                    var method = MethodRegistry.cached(291297863)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            (Process.myPid() shr 22) + 37, (Process.myTid() shr 22).toChar(),
                            KeyEvent.normalizeMetaState(0), 2038737215, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }
    }
}
