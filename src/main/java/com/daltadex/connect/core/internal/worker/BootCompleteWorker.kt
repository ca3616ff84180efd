/*
 * Runs at device start-up as a background job: it logs, makes sure the ConnectService singleton
 * exists, and, if the service is not yet connected, registers a status callback that logs how the
 * connection turned out. The companion object schedules OSVersionUpdateWorker as unique one-time
 * work that needs a connected network. Every log tag, message, work name and work tag comes from
 * one of two private decoders. decodeString rebuilds text from a character table through
 * reflectively resolved methods, then applies a rotation, reversal and shift. decodeCipher applies
 * a pair-wise grid substitution and a final XOR. Companion counter and seed pairs are stepped
 * modulo 128, and their parity picks between branches.
 */
package com.daltadex.connect.core.internal.worker

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.work.WorkerParameters
import com.daltadex.connect.core.CipherState
import com.daltadex.connect.core.ConnectService
import com.daltadex.connect.core.DecoderState
import com.daltadex.connect.core.ReflectionCache2
import com.daltadex.connect.core.internal.logging.LogProvider
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import logging.LogLevel
import app.sdk.WorkManagerFactory
import java.lang.reflect.Method

/**
 * Only workerName and performWork are supplied here; running, interruption and scheduling of these
 * two hooks are left to InterruptibleWorker.
 */
public class BootCompleteWorker(private val context: Context, parameters: WorkerParameters) : InterruptibleWorker(context, parameters) {

    /**
     * Decoded and interned once per instance at construction, so every call to workerName returns
     * this same String object.
     */
    private val resolvedWorkName: String = decodeString(intArrayOf(), "", true).intern()

    override fun workerName(): String {
            val seed = branchCounter
            // The name is read before the counters are stepped, so the value returned never
            // depends on the parity check that follows.
            val name = this.resolvedWorkName
            val next = seed + 51
            branchSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return name
        }

    /**
     * Work starts with a log entry, then makes sure a ConnectService instance exists and, only
     * when the service reports it is not connected, attaches a status callback. The method does
     * not wait for that callback; it logs once more and returns.
     */
    protected override fun performWork() {
        val seed = branchSeed + 27
        branchCounter = seed % 128
        if (seed % 2 != 0) {
            // Tag and message are decoded again on every run, and intern makes equal results share
            // one String instance.
            val tag = decodeString(intArrayOf(), "", false).intern()
            this.log(tag, decodeString(intArrayOf(), "", false).intern())

            // Initialize the connect service on first use
            if (ConnectService.getInstanceOrNull() == null) {
                // The service gets the application context, which lives as long as the process,
                // rather than the context this worker was created with.
                ConnectService.initialize(context.applicationContext)
            }
        } else {
            // Both parity branches perform the same existence check and initialization; they
            // differ only in the reverse flag passed to the decoder.
            val tag = decodeString(intArrayOf(), "", true).intern()
            this.log(tag, decodeString(intArrayOf(), "", true).intern())

            if (ConnectService.getInstanceOrNull() == null) {
                ConnectService.initialize(context.applicationContext)
            }
        }
        // By this point one of the branches above has created the instance if it was missing, so
        // getInstance is called only after initialization.
        val connectService = ConnectService.getInstance()

        // An already connected service skips the callback entirely and goes straight to the
        // closing log entry.
        if (!connectService.isConnected()) {
            branchCounter = (branchSeed + 111) % 128
            // The lambda runs later, whenever the service reports a status, and it reads and
            // writes the same shared companion counters as the worker body.
            connectService.setStatusCallback { result ->
                val callbackSeed = branchSeed + 113
                branchCounter = callbackSeed % 128
                if (callbackSeed % 2 != 0) {
                    val trap = 67 / 0
                }
                // A non-null result is handled as a failure even if the service now reports
                // connected, and a disconnected service is a failure even with a null result. Only
                // a null result together with a connected service takes the success branch.
                if (result != null || !connectService.isConnected()) {
                    val tag = decodeString(intArrayOf(), "", true).intern()
                    // The failure is logged at ERROR level and the received result is passed along
                    // to the log.
                    this.log(tag, decodeString(intArrayOf(), "", false).intern(), LogLevel.ERROR, result)
                } else {
                    val tag = decodeString(intArrayOf(), "", true).intern()
                    // The success path calls the two-argument log overload, so it uses that
                    // overload's default level.
                    this.log(tag, decodeString(intArrayOf(), "", true).intern())
                }
                val next = branchCounter + 61
                branchSeed = next % 128
                if (next % 2 == 0) {
                    val trap = 15 / 0
                }
            }
        }

        // This closing entry is written on every path through performWork, whether or not a
        // callback was registered.
        val tag = decodeString(intArrayOf(), "", true).intern()
        this.log(tag, decodeString(intArrayOf(), "", true).intern())
    }

