/*
 * Builds one shared InAppComponents object on first use and hands out its collaborators. Reading
 * instance forces a Lazy that calls create() once. create pulls services from
 * ConnectClient.instance and its context, makes a new LogProvider, and takes the default
 * InAppServiceProvider and InAppEvent.apiExecutor. It passes all of these, plus a one-element
 * feature list, positionally to InAppComponentsImpl. The feature list's only string comes from
 * decrypt, which needs the four char keys that initKeys assigns in the companion init. Several
 * companion counters are rewritten modulo 128 on each call; they are state shared by every caller
 * and never part of a returned value.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.daltadex.connect.core.internal.logging.LogProvider
import java.lang.reflect.Method
import app.inapp.model.InAppEvent
import client.ConnectClient
import connection.ConnectionStatus
import com.daltadex.connect.inapp.InAppOperations as MessageQueue

/**
 * Each of the eight getters returns one collaborator. InAppService.instance reads seven of them to
 * build its InAppDependencies, so return types, not getter names, decide which slot each value
 * fills.
 */
interface InAppComponents {
    fun getDatabase(): ConnectionStatus
    fun getNetworkInfo(): NetworkInfo
    fun getPreferences(): InAppPreferences
    /**
     * MessageQueue is the import alias for InAppOperations in this file, not a separate type.
     */
    fun getRequestQueue(): MessageQueue
    fun getEventBus(): CryptoHelper
    fun getLogger(): NetworkMonitor
    fun getScheduler(): InAppSender
    fun getStorage(): ConnectionManager

