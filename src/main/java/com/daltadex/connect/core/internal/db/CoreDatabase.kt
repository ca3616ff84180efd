/*
 * Defines a Room database with two DAO accessors, plus DatabaseImpl, the callback object that
 * configures it for one user. DatabaseImpl's init decodes its tag and creates a Room builder named
 * by userId, with itself registered as a callback. It also builds a plain-text opener and an
 * encrypted opener up front, and the factory methods and config hand those same instances back.
 * isEnabled reads the current AuthInfo from AppConfig on each call. The companion sets up the
 * cipher table and key that decode uses to turn character pairs back into text before a final XOR.
 */
package com.daltadex.connect.core.internal.db

import androidx.room.Room
import androidx.room.RoomDatabase

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.daltadex.connect.core.CipherState
import com.daltadex.connect.core.ReflectionCache2
import com.daltadex.connect.core.internal.logging.LogProvider

import config.AppConfig
import logging.LogLevel
import security.EncryptionWrapper

import java.lang.reflect.Method

/**
 * Room generates the implementation; callers reach the data through the two abstract DAO
 * accessors.
 */
public abstract class CoreDatabase : RoomDatabase() {
    public abstract fun eventDao(): RecordDao

    public abstract fun accountDao(): TimedRecordDao

    /**
     * One instance serves one userId: that value names the Room database and is passed to both
     * openers. password goes only to the encrypted one.
     */
    public class DatabaseImpl(
        context: Context,
        logProvider: LogProvider,
        private val appConfig: AppConfig,
        encryptionWrapper: EncryptionWrapper,
        userId: String,
        password: ByteArray?
    ) : LoggingDatabaseCallback(logProvider) {
        private val _tag: String
        /**
         * Null when Room.databaseBuilder threw during init; config then returns null too.
         */
        private val database: RoomDatabase.Builder<CoreDatabase>?
        private val plainTextCallback: DatabaseConfigurer
        private val encryptedCallback: DatabaseConfigurer

        init {
            val tagLength = 12 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val tagShift = (38 - (android.os.Process.myPid() shr 22)).toByte()
            val tagOut = arrayOfNulls<Any>(1)
            decode("", tagLength, tagShift, tagOut)
            // intern returns the pooled instance, so instances whose tags are equal share one
            // String object.
            _tag = (tagOut[0] as String).intern()
            var builder: RoomDatabase.Builder<CoreDatabase>?
            try {
                // addCallback(this) registers this object as a RoomDatabase.Callback for the
                // database named by userId.
                builder = Room.databaseBuilder(context, CoreDatabase::class.java, userId).addCallback(this)
            } catch (e: Throwable) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val messageLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 34
                val messageShift = (View.getDefaultSize(0, 0) + 88).toByte()
                val messageOut = arrayOfNulls<Any>(1)
                decode("", messageLength, messageShift, messageOut)
                log((messageOut[0] as String).intern(), LogLevel.ERROR, e)
                builder = null
            }
            database = builder
            // Both openers are built once here and returned unchanged by every later factory call.
            plainTextCallback = PlainTextDatabaseOpener(context, logProvider, userId)
            encryptedCallback = SecureDatabaseOpener(context, logProvider, encryptionWrapper, userId, password)
        }

        /**
         * Returns the tag decoded in init, fixed for the life of the instance.
         */
        override val tag: String get() {
            val i = phase + 93
            counter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return _tag
        }

        /**
         * Tri-state: null when AppConfig holds no AuthInfo, otherwise that AuthInfo's own
         * isEnabled value, read fresh on each access.
         */
        override val isEnabled: Boolean? get() {
            val authInfo = appConfig.getAuthInfo()
            if (authInfo != null) {
                counter = (phase + 49) % 128
                val enabled = authInfo.isEnabled()
                counter = (phase + 37) % 128
                return enabled
            }
            return null
        }

        /**
         * Returns the PlainTextDatabaseOpener built in init.
         */
        override fun createFallbackFactory(): DatabaseConfigurer {
            var count = counter
            val i = count + 49
            phase = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val fallback = plainTextCallback
            count += 27
            phase = count % 128
            return fallback
        }