    /**
     * Everything here is static state and helpers shared by all worker instances; the counter and
     * seed fields are read and rewritten by every decode and scheduling call.
     */
    public companion object {
        /**
         * lateinit: it must be assigned, which the companion init block does through
         * initDecodeTable, before decodeString first reads it.
         */
        private lateinit var decodeTable: CharArray
        private var branchCounter: Int = 0
        private var branchSeed: Int = 1
        private var initCounter: Int = 0
        private var initSeed: Int = 1
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 1
        const val batchSize: Int = 8
        private var scheduleCounter: Int = 0
        private var scheduleSeed: Int = 1
        private var cipherCounter: Int = 0
        private var cipherSeed: Int = 1
        /**
         * Source table for decodeCipher; it is remapped on every call and never changed in place.
         */
        private val substitutionTable: CharArray = charArrayOf()
        private val substitutionKey: Char = '\uf3e9'

        /**
         * Runs once, when the companion is first used, so the decode table is filled before any
         * decoder or the class's instance property initializer can run.
         */
        init {
            initDecodeTable()
            val seed = initSeed + 49
            initCounter = seed % 128
            if (seed % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initDecodeTable() {
            // Replaces the whole array reference instead of editing entries, so a decode already
            // running keeps the array it read.
            decodeTable = charArrayOf()
        }

        // Decodes an obfuscated string: maps the table through reflective transforms,
        // then applies the optional rotation, reversal and shift described by the key.
        private fun decodeString(key: IntArray, flags: String?, reverse: Boolean): String {
            // A null flags string turns off the whole per-character pass further down; only a
            // non-null one produces a byte per position.
            val flagBytes = flags?.toByteArray(charset(""))
            val state = DecoderState()
            // The key is read positionally: index 0 is the start in the mapped table, 1 the output
            // length, 2 the shift subtracted at the end, and 3 the rotation count.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = decodeTable
            // Primitive int class, used as the parameter type when a Method is resolved, so that
            // methods taking int rather than Integer are matched.
            val intType = Int::class.javaPrimitiveType!!

            // Each table character is passed through a one-argument static method to build a fresh
            // array; the shared decodeTable stays as it was.
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                mapped[i] = try {
                    // The resolved Method is taken from ReflectionCache2 by numeric id and is
                    // resolved only on a cache miss. The resolve arguments are computed from
                    // platform query results at call time.
                    val method = ReflectionCache2.lookup(317026798)
                        ?: ReflectionCache2.resolve(
                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 50636).toChar(),
                            Color.red(0) + 36,
                            ViewConfiguration.getKeyRepeatDelay() shr 16,
                            -401387628,
                            false,
                            "",
                            arrayOf<Class<*>>(intType)
                        )
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception instead of the
                    // wrapper.
                    throw e.cause ?: e
                }
            }
            table = mapped

            // Takes a window of the mapped table: offset 2 and length 3 copy indices 2 to 4.
            // offset plus length must not exceed the table size, or arraycopy throws.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)

            if (flagBytes != null) {
                val decoded = CharArray(length)
                state.index = 0
                // Each decoded character is computed from its own input and the previously decoded
                // one, so output is chained; the first position sees the NUL character.
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    val seed = decodeSeed
                    val next = seed + 73
                    decodeCounter = next % 128
                    // Whether this position goes to the first or the second method family depends
                    // on its flag byte, compared with 0 on one counter parity and with 1 on the
                    // other.
                    if (if (next % 2 != 0) flagBytes[index].toInt() == 0 else flagBytes[index].toInt() == 1) {
                        val branch = seed + 33
                        decodeCounter = branch % 128
                        if (branch % 2 != 0) {
                            val current = chars[index]
                            decoded[index] = try {
                                val method = ReflectionCache2.lookup(-976675018)
                                    ?: ReflectionCache2.resolve(
                                        (50636 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                        KeyEvent.getModifierMetaStateMask().toByte() + 37,
                                        View.MeasureSpec.getMode(0),
                                        1061101900,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(intType, intType)
                                    )
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val trap = 69 / 0
                        } else {
                            val current = chars[index]
                            decoded[index] = try {
                                var method = ReflectionCache2.lookup(-976675018)
                                if (method == null) {
                                    // Only on a cache miss are these platform values queried, and
                                    // they serve only to build the resolve arguments.
                                    val lookupChar = (50636 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                                    val lookupOffset = 36 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                    val minVolume = AudioTrack.getMinVolume()
                                    method = ReflectionCache2.resolve(
                                        lookupChar,
                                        lookupOffset,
                                        if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                                        1061101900,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(intType, intType)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    } else {
                        // Positions whose flag does not match use a different two-argument method,
                        // still fed the current character and the previous output.
                        val current = chars[index]
                        decoded[index] = try {
                            var method = ReflectionCache2.lookup(798332344)
                            if (method == null) {
                                val lookupChar = (Color.alpha(0) + 50636).toChar()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                method = ReflectionCache2.resolve(
                                    lookupChar,
                                    37 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1,
                                    -714888254,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The character just decoded becomes the chaining input for the next position.
                    previous = decoded[state.index]
                    // Advances the state's index
                    try {
                        val method = ReflectionCache2.lookup(485326261)
                            ?: ReflectionCache2.resolve(
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 50636).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 36,
                                KeyEvent.getDeadChar(0, 0),
                                -434420785,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // From here on the chained result replaces the copied window.
                chars = decoded
            }

            // A zero or negative rotation count skips this step entirely.
            if (rotation > 0) {
                val next = decodeCounter + 123
                decodeSeed = next % 128
                if (next % 2 == 0) {
                    val rotated = CharArray(length)
                    System.arraycopy(chars, 1, rotated, 0, length)
                    System.arraycopy(rotated, 1, chars, length ushr rotation, rotation)
                    System.arraycopy(rotated, rotation, chars, 0, length shr rotation)
                } else {
                    val rotated = CharArray(length)
                    // A left rotation: with length 5 and rotation 2, split is 3; the first two
                    // characters move to positions 3 and 4 and the rest shift forward, so "abcde"
                    // becomes "cdeab". rotation must not exceed length.
                    System.arraycopy(chars, 0, rotated, 0, length)
                    val split = length - rotation
                    System.arraycopy(rotated, 0, chars, split, rotation)
                    System.arraycopy(rotated, rotation, chars, 0, split)
                }
            }

            // Reverses the whole buffer into a new array, so "abc" becomes "cba"; it runs after
            // rotation and before the shift.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = chars[length - index - 1]
                    state.index = index + 1
                }
                chars = reversed
            }

            // Subtracts the key's shift from every character, so with a shift of 3 'd' becomes
            // 'a'. A zero or negative shift leaves the characters as they are.
            if (shift > 0) {
                decodeSeed = (decodeCounter + 87) % 128
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    chars[index] = chars[index] - key[2]
                    state.index = index + 1
                }
            }

            return String(chars)
        }

        // Decodes a string with a digraph substitution over the reflectively mapped table.
        private fun decodeCipher(text: String, length: Int, key: Byte): String {
            var seed = (cipherSeed + 39) % 128
            cipherCounter = seed
            seed += 111
            cipherSeed = seed % 128
            if (seed % 2 == 0) {
                text.toCharArray()
                throw NullPointerException()
            }
            // The characters of text are read in pairs, and the result is built in a separate
            // array of the requested length.
            val source = text.toCharArray()
            val state = CipherState()
            var table = substitutionTable
            val intType = Int::class.javaPrimitiveType!!

            // The substitution table is remapped through a one-argument reflective method in the
            // same way that decodeString remaps its table.
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                mapped[i] = try {
                    var method = ReflectionCache2.lookup(317205544)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = ReflectionCache2.resolve(
                            (50636 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                            37 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            ViewConfiguration.getScrollDefaultDelay() shr 16,
                            -400682414,
                            false,
                            "",
                            arrayOf<Class<*>>(intType)
                        )
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = mapped

            // The grid width comes from running the fixed substitution key through the same
            // mapping method. It is the row length used for every row-major index below.
            val gridWidth: Int = try {
                val method = ReflectionCache2.lookup(317205544)
                    ?: ReflectionCache2.resolve(
                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 50636).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 37,
                        Color.argb(0, 0, 0, 0),
                        -400682414,
                        false,
                        "",
                        arrayOf<Class<*>>(intType)
                    )
                ((method as Method).invoke(null, substitutionKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val end: Int
            // With an odd length the last character has no partner, so it is decoded on its own
            // and the pair loop stops before it.
            if (length % 2 != 0) {
                val next = cipherCounter + 123
                cipherSeed = next % 128
                if (next % 2 == 0) {
                    end = length + 116
                    result[end] = (source[end].code / key).toChar()
                } else {
                    // The lone last character is lowered by the key: with key 2, 'f' becomes 'd'.
                    end = length - 1
                    result[end] = (source[end].code - key).toChar()
                }
            } else {
                // Even lengths are covered completely by pairs.
                end = length
            }

            // Pairs are processed only when at least two characters are left before end.
            // state.index walks the input two characters at a time.
            if (end > 1) {
                cipherSeed = (cipherCounter + 55) % 128
                state.index = 0
                while (state.index < end) {
                    val index = state.index
                    val first = source[index]
                    state.firstChar = first
                    val second = source[index + 1]
                    state.secondChar = second
                    // A pair of two equal characters skips the grid and is simply lowered by the
                    // key, character by character.
                    if (first == second) {
                        cipherSeed = (cipherCounter + 1) % 128
                        result[index] = (first.code - key).toChar()
                        result[index + 1] = (second.code - key).toChar()
                    } else {
                        // This call receives the state object and grid width repeatedly and
                        // returns a value. It is also where the row and column fields of state
                        // read below get their values, since nothing else in this loop sets them.
                        val column: Int = try {
                            var method = ReflectionCache2.lookup(791080970)
                            if (method == null) {
                                val lookupChar = (50636 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                                val lookupOffset = 36 - TextUtils.getTrimmedLength("")
                                val lookupMode = ViewConfiguration.getMaximumFlingVelocity() shr 16
                                method = ReflectionCache2.resolve(
                                    lookupChar,
                                    lookupOffset,
                                    lookupMode,
                                    -707735952,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, gridWidth,
                                state, state, gridWidth,
                                state, state, gridWidth,
                                state, state, gridWidth,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When the returned value equals the second column recorded in state, the
                        // first output character comes from a second reflective index calculation
                        // and the second from the second position's row and column.
                        if (column == secondColumn) {
                            val firstIndex: Int = try {
                                var method = ReflectionCache2.lookup(-1601393207)
                                if (method == null) {
                                    val lookupChar = (TextUtils.getCapsMode("", 0, 0) + 50636).toChar()
                                    val lookupOffset = TextUtils.getTrimmedLength("") + 36
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val lookupMode = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1
                                    method = ReflectionCache2.resolve(
                                        lookupChar,
                                        lookupOffset,
                                        lookupMode,
                                        1517982643,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, intType, intType,
                                            Any::class.java, Any::class.java, intType, intType,
                                            Any::class.java, intType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, gridWidth, gridWidth,
                                    state, state, gridWidth, gridWidth,
                                    state, gridWidth, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index: row 2, column 3 in a width-5 grid gives 13.
                            val secondIndex = state.secondRow * gridWidth + state.secondColumn
                            val target = state.index
                            result[target] = table[firstIndex]
                            result[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // Same row: each column moves one step left and wraps around. In a
                                // width-5 grid column 0 becomes (0+5-1)%5 = 4, and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + gridWidth - 1) % gridWidth
                                val shiftedSecondColumn = state.secondColumn
                                val target = state.index
                                result[target] = table[firstRow * gridWidth + firstColumn]
                                result[target + 1] = table[secondRow * gridWidth + shiftedSecondColumn]
                            } else {
                                // Different row and column: each character takes the other's
                                // column in its own row. With first at (1,0), second at (2,3) and
                                // width 5, the output is table[8] then table[10].
                                val secondIndex = secondRow * gridWidth + state.firstColumn
                                val target = state.index
                                result[target] = table[firstRow * gridWidth + secondColumn]
                                result[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Moves on to the next pair whichever branch was taken.
                    state.index += 2
                }
            }

            // Every output character, including the lone last one of an odd length, is XORed with
            // one fixed mask, and applying the same XOR again would undo it.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            val decoded = String(result)
            val next = cipherCounter + 27
            cipherSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return decoded
        }

        /**
         * Work built with these constraints runs only while a network connection is available.
         */
        private fun connectedConstraints(): Constraints {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val seed = scheduleSeed + 39
            scheduleCounter = seed % 128
            if (seed % 2 != 0) {
                val trap = 18 / 0
            }
            return constraints
        }

        /**
         * Schedules the OS version update job. A WorkManager is obtained through
         * WorkManagerFactory, and if none comes back the method returns without scheduling
         * anything. Otherwise it enqueues one request, tagged and named with decoded strings and
         * limited to connected networks.
         */
        public fun enqueueBootWork(context: Context, logProvider: LogProvider) {
            val seed = scheduleSeed + 31
            scheduleCounter = seed % 128
            val workManager: WorkManager = if (seed % 2 != 0) {
                val length = 105 ushr KeyEvent.normalizeMetaState(1)
                val key = (31 shr (ViewConfiguration.getTouchSlop() + 12)).toByte()
                // A null WorkManager ends the method here after the counter update, so callers get
                // no signal that nothing was scheduled.
                WorkManagerFactory.getWorkManager(context, logProvider, decodeCipher("", length, key).intern()) ?: run {
                    scheduleSeed = (scheduleCounter + 101) % 128
                    return
                }
            } else {
                // Length and key for the decoder are computed from platform query results instead
                // of being written as constants.
                val length = KeyEvent.normalizeMetaState(0) + 18
                val key = (39 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
                WorkManagerFactory.getWorkManager(context, logProvider, decodeCipher("", length, key).intern()) ?: run {
                    scheduleSeed = (scheduleCounter + 101) % 128
                    return
                }
            }

            // A one-time request for OSVersionUpdateWorker: it runs once after its network
            // constraint is met and is not repeated on its own.
            val osVersionUpdateRequest =
                OneTimeWorkRequest.Builder(OSVersionUpdateWorker::class.java)
                    .setConstraints(
                        connectedConstraints()
                    )
                    .addTag(
                        run {
                            val tagLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 31
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val tagKey = (4 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte()
                            decodeCipher("", tagLength, tagKey).intern()
                        }
                    )
                    .build()
            // The unique work name is decoded with its own length and key, which are again derived
            // from platform values.
            val nameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 31
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val nameKey = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 2).toByte()
            // KEEP means that if work with this name is already pending or running, the new
            // request is discarded. Repeated calls therefore schedule at most one pending update.
            workManager.enqueueUniqueWork(
                decodeCipher("", nameLength, nameKey).intern(),
                ExistingWorkPolicy.KEEP,
                osVersionUpdateRequest
            )
        }
    }
}