    companion object {
        // Keys for decoding string literals.
        private var key2 = '\u0000'
        private var key3 = '\u0000'
        /**
         * Only decrypt reads the four keys. key0 and key2 go into the mixing terms, and key1 and
         * key3 are passed as the last argument of the reflected per-round call.
         */
        private var key0 = '\u0000'
        private var key1 = '\u0000'

        // Opaque control-flow counters.
        private var accessState = 0
        /**
         * Each counter is reassigned as some value modulo 128, so it stays in 0..127. The counters
         * feed only each other and the branch choice at the top of decrypt.
         */
        private var accessSeed = 1
        private var initSeed = 0
        private var cipherState = 0
        private var cipherSeed = 1
        private var initState = 1

        /**
         * Kotlin's default lazy is synchronized, so create runs at most once even if threads race.
         * If create throws, nothing is cached and the next access tries again.
         */
        private val instanceLazy: Lazy<InAppComponents> = lazy { create() }

        /**
         * The companion init runs before any member of the companion can be used, so the keys are
         * assigned before instance can reach create and decrypt.
         */
        init {
            initKeys()
            initState = (initSeed + 9) % 128
        }

        val instance: InAppComponents
            get() {
                // The counter updates around the read have no effect on the value; every call
                // after the first returns the same object.
                accessSeed = (accessState + 41) % 128
                val value = instanceLazy.value
                accessState = (accessSeed + 85) % 128
                return value
            }

        // Decodes an obfuscated string literal into out[0].
        private fun decrypt(encrypted: String?, length: Int, out: Array<Any?>) {
            // The parity of step picks one of two branches, and both take the input as a char
            // array.
            val step = cipherSeed + 29
            cipherState = step % 128
            val source: CharArray?
            if (step % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 65 / 0
                source = encrypted?.toCharArray()
            } else {
                source = encrypted?.toCharArray()
            }
            // A null input throws NullPointerException here, before any decoding starts.
            val chars = source!!
            // Only the reflected advance call at the end of each pass moves state.index, so the
            // loop ends only when that call pushes the index to or past the input length.
            val state = CharPairState()
            val output = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            try {
                while (state.index < chars.size) {
                    cipherSeed = (cipherState + 53) % 128
                    var position = state.index
                    // Each pass reads the chars at index and index + 1. An odd-length input makes
                    // the second read run past the end, and the catch below rethrows the resulting
                    // exception.
                    pair[0] = chars[position]
                    position++
                    pair[1] = chars[position]
                    // sum drops by 40503 after each of the 16 rounds. It goes 58224, then 17721,
                    // then -22782, and ends at 58224 - 16 * 40503 = -589824, which is well inside
                    // Int range.
                    var sum = 58224
                    for (round in 0 until 16) {
                        cipherState = (cipherSeed + 99) % 128
                        val right = pair[1]
                        val left = pair[0]
                        // The left char plus sum is XORed with the left char shifted up by 4 plus
                        // a key term. That key term is key0 XORed with a 64-bit constant, then cut
                        // to Int and then to its low 16 bits through toChar.
                        val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (key0.code.toLong() xor 0xf97d18f1558dfbf0uL.toLong()).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        // The Method is looked up by an integer id and resolved only on a cache
                        // miss. The arguments for resolve are computed from platform calls at that
                        // moment; for example, PointF.length(0f, 0f) is 0, so offset is 37.
                        var method = ReflectionCache.find(932885193)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val offset = 37 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = ReflectionCache.resolve(
                                offset,
                                marker,
                                1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                1598210481, false, "",
                                arrayOf<Class<*>?>(intType, intType, intType, intType)
                            )
                        }
                        // The reflected static method takes the right char and three ints, and its
                        // Char result becomes the new right half.
                        val newRight = (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, key1.code) as Char
                        pair[1] = newRight
                        // The old left char is kept because pair[0] is replaced below with a value
                        // computed from it.
                        val oldLeft = pair[0]
                        val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (key2.code.toLong() xor 0xf97d18f1558dfbf0uL.toLong()).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        var method2 = ReflectionCache.find(932885193)
                        if (method2 == null) {
                            method2 = ReflectionCache.resolve(
                                TextUtils.indexOf("", "") + 37,
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                Color.red(0), 1598210481, false, "",
                                arrayOf<Class<*>?>(intType, intType, intType, intType)
                            )
                        }
                        // The second half-round mirrors the first: the new right half and key2
                        // form the mixing term, and key3 is passed to the reflected method, which
                        // returns the new left half.
                        pair[0] = (method2 as Method).invoke(null, oldLeft.code, mixedRight, shiftedRight, key3.code) as Char
                        sum -= 40503
                    }
                    // Both output chars go back into the same two positions they were read from,
                    // before the index moves.
                    val target = state.index
                    output[target] = pair[0]
                    output[target + 1] = pair[1]
                    // The advance method receives the state object twice and is the only step that
                    // changes state.index.
                    var advance = ReflectionCache.find(1262664554)
                    if (advance == null) {
                        val mirrorOffset = 85 - AndroidCharacter.getMirror('0').code
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        advance = ReflectionCache.resolve(
                            mirrorOffset,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            android.os.Process.myPid() shr 22, 597346322, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
            } catch (error: Throwable) {
                // Method.invoke wraps a failure in InvocationTargetException, so rethrowing the
                // cause lets callers see the original exception. Other errors are rethrown as they
                // are.
                throw error.cause ?: error
            }
            // The decoded string is returned through out[0] rather than as a return value.
            out[0] = String(output, 0, length)
        }

        /**
         * Called only by instanceLazy. Its result becomes the single shared InAppComponents.
         */
        private fun create(): InAppComponentsImpl {
            val client = ConnectClient.instance
            // A null ConnectClient.context throws NullPointerException here. Because lazy caches
            // nothing on failure, a later access of instance runs create again.
            val context = ConnectClient.context!!
            // Each call of create makes a new LogProvider; the logger is not taken from the
            // client.
            val logProvider = LogProvider.create()

            val fileManager = client.fileManager
            val cryptoHelper = client.cryptoHelper
            val networkMonitor = client.networkMonitor
            val connectionManager = client.connectionManager
            val messageQueue = client.messageQueue
            val connectionStatus = client.connectionStatus
            val inAppSender = client.inAppSender
            val pushTokenConfig = client.pushTokenConfig
            val lifecycleHandler = client.lifecycleHandler
            val coreDatabase = client.coreDatabase
            val sessionManager = client.sessionManager
            val deviceInfo = client.deviceInfo
            val serviceProvider = InAppServiceProvider.getDefault()
            val apiExecutor = InAppEvent.apiExecutor
            val featureLength = 39 - TextUtils.getTrimmedLength("")
            val decoded = arrayOfNulls<Any>(1)
            decrypt("", featureLength, decoded)
            // The decoded name is interned and becomes the only entry of the feature list.
            val featureFlags = arrayListOf((decoded[0] as String).intern())

            // The arguments are positional, so their order must match the parameter order of
            // InAppComponentsImpl exactly.
            val components = InAppComponentsImpl(
                context,
                logProvider,
                fileManager,
                cryptoHelper,
                networkMonitor,
                connectionManager,
                messageQueue,
                connectionStatus,
                inAppSender,
                pushTokenConfig,
                lifecycleHandler,
                coreDatabase,
                sessionManager,
                deviceInfo,
                serviceProvider,
                apiExecutor,
                featureFlags
            )
            accessSeed = (accessState + 21) % 128
            return components
        }

        /**
         * Called once from the companion init. decrypt reads these four keys on every pass.
         */
        private fun initKeys() {
            key2 = '\u40ca'
            key3 = '\ubb28'
            key0 = '\uca89'
            key1 = '\u1719'
        }
    }
}