        /**
         * Returns the SecureDatabaseOpener, which carries encryptionWrapper and the possibly null
         * password.
         */
        override fun createPrimaryFactory(): DatabaseConfigurer {
            counter = (phase + 123) % 128
            val i = counter
            val primary = encryptedCallback
            val i1 = i + 7
            phase = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return primary
        }

        /**
         * Returns the builder made in init, or null if that failed. It is the same object on every
         * call, so changes made to it accumulate.
         */
        override val config: RoomDatabase.Builder<CoreDatabase>? get() {
            phase = (counter + 55) % 128
            val i = phase
            val builder = database
            counter = (i + 67) % 128
            return builder
        }

        public companion object {
            /**
             * Stays null until initCipherTable runs; decode skips the mapping step while it is
             * null.
             */
            private var cipherTable: CharArray? = null
            /**
             * Mapped through the same resolved method as the table entries. The Char that comes
             * back is the row length in all of decode's table index arithmetic.
             */
            private var cipherKey: Char = '\u0000'
            // Opaque counters that select between the branches of this class.
            private var counter = 0
            private var phase = 1
            private var initSeed = 0
            private var decodeCounter = 0
            private var decodePhase = 0
            private var initCounter = 0

            /**
             * Runs once during class initialisation, so the table and key are in place before any
             * DatabaseImpl constructor calls decode.
             */
            init {
                initCounter = 1
                decodePhase = 1
                initCipherTable()
                initCounter = (initSeed + 13) % 128
            }

            /**
             * Can be called again to reset cipherTable and cipherKey; later decode calls then use
             * the reset values.
             */
            @JvmStatic
            internal fun initCipherTable() {
                cipherTable = charArrayOf()
                cipherKey = '\uf3e8'
            }

            // Decodes an obfuscated string of the given length into out[0].
            private fun decode(text: String?, length: Int, shift: Byte, out: Array<Any?>) {
                // text must not be null and must hold at least length chars, since chars is read
                // with !! at indices up to length - 1.
                val chars = text?.toCharArray()
                val state = CipherState()
                var table = cipherTable
                val intType = java.lang.Integer.TYPE
                if (table != null) {
                    // Each entry is mapped through the resolved method into a new array of the
                    // same size, leaving cipherTable itself unchanged.
                    val size = table.size
                    val copy = CharArray(size)
                    for (i1 in 0 until size) {
                        val c1 = table[i1]
                        copy[i1] = try {
                            var method = ReflectionCache2.getCached(317205544)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = ReflectionCache2.resolve(((if (scrollFriction > 0.0f) 1
                                    else if (scrollFriction == 0.0f) 0 else -1) + 50635).toChar(),
                                    36 - (ViewConfiguration.getTapTimeout() shr 16),
                                    ViewConfiguration.getKeyRepeatTimeout() shr 16, -400682414, false, "",
                                    arrayOf<Class<*>>(intType))
                            }
                            (method as Method).invoke(null, c1.code) as Char
                        } catch (e: Throwable) {
                            // The cause of an InvocationTargetException is rethrown so the
                            // underlying failure reaches the caller.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    table = copy
                }
                val key = cipherKey
                val keyChar: Char = try {
                    val method = ReflectionCache2.getCached(317205544)
                    ((if (method == null) ReflectionCache2.resolve(
                        ((((android.os.Process.getThreadPriority(0) + 20) shr 6) + 50636)).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 36, Color.alpha(0), -400682414, false, "",
                        arrayOf<Class<*>>(intType)) else method) as Method).invoke(null, key.code) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val result = CharArray(length)
                val end: Int
                // With an odd length, the last char is decoded alone by subtracting shift, and the
                // pair loop stops before it. For length 5, index 4 is done here and pairs (0,1)
                // and (2,3) below.
                if (length % 2 != 0) {
                    val i2 = decodePhase + 77
                    decodeCounter = i2 % 128
                    if (i2 % 2 != 0) {
                        end = length + 49
                        result[end] = (chars!![end].code + shift).toChar()
                    } else {
                        end = length - 1
                        result[end] = (chars!![end].code - shift).toChar()
                    }
                } else {
                    end = length
                }
                // Chars are taken two at a time: state.index moves by 2 after each pair, and state
                // carries row and column positions between the resolved calls.
                if (end > 1) {
                    decodeCounter = (decodePhase + 65) % 128
                    state.index = 0
                    while (true) {
                        var index = state.index
                        if (index >= end) {
                            break
                        }
                        val i2 = decodePhase + 0 + (decodeCounter + 67 - decodePhase)
                        decodePhase = i2 % 128
                        val samePair = if (i2 % 2 == 0) {
                            state.first = chars!![index]
                            state.second = chars[index]
                            state.first == state.second
                        } else {
                            state.first = chars!![index]
                            state.second = chars[index + 1]
                            state.first == state.second
                        }
                        // A pair of equal chars is decoded without the table: shift is subtracted
                        // from each.
                        if (samePair) {
                            result[index] = (state.first.code - shift).toChar()
                            index++
                            result[index] = (state.second.code - shift).toChar()
                        } else {
                            // The code reads row1, column1, row2 and column2 from state after this
                            // call, and its Int result is compared with column2.
                            val intValue = try {
                                var method = ReflectionCache2.getCached(791080970)
                                if (method == null) {
                                    val c1 = (ExpandableListView.getPackedPositionChild(0L) + 50637).toChar()
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val i3 = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 36
                                    val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
                                    val objectType = Any::class.java
                                    method = ReflectionCache2.resolve(c1, i3, packedPositionGroup, -707735952, false,
                                        "", arrayOf<Class<*>>(objectType, objectType, intType, objectType, objectType,
                                            intType, objectType, objectType, intType, objectType, objectType, intType,
                                            objectType))
                                }
                                (method as Method).invoke(null, state, state, keyChar.code, state, state,
                                    keyChar.code, state, state, keyChar.code, state, state, keyChar.code, state) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            val column2 = state.column2
                            // When the result equals column2, the first output char comes from a
                            // second resolved index and the second from row2 * keyChar.code +
                            // column2.
                            if (intValue == column2) {
                                val intValue1 = try {
                                    var method = ReflectionCache2.getCached(-1601393207)
                                    if (method == null) {
                                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        val c1 = (50637 - (if (globalActionKeyTimeout < 0L) -1
                                            else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                                        val i3 = 36 - Color.blue(0)
                                        val offsetBefore = TextUtils.getOffsetBefore("", 0)
                                        val objectType = Any::class.java
                                        method = ReflectionCache2.resolve(c1, i3, offsetBefore, 1517982643, false,
                                            "", arrayOf<Class<*>>(objectType, objectType, intType, intType,
                                                objectType, objectType, intType, intType, objectType, intType,
                                                objectType))
                                    }
                                    (method as Method).invoke(null, state, state, keyChar.code, keyChar.code,
                                        state, state, keyChar.code, keyChar.code, state, keyChar.code, state) as Int
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                val i3 = state.row2 * keyChar.code + state.column2
                                val pairIndex = state.index
                                result[pairIndex] = table!![intValue1]
                                result[pairIndex + 1] = table[i3]
                            } else {
                                val row1 = state.row1
                                val row2 = state.row2
                                // Same row: both columns move one step left with wrap-around. With
                                // a row length of 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                if (row1 == row2) {
                                    val i4 = (state.column1 + keyChar.code - 1) % keyChar.code
                                    state.column1 = i4
                                    val i5 = (column2 + keyChar.code - 1) % keyChar.code
                                    state.column2 = i5
                                    val pairIndex = state.index
                                    result[pairIndex] = table!![row1 * keyChar.code + i4]
                                    result[pairIndex + 1] = table[row2 * keyChar.code + i5]
                                } else {
                                    // Otherwise the columns are swapped across the rectangle: the
                                    // first char takes row1 with column2, the second takes row2
                                    // with column1.
                                    val i4 = row2 * keyChar.code + state.column1
                                    val pairIndex = state.index
                                    result[pairIndex] = table!![row1 * keyChar.code + column2]
                                    result[pairIndex + 1] = table[i4]
                                }
                            }
                        }
                        state.index += 2
                    }
                }
                // After the pair step, every one of the length chars, including a lone last one,
                // is XORed with the same constant.
                var i2 = 0
                while (i2 < length) {
                    result[i2] = (result[i2].code xor 0x359a).toChar()
                    i2++
                    decodeCounter = (decodePhase + 15) % 128
                }
                out[0] = String(result)
            }
        }
    }
}
