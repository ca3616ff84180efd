/*
 * Runs in-app message synchronisation as a WorkManager job and schedules that job. When the job
 * runs, performWork logs a start entry. If status() reports CONNECTED, it then logs a running
 * entry and launches an IO coroutine that fetches the InAppComponents instance, and it always
 * finishes with a stop entry. scheduleSync obtains a WorkManager, builds a one-time request
 * limited to connected networks, and enqueues it as unique work. Every tag, message and name is
 * produced at runtime by decryptBlocks or decryptStream, which write their result into slot 0 of a
 * one-element array. Companion counters kept in 0..127 are rewritten as calls proceed, and their
 * parity selects branches, so the order of calls affects which path runs.
 */
package com.daltadex.connect.inapp.internal.synchronization

import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.work.WorkerParameters

import com.daltadex.connect.core.RetryStatus
import com.daltadex.connect.core.internal.logging.LogProvider
import com.daltadex.connect.core.internal.worker.InterruptibleWorker
import com.daltadex.connect.inapp.BlockCipherState
import com.daltadex.connect.inapp.InAppComponents
import com.daltadex.connect.inapp.MethodResolver
import com.daltadex.connect.inapp.StreamCipherState

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.sdk.WorkManagerFactory

/**
 * Worker that launches message synchronisation on a background coroutine while it is running.
 */
class MessageSyncWorker(context: Context, params: WorkerParameters) : InterruptibleWorker(context, params) {

    /**
     * Decoded once per instance in init, interned, and handed back unchanged by workerName().
     */
    private val workerName: String

    init {
        // Color.alpha(0) extracts the top byte of 0, which is 0, so the decoded name is cut to 17
        // characters.
        val nameLength = Color.alpha(0) + 17
        val nameOut = arrayOfNulls<Any>(1)
        decryptBlocks("", nameLength, nameOut)
        // The output slot is typed Any?, so the decoded value must be cast back to String before
        // use.
        workerName = (nameOut[0] as String).intern()
    }

    override fun workerName(): String {
        // Returns the cached name and, as a side effect, moves seqE forward from the value seqD
        // held on entry.
        val current = seqD
        val name = workerName
        seqE = (current + 23) % 128
        return name
    }

    override fun performWork() {
        // Re-seeds seqD from seqE before any decoding, because decryptBlocks reads and rewrites
        // the companion counters.
        seqD = (seqE + 1) % 128
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The sign of the scroll friction maps to -1, 0 or 1, so a positive friction gives a tag
        // length of 17.
        val startTagLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 16
        val startTagOut = arrayOfNulls<Any>(1)
        decryptBlocks("", startTagLength, startTagOut)
        val startTag = (startTagOut[0] as String).intern()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // A child packed position has its type bit in the sign bit, so the value is negative and
        // the message length becomes 13.
        val startMessageLength =
            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 14
        val startMessageOut = arrayOfNulls<Any>(1)
        decryptBlocks("", startMessageLength, startMessageOut)
        log(startTag, (startMessageOut[0] as String).intern())

        // running
        if (status() == RetryStatus.CONNECTED) {
            // Thread priorities lie in -20..19, so adding 20 gives 0..39, the shift by 6 gives 0,
            // and the length is 17.
            val runningTagLength = ((Process.getThreadPriority(0) + 20) shr 6) + 17
            val runningTagOut = arrayOfNulls<Any>(1)
            decryptBlocks("", runningTagLength, runningTagOut)
            val runningTag = (runningTagOut[0] as String).intern()
            // Color.red(0) is 0, giving a 22-character message.
            val runningMessageLength = Color.red(0) + 22
            val runningMessageOut = arrayOfNulls<Any>(1)
            decryptBlocks("", runningMessageLength, runningMessageOut)
            log(runningTag, (runningMessageOut[0] as String).intern())
            // A fresh scope is created on each run, and the job is neither joined nor cancelled.
            // performWork therefore returns and logs the stop entry while the fetch may still be
            // running, and the fetched value is discarded.
            CoroutineScope(Dispatchers.IO).launch {
                getMessageManagerFor(this@MessageSyncWorker)
            }
            seqE = (seqD + 35) % 128
        }

        // Stopped
        val stopTagLength = TextUtils.getOffsetAfter("", 0) + 17
        val stopTagOut = arrayOfNulls<Any>(1)
        decryptBlocks("", stopTagLength, stopTagOut)
        val stopTag = (stopTagOut[0] as String).intern()
        // Color.green(0) is 0, giving an 11-character message.
        val stopMessageLength = Color.green(0) + 11
        val stopMessageOut = arrayOfNulls<Any>(1)
        decryptBlocks("", stopMessageLength, stopMessageOut)
        log(stopTag, (stopMessageOut[0] as String).intern())
    }

