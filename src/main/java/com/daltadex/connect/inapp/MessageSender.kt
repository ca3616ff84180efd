/*
 * Sends chat requests, messages, subscriptions, retry schedules and acknowledgements by running
 * each through one guard sequence: log the input, check initialization, registration and
 * connectivity, then hand off to the event dispatcher. Results from the dispatcher are posted to
 * the main thread through small companion helpers. Any ErrorInfo thrown by the guards is logged at
 * error level and reported back through the caller's callback. Logging, subscription and list
 * delivery all pass through dispatchState, which picks one of three handlers by an arithmetic
 * route and unpacks an untyped argument array. Log prefixes and the instance tag come from two
 * companion decoders that read shared static cipher fields.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.ImageFormat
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
import app.store.AuthStateCheck
import com.daltadex.connect.inapp.InAppOperations as MessageQueue
import com.daltadex.connect.inapp.InAppOperationsExtended as EventDispatcher
import com.daltadex.connect.core.internal.logging.LogProvider
import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogLevel
import app.inapp.model.ChatMessage
import app.inapp.model.Conversation
import app.inapp.model.ConversationType
import app.sdk.LogUtils
import java.lang.reflect.Method
import java.util.Date

/**
 * Sends chat messages and queue operations through the auth, connection, and dispatch layers.
 */