    companion object {

        private var cipherKeyZ: Char = '\u0000'

        private var cipherKeyA: Char = '\u0000'

        private var cipherKeyB: Char = '\u0000'

        private var cipherKeyC: Char = '\u0000'

        /**
         * The seq counters are each reduced modulo 128 whenever they are written, and their parity
         * chooses branches in the companion functions.
         */
        private var seqD: Int = 0

        private var seqE: Int = 1

        private var seqG: Int = 1

        private var seqH: Int = 0

        private var seqI: Int = 1

        private var seqF: Int = 0

        /**
         * XORed with a fixed mask and then applied to every per-character value in decryptStream.
         */
        private var streamKey: Long = 3799961358229951834L

        /**
         * The scheduleSeq counters play the same role for the scheduling path that the seq
         * counters play for the worker path.
         */
        private var scheduleSeqB: Int = 0

        private var scheduleSeqC: Int = 1

        private var scheduleSeqD: Int = 0

        private var scheduleSeqE: Int = 1

        const val LIMIT: Int = 8

        /**
         * Runs on class load, before any instance init calls decryptBlocks, so the cipher keys are
         * already set when the worker name is decoded.
         */
        init {
            initCipherKeys()
            SystemClock.elapsedRealtime()
            AndroidCharacter.getMirror('0')
            seqF = (seqG + 111) % 128
        }

        /**
         * Overwrites all four keys with fixed values. Because it is internal, other code in the
         * module can restore them.
         */
        internal fun initCipherKeys() {
            cipherKeyZ = '\u98a9'
            cipherKeyA = '\ue841'
            cipherKeyB = '\u040e'
            cipherKeyC = '\u6d11'
        }

        @JvmStatic
        fun getMessageManagerFor(worker: MessageSyncWorker): InAppComponents? {
            val step = seqE + 39
            seqD = step % 128
            if (step % 2 != 0) {
                loadMessageManager()
                throw NullPointerException()
            }
            val appComponentsHolder = loadMessageManager()
            seqE = (seqD + 123) % 128
            return appComponentsHolder
        }

        /**
         * Reads InAppComponents.instance and swallows any Exception it raises, so a failure shows
         * up to the caller only as null.
         */
        private fun loadMessageManager(): InAppComponents? {
            seqD = (seqE + 5) % 128
            var appComponentsHolder: InAppComponents? = null
            try {
                appComponentsHolder = InAppComponents.instance
            } catch (e: Exception) {
                // ignored; null is returned
            }
            val step = seqE + 117
            seqD = step % 128
            if (step % 2 != 0) {
                val unreachable = 24 / 0
            }
            return appComponentsHolder
        }

        /**
         * Decodes [input] two characters at a time with 16 mixing rounds per block and stores
         * the first [length] characters of the result in `out[0]`.
         */
        private fun decryptBlocks(input: String?, length: Int, out: Array<Any?>) {
            // seqH takes a new value here and is then held for the whole call, because every block
            // reads it as its base.
            var step = (seqI + 97) % 128
            seqH = step
            // A null input is rejected with NullPointerException before any state is built.
            val source: CharArray = if (input != null) {
                step += 57
                seqI = step % 128
                input.toCharArray()
            } else {
                throw NullPointerException()
            }
            // The index is the cursor shared with the reflected helper that moves it from block to
            // block.
            val state = BlockCipherState()
            val decoded = CharArray(source.size)
            state.index = 0
            val block = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            while (state.index < source.size) {
                var position = state.index
                val base = seqH
                val parity = base + 51
                seqI = parity % 128
                var round: Int
                if (parity % 2 == 0) {
                    block[0] = source[position]
                    block[0] = source[position % 0]
                    round = 1
                } else {
                    // Loads a pair of characters into the two-character block, and with round at 0
                    // the pair goes through all 16 rounds.
                    block[0] = source[position]
                    position++
                    block[1] = source[position]
                    round = 0
                }
                seqI = (base + 19) % 128
                // The round sum starts at 58224 and drops by 40503 each round: 17721 after one
                // round, then -22782, and so on. It is an Int, so it simply goes negative.
                var sum = 58224
                while (round < 16) {
                    seqI = (seqH + 7) % 128
                    val right = block[1]
                    val left = block[0]
                    // The masked key passes through toInt() and then toChar(), so only its low 16
                    // bits enter the mix. Left is shifted by 4, added to that key, and XORed with
                    // left plus sum.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (cipherKeyB.code.toLong() xor 0xf97d18f1558dfbf0UL.toLong()).toInt().toChar().code)
                    val newRight: Char = try {
                        // The new right half comes from a static helper taking four Ints.
                        // MethodResolver.lookup returns it if cached, and otherwise resolve
                        // locates it by the given arguments and parameter types.
                        val args = arrayOf<Any?>(right.code, mixedLeft, left.code ushr 5, cipherKeyC.code)
                        val method = (MethodResolver.lookup(932885193)
                            ?: MethodResolver.resolve(
                                37 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(), View.MeasureSpec.getSize(0),
                                1598210481, false, "", arrayOf(intType, intType, intType, intType)
                            )) as Method
                        method.invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exception, so its cause is rethrown to
                        // surface the helper's own failure.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    // Right must be replaced first, because the left-half mix uses newRight.
                    // Swapping these two steps would change every decoded character.
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (cipherKeyZ.code.toLong() xor 0xf97d18f1558dfbf0UL.toLong()).toInt().toChar().code)
                    val newLeft: Char = try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, newRight.code ushr 5, cipherKeyA.code)
                        val method = (MethodResolver.lookup(932885193)
                            ?: MethodResolver.resolve(
                                37 - (ViewConfiguration.getWindowTouchSlop() shr 8), Color.green(0).toChar(),
                                KeyEvent.normalizeMetaState(0), 1598210481, false, "",
                                arrayOf(intType, intType, intType, intType)
                            )) as Method
                        method.invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // Lowering the sum after both halves are updated keeps both halves of a round
                    // on the same sum.
                    sum -= 40503
                    round++
                }
                val blockStart = state.index
                // Each finished pair is written at blockStart, which is the index before the
                // helper moves it.
                decoded[blockStart] = block[0]
                decoded[blockStart + 1] = block[1]
                // advances state.index to the next block
                try {
                    // The loop ends only because this helper advances state.index. If it did not,
                    // the outer while would never exit.
                    val method = (MethodResolver.lookup(1262664554)
                        ?: MethodResolver.resolve(
                            37 - TextUtils.getTrimmedLength(""), TextUtils.indexOf("", "", 0).toChar(),
                            ViewConfiguration.getLongPressTimeout() shr 16, 597346322, false, "",
                            arrayOf(Any::class.java, Any::class.java)
                        )) as Method
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept. A length larger than the decoded array
            // makes the String constructor throw IndexOutOfBoundsException.
            out[0] = String(decoded, 0, length)
        }

        private fun buildConnectedConfig(): Constraints {
            // Requires a connected network of any type, so WorkManager holds the job until
            // connectivity exists.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val step = scheduleSeqC + 75
            scheduleSeqB = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return constraints
        }

        /**
         * Decodes [input] character by character with a keyed stream and stores the result in `out[0]`.
         */
        private fun decryptStream(input: String?, key: Int, out: Array<Any?>) {
            val step = scheduleSeqD + 17
            scheduleSeqE = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // A null input throws NullPointerException.
            val source: CharArray = input?.toCharArray() ?: throw NullPointerException()
            val state = StreamCipherState()
            // The supplied key seeds the stream state that the per-character helper reads.
            state.key = key
            val length = source.size
            val values = LongArray(length)
            state.index = 0
            scheduleSeqE = (scheduleSeqD + 111) % 128
            while (state.index < source.size) {
                val position = state.index
                val current = source[position]
                val value: Long = try {
                    val method = (MethodResolver.lookup(-965722372)
                        ?: MethodResolver.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 37,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), Color.blue(0), -1364701820,
                            false, "", arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )) as Method
                    // The helper receives the character code and the same state object twice, and
                    // returns a Long.
                    method.invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Every value is unmasked with the same streamKey-derived constant, so the result
                // does not depend on position beyond what the helper computes.
                values[position] = value xor (streamKey xor 0x234a7f815eaf4eeeL)
                // advances state.index to the next character
                try {
                    val method = (MethodResolver.lookup(291297863) ?: run {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val typeArg = 37 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val charArg = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        MethodResolver.resolve(
                            typeArg, charArg,
                            1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            2038737215, false, "", arrayOf(Any::class.java, Any::class.java)
                        )
                    }) as Method
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            state.index = 0
            // A second pass starts again from index 0, so every value is computed before any
            // character is produced.
            while (state.index < source.size) {
                val position = state.index
                // Truncation to Int and then Char keeps only the low 16 bits of each value.
                decoded[position] = values[position].toInt().toChar()
                try {
                    val method = (MethodResolver.lookup(291297863) ?: run {
                        val typeArg = 37 - (ViewConfiguration.getTapTimeout() shr 16)
                        val charArg = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        MethodResolver.resolve(
                            typeArg, charArg,
                            -1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            2038737215, false, "", arrayOf(Any::class.java, Any::class.java)
                        )
                    }) as Method
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
        }

        @JvmStatic
        fun scheduleSync(context: Context, provider: LogProvider) {
            val step = scheduleSeqB + 71
            scheduleSeqC = step % 128
            val workManager: WorkManager
            if (step % 2 == 0) {
                val nameKey = 28730 / View.MeasureSpec.makeMeasureSpec(0, 0)
                val nameOut = arrayOfNulls<Any>(1)
                decryptStream("", nameKey, nameOut)
                workManager = WorkManagerFactory.getWorkManager(context, provider, (nameOut[0] as String).intern()) ?: return
            } else {
                // makeMeasureSpec(0, 0) packs mode 0 and size 0 into 0, so the key is 15161.
                val nameKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 15161
                val nameOut = arrayOfNulls<Any>(1)
                decryptStream("", nameKey, nameOut)
                workManager = WorkManagerFactory.getWorkManager(context, provider, (nameOut[0] as String).intern()) ?: return
            }
            val workerClass = OneTimeWorkRequest.Builder(MessageSyncWorker::class.java)
            val builder = workerClass.setConstraints(buildConnectedConfig())
            // Any long-press timeout below 65536 ms shifts to 0, giving a tag key of 61091.
            val tagKey = (ViewConfiguration.getLongPressTimeout() shr 16) + 61091
            val tagOut = arrayOfNulls<Any>(1)
            decryptStream("", tagKey, tagOut)
            val request = builder.addTag((tagOut[0] as String).intern()).build()
            // keyCodeFromString("") returns KEYCODE_UNKNOWN, which is 0, so this key is also
            // 61091.
            val uniqueNameKey = KeyEvent.keyCodeFromString("") + 61091
            val uniqueNameOut = arrayOfNulls<Any>(1)
            decryptStream("", uniqueNameKey, uniqueNameOut)
            // KEEP leaves existing pending or running work with this unique name in place and
            // drops the new request, so repeated calls do not stack syncs.
            workManager.enqueueUniqueWork((uniqueNameOut[0] as String).intern(), ExistingWorkPolicy.KEEP, request)
            // Moves scheduleSeqB forward from the scheduleSeqC value set at entry, ready for the
            // next call.
            val end = scheduleSeqC + 71
            scheduleSeqB = end % 128
            if (end % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