class MessageSender(
    private val logProvider: LogProvider,
    private val authStateCheck: AuthStateCheck,
    private val connectionManager: ConnectionManager,
    private val eventDispatcher: EventDispatcher,
) : MessageQueue {

    /**
     * Set once in init and used by logFailure as the tag of every log entry this instance writes.
     */
    private val tag: String

    init {
        // Decoder inputs are derived from platform values; shifting a value below 65536 right by
        // 16 gives 0, so with a tap timeout in that range length is 12.
        val length = 12 - (ViewConfiguration.getTapTimeout() shr 16)
        val offset = 152 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // compareTo yields -1, 0 or 1, so rotation is 4 to 6, and a positive zoom timeout gives 6.
        val rotation = zoomControlsTimeout.compareTo(0L) + 5
        val out = arrayOfNulls<Any>(1)
        decodeString(length, false, offset, rotation, "", out)
        // decodeString leaves its result at index 0 of the array; interning lets equal tags share
        // one String instance.
        tag = (out[0] as String).intern()
    }

    /**
     * Logs the conversation JSON, runs the guards, validates the conversation id through
     * cancelRequest, then sends. Both the dispatcher result and a guard failure are posted to
     * Dispatchers.Main, so the callback runs after this method has returned.
     */
    override fun sendRequest(conversation: Conversation, function: Function2<Conversation?, ErrorInfo?, Unit>?) {
        val json = conversation.toJson()
        // 39 is only an initial capacity; the builder grows if the decoded prefix plus the JSON is
        // longer.
        val builder = StringBuilder(39)
        val length = 23 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        // compareTo returns 1 for a positive CPU time, making offset 142; a zero time gives 141.
        val offset = elapsedCpuTime.compareTo(0L) + 141
        val rotation = Process.getGidForName("") + 22
        val out = arrayOfNulls<Any>(1)
        decodeString(length, true, offset, rotation, "", out)
        // logMessage hands the line to dispatchState with DEBUG level and no throwable.
        logMessage(this, builder.append((out[0] as String).intern()).append(json).toString())
        try {
            // The guards run in order; if one throws ErrorInfo, the remaining checks and the send
            // are skipped and the catch block reports the error.
            authStateCheck.ensureInitialized()
            authStateCheck.ensureRegistered()
            connectionManager.checkConnected()
            // cancelRequest throws ErrorInfo with INVALID_PARAMETER_VALUE when the id is null or
            // blank, and this catch block reports that like a failed guard.
            cancelRequest(conversation)
            // The dispatcher's result is posted to the main thread by launchDispatch rather than
            // invoked on whatever thread the dispatcher calls back on.
            eventDispatcher.sendRequestWithCallback(conversation) { result, error ->
                launchDispatch(function, result, error)
            }
        } catch (error: ErrorInfo) {
            // The four slots follow the layout logFailure casts: sender, message, level,
            // throwable. Any other layout would fail those casts.
            val args = arrayOfNulls<Any>(4)
            args[0] = this
            val message = error.message
            val errorBuilder = StringBuilder(42)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // For any non-negative thread time compareTo(-1L) is 1, giving 26.
            val errorLength = 27 - currentThreadTimeMillis.compareTo(-1L)
            val errorOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 143
            val errorRotation = 7 - TextUtils.getOffsetAfter("", 0)
            val errorOut = arrayOfNulls<Any>(1)
            decodeString(errorLength, true, errorOffset, errorRotation, "", errorOut)
            args[1] = errorBuilder.append((errorOut[0] as String).intern()).append(message).toString()
            args[2] = LogLevel.ERROR
            args[3] = error
            val first = RandomSeedHelper.createMaxSalt()
            val second = RandomSeedHelper.createMaxSalt()
            // Three createMaxSalt values and a fixed selector and mask feed dispatchState's route
            // formula, and the argument array has the layout logFailure reads.
            dispatchState(RandomSeedHelper.createMaxSalt(), -1243810963, 1243810965, second, first, RandomSeedHelper.createMaxSalt(), args)
            // A fresh main-thread scope per failure delivers the original conversation and the
            // error once the main thread runs it.
            CoroutineScope(Dispatchers.Main).launch {
                function?.invoke(conversation, error)
            }
            return
        }
    }

    /**
     * Only validates the id. A null conversation or null id becomes an empty string, which
     * requireNonBlank rejects by throwing ErrorInfo; a non-blank id returns with no further
     * effect.
     */
    override fun cancelRequest(conversation: Conversation?) {
        val id = (conversation?.id ?: "")
        requireNonBlank(id)
    }

    /**
     * Same guard sequence as sendRequest, with the payload itself required to be non-blank; a
     * failure reaches the callback with a null conversation.
     */
    override fun sendMessage(payload: String, function: Function2<Conversation?, ErrorInfo?, Unit>?) {
        val builder = StringBuilder(40)
        val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 24
        // Color.blue(0) is 0, so shift is 72.
        val shift = (72 - Color.blue(0)).toByte()
        val out = arrayOfNulls<Any>(1)
        decodeBytes(length, "", shift, out)
        logMessage(this, builder.append((out[0] as String).intern()).append(payload).toString())
        try {
            authStateCheck.ensureInitialized()
            authStateCheck.ensureRegistered()
            connectionManager.checkConnected()
            // Checked after the guards, so an uninitialized or disconnected state is reported
            // ahead of a blank payload.
            requireNonBlank(payload)
            eventDispatcher.sendMessageWithCallback(payload) { result, error ->
                launchCollectAlt(function, result, error)
            }
        } catch (error: ErrorInfo) {
            val args = arrayOfNulls<Any>(4)
            args[0] = this
            val message = error.message
            val errorBuilder = StringBuilder(41)
            // normalizeMetaState(0) has no meta bits to change and returns 0, giving 25.
            val errorLength = KeyEvent.normalizeMetaState(0) + 25
            val errorOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 142
            val errorRotation = 9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val errorOut = arrayOfNulls<Any>(1)
            decodeString(errorLength, true, errorOffset, errorRotation, "", errorOut)
            args[1] = errorBuilder.append((errorOut[0] as String).intern()).append(message).toString()
            args[2] = LogLevel.ERROR
            args[3] = error
            val first = RandomSeedHelper.createMaxSalt()
            val second = RandomSeedHelper.createMaxSalt()
            dispatchState(RandomSeedHelper.createMaxSalt(), -1243810963, 1243810965, second, first, RandomSeedHelper.createMaxSalt(), args)
            CoroutineScope(Dispatchers.Main).launch {
                // No conversation exists on this path, so the callback receives null beside the
                // error.
                function?.invoke(null, error)
            }
            return
        }
    }

    /**
     * Delegates entirely to dispatchState with a three-slot array matching subscribeInternal's
     * casts: sender, conversation, callback.
     */
    override fun subscribe(conversation: Conversation, function: Function2<Conversation?, ErrorInfo?, Unit>?) {
        val args = arrayOf<Any?>(this, conversation, function)
        val first = RandomSeedHelper.createMaxSalt()
        val second = RandomSeedHelper.createMaxSalt()
        dispatchState(RandomSeedHelper.createMaxSalt(), -315510025, 315510025, second, first, RandomSeedHelper.createMaxSalt(), args)
    }

    /**
     * Logs all four query inputs, runs the guards, then asks the dispatcher to schedule the retry.
     * List results reach the caller through forwardList and dispatchState; guard failures produce
     * an empty list with flag false.
     */
    override fun scheduleRetry(
        date: Date,
        count: Int,
        function: Function3<List<*>, Boolean, ErrorInfo?, Unit>?,
        reference: String?,
        type: ConversationType?
    ) {
        val builder = StringBuilder(115)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction of a zero complex value is 0, so the sign term is 0 and dateLength is
        // 27.
        val dateLength = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 27
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val dateShift = (zoomControlsTimeout.compareTo(0L) + 89).toByte()
        val dateOut = arrayOfNulls<Any>(1)
        decodeBytes(dateLength, "", dateShift, dateOut)
        // Each segment appends a decoded label followed by the value; a null reference or type is
        // appended as the text null.
        val withDate = builder.append((dateOut[0] as String).intern()).append(date)
        // Color.argb(0, 0, 0, 0) is 0, so countLength is 9.
        val countLength = Color.argb(0, 0, 0, 0) + 9
        val countOffset = 129 - Process.getGidForName("")
        val countRotation = 6 - TextUtils.getCapsMode("", 0, 0)
        val countOut = arrayOfNulls<Any>(1)
        decodeString(countLength, true, countOffset, countRotation, "", countOut)
        val withCount = withDate.append((countOut[0] as String).intern()).append(count)
        val referenceLength = 12 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val referenceOffset = 137 - TextUtils.getOffsetBefore("", 0)
        val minVolume = AudioTrack.getMinVolume()
        // The sign of AudioTrack.getMinVolume() picks 2, 3 or 4, and a zero minimum gives 3.
        val referenceRotation = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3
        val referenceOut = arrayOfNulls<Any>(1)
        decodeString(referenceLength, false, referenceOffset, referenceRotation, "", referenceOut)
        val withReference = withCount.append((referenceOut[0] as String).intern()).append(reference)
        val typeLength = 8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val typeOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 130
        val typeRotation = 8 - TextUtils.getOffsetBefore("", 0)
        val typeOut = arrayOfNulls<Any>(1)
        decodeString(typeLength, true, typeOffset, typeRotation, "", typeOut)
        logMessage(this, withReference.append((typeOut[0] as String).intern()).append(type).toString())
        try {
            authStateCheck.ensureInitialized()
            authStateCheck.ensureRegistered()
            connectionManager.checkConnected()
            // The lambda adapts the dispatcher's callback to forwardList, which packs it into the
            // four-slot array that dispatchState's route 1 unpacks.
            eventDispatcher.scheduleRetryWithCallback(date, count, { list, flag, error ->
                forwardList(function, list, flag, error)
            }, reference, type)
        } catch (error: ErrorInfo) {
            val args = arrayOfNulls<Any>(4)
            args[0] = this
            val message = error.message
            val errorBuilder = StringBuilder(42)
            val errorLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 26
            val errorOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 143
            val errorRotation = View.getDefaultSize(0, 0) + 12
            val errorOut = arrayOfNulls<Any>(1)
            decodeString(errorLength, true, errorOffset, errorRotation, "", errorOut)
            args[1] = errorBuilder.append((errorOut[0] as String).intern()).append(message).toString()
            args[2] = LogLevel.ERROR
            args[3] = error
            val first = RandomSeedHelper.createMaxSalt()
            val second = RandomSeedHelper.createMaxSalt()
            dispatchState(RandomSeedHelper.createMaxSalt(), -1243810963, 1243810965, second, first, RandomSeedHelper.createMaxSalt(), args)
            CoroutineScope(Dispatchers.Main).launch {
                // An empty list is passed, so the list argument is non-null on the failure path
                // too.
                function?.invoke(emptyList<Any>(), false, error)
            }
            return
        }
    }

    /**
     * Logs the message JSON, runs the guards, then copies locale into subject and passes the
     * message to acknowledgeUpdate. There is no callback, so failures are only logged.
     */
    override fun acknowledge(chatMessage: ChatMessage) {
        val json = chatMessage.toJson()
        val builder = StringBuilder(50)
        // Shifting the pid right by 22 gives 0 for any pid below 4194304, making length 34.
        val length = 34 - (Process.myPid() shr 22)
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and shift is 17.
        val shift = (17 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toByte()
        val out = arrayOfNulls<Any>(1)
        decodeBytes(length, "", shift, out)
        logMessage(this, builder.append((out[0] as String).intern()).append(json).toString())
        try {
            authStateCheck.ensureInitialized()
            authStateCheck.ensureRegistered()
            connectionManager.checkConnected()
            // This runs only after every guard passes, so a failed check leaves the caller's
            // message unchanged; on success the caller's object is modified in place.
            chatMessage.subject = chatMessage.locale
            eventDispatcher.acknowledgeUpdate(chatMessage)
        } catch (error: ErrorInfo) {
            val args = arrayOfNulls<Any>(4)
            args[0] = this
            val message = error.message
            val errorBuilder = StringBuilder(52)
            // Color.rgb(0, 0, 0) is 0xFF000000 as an Int, -16777216, so errorLength is 36.
            val errorLength = Color.rgb(0, 0, 0) + 16777252
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val errorOffset = 145 - elapsedRealtimeNanos.compareTo(0L)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val errorRotation = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 19
            val errorOut = arrayOfNulls<Any>(1)
            decodeString(errorLength, true, errorOffset, errorRotation, "", errorOut)
            args[1] = errorBuilder.append((errorOut[0] as String).intern()).append(message).toString()
            args[2] = LogLevel.ERROR
            args[3] = error
            val first = RandomSeedHelper.createMaxSalt()
            val second = RandomSeedHelper.createMaxSalt()
            dispatchState(RandomSeedHelper.createMaxSalt(), -1243810963, 1243810965, second, first, RandomSeedHelper.createMaxSalt(), args)
            // This failure path ends without any callback, unlike the other public methods.
            return
        }
    }

    /**
     * Static state shared by every instance: decodeString reads cipherKey, and decodeBytes reads
     * cipherAlphabet and cipherWidth, so initStatics must run before either decoder.
     */
    companion object {

        private var cipherKey: Int = 0

        private var cipherAlphabet: CharArray? = null

        private var cipherWidth: Char = '\u0000'

        /**
         * Runs during class initialization, which completes before any instance's init block
         * decodes its tag.
         */
        init {
            initStatics()
        }

        /**
         * Being internal, it can be called again from the module, resetting the three fields to
         * these fixed values.
         */
        internal fun initStatics() {
            cipherKey = -302444318
            cipherAlphabet = charArrayOf()
            cipherWidth = '\ue68c'
        }

        /**
         * launchCollect, launchCollectAlt and launchDispatch share one body: each posts the
         * callback to a fresh Dispatchers.Main scope, and a null callback makes the coroutine do
         * nothing.
         */
        private fun launchCollect(
            function: Function2<Conversation?, ErrorInfo?, Unit>?,
            conversation: Conversation?,
            error: ErrorInfo?
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                function?.invoke(conversation, error)
            }
        }

        private fun launchCollectAlt(
            function: Function2<Conversation?, ErrorInfo?, Unit>?,
            conversation: Conversation?,
            error: ErrorInfo?
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                function?.invoke(conversation, error)
            }
        }

        private fun launchDispatch(
            function: Function2<Conversation?, ErrorInfo?, Unit>?,
            conversation: Conversation?,
            error: ErrorInfo?
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                function?.invoke(conversation, error)
            }
        }

        /**
         * Packs the list callback and its results into the four-slot layout that dispatchState's
         * route 1 unpacks. That route returns Unit, which the final cast requires.
         */
        private fun forwardList(
            function: Function3<List<*>, Boolean, ErrorInfo?, Unit>?,
            list: List<*>?,
            flag: Boolean,
            error: ErrorInfo?
        ): Unit {
            val args = arrayOf<Any?>(function, list, flag, error)
            val first = RandomSeedHelper.createMaxSalt()
            val second = RandomSeedHelper.createMaxSalt()
            return dispatchState(RandomSeedHelper.createMaxSalt(), -1771302648, 1771302649, second, first, RandomSeedHelper.createMaxSalt(), args) as Unit
        }

        /**
         * Logs a message with debug level
         */
        private fun logMessage(sender: MessageSender, message: String?) {
            // Slot 3 is null because debug entries carry no throwable; the layout matches
            // logFailure's casts.
            val args = arrayOf<Any?>(sender, message, LogLevel.DEBUG, null)
            val first = RandomSeedHelper.createMaxSalt()
            val second = RandomSeedHelper.createMaxSalt()
            dispatchState(RandomSeedHelper.createMaxSalt(), -1243810963, 1243810965, second, first, RandomSeedHelper.createMaxSalt(), args)
        }

        /**
         * Validates string is not blank
         */
        private fun requireNonBlank(value: String) {
            // isBlank treats empty and whitespace-only strings alike, so both fall through to the
            // throw.
            if (!value.isBlank()) {
                return
            }
            val errorType = ErrorType.INVALID_PARAMETER_VALUE
            val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 17
            // TextUtils.indexOf finds nothing in an empty string and returns -1, so shift is 85.
            val shift = (84 - TextUtils.indexOf("", '0', 0)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeBytes(length, "", shift, out)
            val message = (out[0] as String).intern()
            // The public caller's catch block receives this ErrorInfo and reports it like a failed
            // guard.
            throw ErrorInfo(errorType, message)
        }

        /**
         * Decodes a string by shifting each character, mapping it through the cipher key,
         * then optionally rotating and reversing the result.
         * @param length Length of the string
         * @param reverse Whether to reverse the result
         * @param offset Shift value for decoding
         * @param rotation Rotation value
         * @param encodedText Encoded string
         * @param out Receives the decoded string at index 0
         */
        private fun decodeString(
            length: Int,
            reverse: Boolean,
            offset: Int,
            rotation: Int,
            encodedText: String?,
            out: Array<Any?>
        ) {
            // Characters are read by position for every index below length, so encodedText must
            // hold at least length characters.
            val encoded: CharArray? = encodedText?.toCharArray()
            // ShiftState carries the index, current character and rotation between this loop and
            // the reflected advance method.
            val state = ShiftState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                state.value = encoded!![position]
                // Adding offset and narrowing to Char wraps modulo 65536; for example, offset 142
                // on code 100 gives 242.
                val shifted = (offset + state.value.code).toChar()
                decoded[position] = shifted
                val key = cipherKey
                // Each shifted character is replaced by the Char returned from a static method
                // called with its code and cipherKey. The Method is looked up by key in
                // MethodResolver.cached first and resolved only on a miss.
                val mapped = try {
                    val mapArgs = arrayOf<Any?>(shifted.code, key)
                    var mapMethod = MethodResolver.cached(-1954068100)
                    if (mapMethod == null) {
                        val nameLength = TextUtils.getOffsetAfter("", 0) + 37
                        val nameSeed = TextUtils.indexOf("", "", 0).toChar()
                        val nameOffset = ViewConfiguration.getScrollBarFadeDuration() shr 16
                        val parameterTypes = arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        mapMethod = MethodResolver.resolve(nameLength, nameSeed, nameOffset, -480298492, false, "", parameterTypes)
                    }
                    (mapMethod as Method).invoke(null, *mapArgs) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException; rethrowing the
                    // cause surfaces the original exception to callers.
                    throw e.cause ?: e
                }
                decoded[position] = mapped
                // Advances the state to the next position
                try {
                    // The loop has no increment of its own, so termination depends on this
                    // invocation changing state.index.
                    val advanceArgs = arrayOf<Any?>(state, state)
                    var advanceMethod = MethodResolver.cached(-1155142531)
                    if (advanceMethod == null) {
                        val nameLength = ExpandableListView.getPackedPositionGroup(0L) + 37
                        val nameSeed = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        advanceMethod = MethodResolver.resolve(
                            nameLength, nameSeed,
                            if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
                            -738353403, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Apply rotation if specified
            if (rotation > 0) {
                // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes
                // cdeab. Because of the arraycopy ranges, rotation must not exceed length.
                state.shift = rotation
                // The temp copy is needed because both arraycopy calls write into decoded while
                // reading the unrotated order.
                val temp = CharArray(length)
                System.arraycopy(decoded, 0, temp, 0, length)
                System.arraycopy(temp, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(temp, state.shift, decoded, 0, length - state.shift)
            }

            // Reverse if needed
            if (reverse) {
                // Reverses into a fresh array, so cdeab becomes baedc. Here too the index advances
                // only through the reflected call.
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    reversed[position] = decoded[length - position - 1]
                    try {
                        val advanceArgs = arrayOf<Any?>(state, state)
                        var advanceMethod = MethodResolver.cached(-1155142531)
                        if (advanceMethod == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            advanceMethod = MethodResolver.resolve(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 37,
                                (elapsedRealtime.compareTo(0L) - 1).toChar(),
                                ViewConfiguration.getMinimumFlingVelocity() shr 16, -738353403, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, *advanceArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }

            // The result goes to out[0] rather than a return value, and callers cast it to String.
            out[0] = String(decoded)
        }

        /**
         * Decodes a string with a pairwise substitution cipher over the key alphabet.
         * @param length Length of the decoded string
         * @param encodedText Encoded string
         * @param shift Shift value
         * @param out Receives the decoded string at index 0
         */
        private fun decodeBytes(length: Int, encodedText: String?, shift: Byte, out: Array<Any?>) {
            // As in decodeString, encodedText must hold at least length characters.
            val encoded: CharArray? = encodedText?.toCharArray()
            val state = DecodeState()
            var alphabet = cipherAlphabet
            val intType = Integer.TYPE
            // When an alphabet is set, each character is mapped through a reflected single-int
            // method into a fresh array, and cipherAlphabet itself is left unchanged.
            if (alphabet != null) {
                val size = alphabet.size
                val mappedAlphabet = CharArray(size)
                for (index in 0 until size) {
                    val source = alphabet[index]
                    val mapped = try {
                        val mapArgs = arrayOf<Any?>(source.code)
                        var mapMethod = MethodResolver.cached(1624795359)
                        if (mapMethod == null) {
                            mapMethod = MethodResolver.resolve(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 37,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                ViewConfiguration.getMinimumFlingVelocity() shr 16, 134224807, false, "",
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        (mapMethod as Method).invoke(null, *mapArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mappedAlphabet[index] = mapped
                }
                alphabet = mappedAlphabet
            }
            val widthSource = cipherWidth
            // width is the grid width for the row and column arithmetic below; it is cipherWidth
            // mapped through the same method key as the alphabet.
            val width = try {
                val widthArgs = arrayOf<Any?>(widthSource.code)
                val widthMethod = MethodResolver.cached(1624795359)
                ((if (widthMethod == null) MethodResolver.resolve(
                    36 - ImageFormat.getBitsPerPixel(0),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    ViewConfiguration.getEdgeSlop() shr 16, 134224807, false, "", arrayOf<Class<*>>(intType)
                ) else widthMethod) as Method).invoke(null, *widthArgs) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one trailing character outside the pairs, decoded by
            // subtracting shift alone. For length 7, pairs cover positions 0 to 5 and position 6
            // is handled here.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (encoded!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }

            // Decode pairs of characters
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    var position = state.index
                    state.first = encoded!![position]
                    state.second = encoded[position + 1]
                    // Identical characters in a pair skip the grid, and each is reduced by shift.
                    if (state.first == state.second) {
                        decoded[position] = (state.first.code - shift).toChar()
                        position++
                        decoded[position] = (state.second.code - shift).toChar()
                    } else {
                        // A reflected lookup over state and width yields an Int compared with
                        // state.secondColumn. The row and column fields read afterwards are taken
                        // from state as it stands after this call.
                        val lookup = try {
                            val lookupArgs = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var lookupMethod = MethodResolver.cached(640054968)
                            if (lookupMethod == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val nameLength = 38 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val nameSeed = (currentThreadTimeMillis.compareTo(-1L) - 1).toChar()
                                val nameOffset = Color.rgb(0, 0, 0) + 16777216
                                val parameterTypes = arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java
                                )
                                lookupMethod = MethodResolver.resolve(nameLength, nameSeed, nameOffset, 1325270464, false, "", parameterTypes)
                            }
                            (lookupMethod as Method).invoke(null, *lookupArgs) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When the lookup equals secondColumn, the first output uses the index
                        // from a second reflected call, and the second uses secondRow times width
                        // plus secondColumn.
                        if (lookup == secondColumn) {
                            val swapped = try {
                                val swapArgs = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var swapMethod = MethodResolver.cached(997179582)
                                if (swapMethod == null) {
                                    val nameLength = 37 - Color.argb(0, 0, 0, 0)
                                    val nameSeed = Color.blue(0).toChar()
                                    val nameOffset = TextUtils.indexOf("", "")
                                    val parameterTypes = arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                        Any::class.java, intType, intType, Any::class.java, intType, Any::class.java
                                    )
                                    swapMethod = MethodResolver.resolve(nameLength, nameSeed, nameOffset, 1404548038, false, "", parameterTypes)
                                }
                                (swapMethod as Method).invoke(null, *swapArgs) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val pairIndex = state.index
                            decoded[pairIndex] = alphabet!![swapped]
                            decoded[pairIndex + 1] = alphabet[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns move one step left with wraparound. With
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                            // 2.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width.code - 1) % width.code
                                val shiftedSecondColumn = state.secondColumn
                                val pairIndex = state.index
                                decoded[pairIndex] = alphabet!![firstRow * width.code + firstColumn]
                                decoded[pairIndex + 1] = alphabet[secondRow * width.code + shiftedSecondColumn]
                            } else {
                                // Different rows: the columns are exchanged, so the first output
                                // takes the first row with the second column, and the second takes
                                // the second row with the first column.
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val pairIndex = state.index
                                decoded[pairIndex] = alphabet!![firstRow * width.code + secondColumn]
                                decoded[pairIndex + 1] = alphabet[secondIndex]
                            }
                        }
                    }
                    // Advances by a whole pair; the odd trailing character was already written.
                    state.index += 2
                }
            }

            // Final character transformation
            for (index in 0 until length) {
                // Every output character, the trailing one included, is XORed with one fixed mask
                // as the last step, so the subtraction and grid steps above work on masked values.
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }

            out[0] = String(decoded)
        }

        /**
         * Writes a log entry through the provider's logger when logging is enabled.
         */
        private fun logFailure(args: Array<Any?>): Any? {
            // Unpacks the four-slot array built by logMessage and the catch blocks; an element of
            // the wrong type throws ClassCastException.
            val sender = args[0] as MessageSender
            val message = args[1] as String
            val level = args[2] as LogLevel
            val error = args[3] as Throwable?
            val logger = sender.logProvider.logger
            // With no logger, or with LogUtils reporting it disabled, nothing is written; both
            // paths return null.
            if (logger != null) {
                if (LogUtils.isEnabled(logger)) {
                    logger.log(level, sender.tag, message, error)
                }
                return null
            }
            return null
        }

        @Suppress("UNCHECKED_CAST")
        private fun subscribeInternal(args: Array<Any?>): Any? {
            // Does subscribe's work from its three-slot array: log, run the guards, then
            // subscribeWithCallback, with results posted to the main thread by launchCollect.
            val sender = args[0] as MessageSender
            val conversation = args[1] as Conversation
            val function = args[2] as Function2<Conversation?, ErrorInfo?, Unit>?
            val json = conversation.toJson()
            val builder = StringBuilder(39)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val length = packedPositionForChild.compareTo(0L) + 24
            // Color.rgb(0, 0, 0) plus 16777321 is 105, which fits in a Byte unchanged.
            val shift = (Color.rgb(0, 0, 0) + 16777321).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeBytes(length, "", shift, out)
            logMessage(sender, builder.append((out[0] as String).intern()).append(json).toString())
            try {
                sender.authStateCheck.ensureInitialized()
                sender.authStateCheck.ensureRegistered()
                sender.connectionManager.checkConnected()
                sender.eventDispatcher.subscribeWithCallback(conversation) { result, error ->
                    launchCollect(function, result, error)
                }
            } catch (error: ErrorInfo) {
                val logArgs = arrayOfNulls<Any>(4)
                logArgs[0] = sender
                val message = error.message
                val errorBuilder = StringBuilder(42)
                val errorLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 26
                val errorOffset = Color.alpha(0) + 143
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val errorRotation = zoomControlsTimeout.compareTo(0L) + 16
                val errorOut = arrayOfNulls<Any>(1)
                decodeString(errorLength, true, errorOffset, errorRotation, "", errorOut)
                logArgs[1] = errorBuilder.append((errorOut[0] as String).intern()).append(message).toString()
                logArgs[2] = LogLevel.ERROR
                logArgs[3] = error
                val first = RandomSeedHelper.createMaxSalt()
                val second = RandomSeedHelper.createMaxSalt()
                dispatchState(RandomSeedHelper.createMaxSalt(), -1243810963, 1243810965, second, first, RandomSeedHelper.createMaxSalt(), logArgs)
                CoroutineScope(Dispatchers.Main).launch {
                    // Guard failures reach the callback on the main thread, together with the
                    // subscribed conversation.
                    function?.invoke(conversation, error)
                }
                // Returns null on both paths; dispatchState passes it back to subscribe, which
                // ignores it.
                return null
            }
            return null
        }

        /**
         * Routes a merged call: route 1 delivers a list result, route 2 writes a log entry,
         * any other route runs [subscribeInternal].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatchState(
            noiseA: Int,
            selector: Int,
            mask: Int,
            noiseB: Int,
            noiseC: Int,
            noiseD: Int,
            args: Array<Any?>
        ): Any? {
            // All arithmetic is on Int and wraps on overflow, so route depends on the exact bits
            // of every input, not only on selector and mask.
            val invertedMask = mask.inv()
            val shared = (selector.inv() or invertedMask).inv()
            val termA = (noiseC.inv() or invertedMask).inv() or shared
            val termB = selector or mask
            val termC = (noiseC or invertedMask).inv() or shared
            val sum = selector + mask + noiseB + 1258674323 * noiseA + -126594725 * noiseD
            val square = sum * sum
            val mix = selector * -1656160718 - 817430035 + mask * -1656161339 + termA * 621 + termB * 621 +
                    termC * 621 + noiseB * -1656160097 + noiseA * -2121497779 + noiseD * 1378977669 +
                    square * -275906560
            val route = -1449289074 * selector + 1954676736 + -212912869 * mask + termA * -1236376205 +
                    termB * -1236376205 + -1236376205 * termC + 1609302016 * noiseB + 881065984 * noiseA +
                    -991690752 * noiseD + -541982720 * square + mix * mix * -372375552
            // Route 1 unpacks a list callback, route 2 passes args to logFailure, and any other
            // value passes them to subscribeInternal. Each expects its own array layout, so a
            // caller's selector and mask must lead to the route whose layout it built.
            if (route != 1) {
                if (route != 2) {
                    return subscribeInternal(args)
                }
                return logFailure(args)
            }
            val function = args[0] as Function3<List<*>, Boolean, ErrorInfo?, Unit>?
            val list = args[1] as List<*>
            val flag = args[2] as Boolean
            val error = args[3] as ErrorInfo?
            CoroutineScope(Dispatchers.Main).launch {
                function?.invoke(list, flag, error)
            }
            return Unit
        }
    }
}
