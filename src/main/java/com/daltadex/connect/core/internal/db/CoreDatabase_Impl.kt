/*
 * Implements the Room database with two lazily built DAOs, an invalidation tracker for two tables,
 * and a version-1 open delegate that creates, drops and validates a two-table schema. Every table
 * name, SQL statement, identity hash, column name and error fragment here is produced at runtime
 * by one of two private decoders. decodeString lives in the outer companion and decodeChunk in
 * OpenDelegate's companion, and both call helper methods fetched through MethodResolver and run by
 * reflection. Room drives the flow: it asks for the open delegate and invalidation tracker when
 * the database is built, then calls createAllTables or dropAllTables as needed, onValidateSchema,
 * and onOpen on each open. The companion counters are rewritten mod 128 throughout but feed no
 * returned value, decoded string or query.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.daltadex.connect.core.internal.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltadex.connect.core.IntHolder
import com.daltadex.connect.core.LongHolder
import com.daltadex.connect.core.MethodResolver

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass

/**
 * Supplies the RoomDatabase hooks for CoreDatabase: the DAO accessors, converter and
 * auto-migration metadata, table clearing, the invalidation tracker, and the open delegate that
 * owns schema creation and validation.
 */
class CoreDatabase_Impl : CoreDatabase() {
    companion object {
        /**
         * Second argument to the per-char mapper in decodeString. The companion init sets it
         * through initDecodeKey before any companion function can run, so every decode sees the
         * same key.
         */
        private var decodeKey: Int = 0
        /**
         * The op* fields start at 0 or 1 and are only ever replaced by (non-negative sum) % 128,
         * so they stay in 0..127. They are read only to compute one another and never reach a
         * decoded string, DAO or query.
         */
        private var opCounterA: Int = 0
        private var opCounterB: Int = 1
        private var opSeed: Int = 0
        private var opCounterC: Int = 1
        private var opIndex: Int = 0
        private var opOffset: Int = 1

        /**
         * initDecodeKey runs first so decodeKey already holds its constant when anything later
         * reads it.
         */
        init {
            initDecodeKey()
            val i = opCounterC + 25
            opSeed = i % 128
            if (i % 2 != 0) {
                92 / 0
            }
        }

        /**
         * Assigns the fixed mixing key. Calling it again only writes the same value back, so
         * repeated calls are harmless to decoding.
         */
        internal fun initDecodeKey() {
            decodeKey = 868580125
        }

        // Decodes an encoded string: shifts each char by the offset, maps it through a
        // reflectively resolved function, then optionally rotates and reverses the result.
        private fun decodeString(rotation: Int, encoded: String?, offset: Int, reverse: Boolean, length: Int, out: Array<Any?>) {
            // A null encoded leaves source null, so the first source!! read throws
            // NullPointerException. The exception is rethrown by the catch below unchanged because
            // it has no cause. With length 0 the loop never runs and no read happens.
            val source = encoded?.toCharArray()
            // state carries the loop index and current char. It is passed twice to the reflective
            // advance call, and nothing else in the loop changes state.index, so the loop ends
            // only when that call moves the index forward.
            val state = IntHolder()
            // The output size comes from length, not from encoded. A shorter encoded makes
            // source!![index] throw ArrayIndexOutOfBoundsException, and a longer one leaves its
            // tail unread.
            var chars = CharArray(length)
            state.index = 0
            try {
                while (state.index < length) {
                    val index = state.index
                    opOffset = (opIndex + 47) % 128
                    state.current = source!![index]
                    // Step one adds offset to the char code and narrows to Char, which wraps
                    // modulo 65536. For example, code 65500 with offset 100 gives 65600, stored as
                    // 64.
                    chars[index] = (offset + state.current.code).toChar()
                    val shifted = chars[index]
                    val key = decodeKey
                    val mapArgs = arrayOf<Any?>(shifted.code, key)
                    // The mapper is looked up in MethodResolver's cache by numeric id. On a miss
                    // it is resolved with arguments built from platform calls and constants, plus
                    // a parameter list of two ints that matches mapArgs.
                    var mapper = MethodResolver.cached(-691572800)
                    if (mapper == null) {
                        val resolveKey = (50636 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                        val resolveLength = TextUtils.indexOf("", "", 0) + 36
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val resolveOffset = 1 - uptimeMillis.compareTo(0L)
                        mapper = MethodResolver.resolve(resolveKey, resolveLength, resolveOffset, 741429690, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    // The method is invoked statically (null receiver), and its boxed Char result
                    // overwrites the shifted char. Each output char therefore depends on offset,
                    // the source char and decodeKey together.
                    val mapped = (mapper as Method).invoke(null, *mapArgs) as Char
                    chars[index] = mapped
                    // The advance step uses the same cache-or-resolve pattern, this time with two
                    // Object parameters, and receives state for both.
                    var advance = MethodResolver.cached(1091546306)
                    if (advance == null) {
                        val resolveKey = ((ViewConfiguration.getEdgeSlop() shr 16) + 50636).toChar()
                        val resolveLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36
                        val maxVolume = AudioTrack.getMaxVolume()
                        advance = MethodResolver.resolve(resolveKey, resolveLength, maxVolume.compareTo(0.0F) - 1,
                                -1141271880, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // This is a left rotation by state.rotation. With length 5, rotation 2 and
                // "abcde", the first arraycopy puts "ab" at positions 3–4 and the second puts
                // "cde" at 0–2, giving "cdeab". rotation must not exceed length, or the negative
                // copy length makes System.arraycopy throw IndexOutOfBoundsException.
                if (rotation > 0) {
                    state.rotation = rotation
                    // A snapshot is needed because both copies must read the pre-rotation order
                    // while chars is being overwritten.
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                }
                // Reversal runs after rotation, so "cdeab" from the rotation example ends as
                // "baedc". state.index is reset because the first loop left it at length.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val index = state.index
                        val step = opOffset + 7
                        opIndex = step % 128
                        if (step % 2 != 0) {
                            reversed[index] = chars[length * index / 0]
                            var advance = MethodResolver.cached(1091546306)
                            if (advance == null) {
                                val resolveKey = (50636 - TextUtils.getOffsetBefore("", 0)).toChar()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                advance = MethodResolver.resolve(resolveKey, elapsedRealtime.compareTo(0L) + 35,
                                        KeyEvent.getDeadChar(0, 0), -1141271880, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (advance as Method).invoke(null, state, state)
                        } else {
                            // This is the mirror position: with length 5, index 0 reads chars[4]
                            // and index 4 reads chars[0].
                            reversed[index] = chars[length - index - 1]
                            var advance = MethodResolver.cached(1091546306)
                            if (advance == null) {
                                val resolveKey = (TextUtils.indexOf("", '0', 0, 0) + 50637).toChar()
                                val resolveLength = 35 - TextUtils.indexOf("", '0', 0, 0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                advance = MethodResolver.resolve(resolveKey, resolveLength,
                                        1 - maxVolume.compareTo(0.0F), -1141271880,
                                        false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (advance as Method).invoke(null, state, state)
                        }
                    }
                    // chars now refers to the reversed array, so the String built below uses the
                    // reversed order.
                    chars = reversed
                }
                // The result goes out through out[0] instead of a return value. Callers cast it to
                // String and intern it.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps anything the called method throws in
                // InvocationTargetException. Rethrowing the cause hands callers the original
                // exception, while failures with no cause, such as a !! on null, propagate
                // unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
    }

    /**
     * The SqlStore is built on the first accountDao call and reused afterwards. Kotlin's default
     * lazy is synchronized, so concurrent first calls still create a single instance, which
     * receives this database.
     */
    private val coreDaoLazy: Lazy<SqlStore> = lazy {
        val dao = SqlStore(this)
        val i = opCounterB + 41
        opCounterA = i % 128
        if (i % 2 != 0) {
            36 / 0
        }
        dao
    }
    /**
     * Same single-instance rule for the ChatRoster that eventDao returns; it is also handed this
     * database.
     */
    private val sessionDaoLazy: Lazy<ChatRoster> = lazy {
        val dao = ChatRoster(this)
        val i = opCounterA + 59
        opCounterB = i % 128
        if (i % 2 == 0) {
            45 / 0
        }
        dao
    }

    /**
     * Room checks this map against the converters supplied when the database is built. Each DAO
     * interface maps to the converter classes its implementation reports, and the LinkedHashMap
     * keeps TimedRecordDao first.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        map[TimedRecordDao::class] = SqlStore.getRequiredConverters()
        map[RecordDao::class] = ChatRoster.getRequiredConverters()
        opCounterA = (opCounterB + 49) % 128
        return map
    }

    /**
     * The returned object is the lazily built SqlStore, so SqlStore has to implement
     * TimedRecordDao. Repeated calls hand back that same instance.
     */
    override fun accountDao(): TimedRecordDao {
        val i = opCounterB + 93
        opCounterA = i % 128
        if (i % 2 != 0) {
            coreDaoLazy.value
            throw NullPointerException()
        }
        val value = coreDaoLazy.value
        opCounterB = (opCounterA + 61) % 128
        return value
    }

    /**
     * Returns the cached ChatRoster typed as RecordDao, built on first use and shared by all later
     * calls.
     */
    override fun eventDao(): RecordDao {
        val i = opCounterA + 53
        opCounterB = i % 128
        if (i % 2 == 0) {
            sessionDaoLazy.value
            throw NullPointerException()
        }
        val value = sessionDaoLazy.value
        val next = opCounterB + 99
        opCounterA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Each call makes a new OpenDelegate bound to this database, which is what lets its onOpen
     * reach this instance's invalidation tracker.
     */
    protected fun createDelegate(): RoomOpenDelegate {
        val delegate = OpenDelegate(this)
        opCounterB = (opCounterA + 93) % 128
        return delegate
    }

    /**
     * The list is empty, so no auto-migrations are declared and Room applies none for this
     * database. The specs map is not consulted.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val migrations = ArrayList<Migration>()
        opCounterB = (opCounterA + 121) % 128
        return migrations
    }

    // Room clears the tables its invalidation tracker watches.
    override fun clearAllTables() {
        super.performClear(false, *invalidationTracker.tableNames)
    }

    /**
     * Builds a tracker for two table names decoded at runtime. The empty shadowTables map means no
     * table is mapped to a shadow table, and the empty viewTables map means no view depends on
     * either table. Observers registered on either name are notified when writes touch it.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTables = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        // decodeString takes rotation, encoded text, offset, reverse flag and length, in that
        // order. The first name goes through offset, rotation and reversal.
        val firstRotation = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val firstOffset = TextUtils.lastIndexOf("", '0') + 154
        val firstLength = 13 - View.MeasureSpec.getMode(0)
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(firstRotation, "", firstOffset, true, firstLength, firstOut)
        // intern makes equal decoded names share one String instance across calls.
        val firstTable = (firstOut[0] as String).intern()
        val secondRotation = 13 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val secondOffset = KeyEvent.normalizeMetaState(0) + 156
        val secondLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 14
        val secondOut = arrayOfNulls<Any>(1)
        // The second name uses the same decoder with reverse false, so only the offset, mapping
        // and rotation steps apply.
        decodeString(secondRotation, "", secondOffset, false, secondLength,
                secondOut)
        val secondTable = (secondOut[0] as String).intern()
        val tracker = InvalidationTracker(this, shadowTables, viewTables, firstTable, secondTable)
        val i = opCounterA + 9
        opCounterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return tracker
    }

    /**
     * Room uses the returned delegate for the create, open, migrate and validate hooks that run on
     * the database connection.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        val i = opCounterB + 123
        opCounterA = i % 128
        if (i % 2 != 0) {
            createDelegate()
            throw NullPointerException()
        }
        return createDelegate()
    }

    /**
     * The set is empty because no AutoMigrationSpec classes are required, which matches the empty
     * list from createAutoMigrations.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val specs = LinkedHashSet<KClass<out AutoMigrationSpec>>()
        val i = opCounterA + 27
        opCounterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return specs
    }

    /**
     * Schema delegate for version 1. The second and third constructor arguments are the identity
     * hash and legacy identity hash that Room compares with the value stored in the database, to
     * catch a schema that changed without a version change. Both are decoded before the superclass
     * constructor runs, when no instance exists yet, so decodeChunk must live in the companion.
     */
    class OpenDelegate internal constructor(private val database: CoreDatabase_Impl) : RoomOpenDelegate(
        1,
        run {
            /**
             * Identity hash: a slice of the cipher table chosen by start, key and count, each
             * built from a platform call and a constant.
             */
            val start = KeyEvent.keyCodeFromString("")
            val key = Color.blue(0).toChar()
            val length = PointF.length(0.0F, 0.0F)
            val count = 32 - length.compareTo(0.0F)
            val out = arrayOfNulls<Any>(1)
            decodeChunk(start, key, count, out)
            (out[0] as String).intern()
        },
        run {
            // Legacy identity hash, decoded from its own slice in the same way.
            val start = (ViewConfiguration.getTapTimeout() shr 16) + 32
            val key = TextUtils.indexOf("", "", 0).toChar()
            val count = 31 - TextUtils.indexOf("", '0', 0)
            val out = arrayOfNulls<Any>(1)
            decodeChunk(start, key, count, out)
            (out[0] as String).intern()
        }
    ) {
        companion object {
            /**
             * These counters belong to OpenDelegate's companion and are separate from the outer
             * companion's fields of the same names. They likewise stay in 0..127 and affect no
             * decoded output.
             */
            private var opCounterA: Int = 0
            private var opCounterB: Int = 1
            private var opIndex: Int = 0
            private var opCounterC: Int = 1
            /**
             * cipherTable holds 1279 chars. Each decodeChunk call reads entries start through
             * start+length-1, so start+length must not exceed 1279, or cipherTable[start + index]
             * throws ArrayIndexOutOfBoundsException.
             */
            private val cipherTable: CharArray
            private var cipherKey: Long

            /**
             * The string is turned into bytes with ISO-8859-1, one byte per char, and asCharBuffer
             * pairs those bytes into chars in ByteBuffer's default big-endian order. get then
             * fills exactly 1279 chars.
             */
            init {
                val chars = CharArray(1279)
                ByteBuffer.wrap(""
                        .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 1279)
                cipherTable = chars
                // cipherKey is the third argument to the mixer for every char of every chunk, so
                // changing it changes every decoded string.
                cipherKey = -2401125224493105967L
            }

            // Decodes `length` chars of the cipher table starting at `start`, mixing each one
            // with its position, the cipher key and `key` through reflectively resolved functions.
            private fun decodeChunk(start: Int, key: Char, length: Int, out: Array<Any?>) {
                // state.index drives both loops below. As in decodeString, only the reflective
                // advance call moves it forward, and it is reset to 0 before the second pass.
                val state = LongHolder()
                // The first pass keeps the full Long results; chars are produced only in the
                // second pass.
                val values = LongArray(length)
                state.index = 0
                opCounterC = (opIndex + 79) % 128
                try {
                    while (state.index < length) {
                        val index = state.index
                        // Reads table entry start+index. For example, start 10 and length 3 read
                        // entries 10, 11 and 12 in order.
                        val encoded = cipherTable[start + index]
                        val mapArgs = arrayOf<Any?>(encoded.code)
                        // The mapper is cached by id or else resolved with a single int parameter,
                        // and it turns the table char's code into a Long.
                        var mapper = MethodResolver.cached(316877843)
                        val intType = Int::class.javaPrimitiveType!!
                        if (mapper == null) {
                            val resolveKey = (Color.green(0) + 50636).toChar()
                            val resolveLength = TextUtils.indexOf("", '0') + 37
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            mapper = MethodResolver.resolve(resolveKey, resolveLength,
                                    1 - scrollFriction.compareTo(0.0F), -401272215, false,
                                    "", arrayOf<Class<*>>(intType))
                        }
                        val mapped = (mapper as Method).invoke(null, *mapArgs) as Long
                        mapped.toLong()
                        val position = index.toLong()
                        val mixKey = cipherKey
                        // The mixer receives the mapped value, the position within the chunk,
                        // cipherKey and the caller's key char code. The same table entry therefore
                        // decodes differently at another position or under another key.
                        val mixArgs = arrayOf<Any?>(mapped, position, mixKey, key.code)
                        var mixer = MethodResolver.cached(61744946)
                        if (mixer == null) {
                            val resolveKey = (50636 - (Process.myPid() shr 22)).toChar()
                            val resolveLength = 36 - KeyEvent.getDeadChar(0, 0)
                            val indexOf = TextUtils.indexOf("", "", 0)
                            val longType = Long::class.javaPrimitiveType!!
                            mixer = MethodResolver.resolve(resolveKey, resolveLength, indexOf, -111666872, false, "",
                                    arrayOf<Class<*>>(longType, longType, longType, intType))
                        }
                        values[index] = (mixer as Method).invoke(null, *mixArgs) as Long
                        // The advance step follows the same cache-or-resolve pattern with two
                        // Object parameters and receives state for both.
                        var advance = MethodResolver.cached(61679539)
                        if (advance == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            advance = MethodResolver.resolve((packedPositionForGroup.compareTo(0L) + 50636).toChar(),
                                    elapsedCpuTime.compareTo(0L) + 35,
                                    View.combineMeasuredStates(0, 0), -111470135, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                    // The second pass keeps only the low 16 bits of each Long: toInt drops the
                    // high 32 bits and toChar the next 16. For example, 0x1_0000_0041 becomes 'A'.
                    val chars = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val index = state.index
                        opIndex = (opCounterC + 121) % 128
                        chars[index] = values[index].toInt().toChar()
                        var advance = MethodResolver.cached(61679539)
                        if (advance == null) {
                            advance = MethodResolver.resolve((KeyEvent.normalizeMetaState(0) + 50636).toChar(),
                                    (Process.myTid() shr 22) + 36, ImageFormat.getBitsPerPixel(0) + 1,
                                    -111470135, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, state, state)
                        opCounterC = (opIndex + 41) % 128
                    }
                    // The result goes out through out[0]. Every caller casts it to String and
                    // interns it.
                    out[0] = String(chars)
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException from the reflective calls so the
                    // underlying exception reaches the caller, as decodeString does.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // Room calls this to build the schema. Five SQL statements are decoded and run one at a
        // time on the given connection in fixed order. A failing statement throws from execSQL,
        // and the ones after it are not run. Each run block decodes a different slice of the
        // cipher table chosen by start, key and count.
        override fun createAllTables(connection: SQLiteConnection) {
            opCounterB = (opCounterA + 61) % 128
            val first = run {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                val start = 64 - complexToFraction.compareTo(0.0F)
                val key = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                val count = 204 - ExpandableListView.getPackedPositionChild(0L)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            // The decoded text goes to execSQL unchanged, so each slice must decode to one
            // complete SQL statement.
            connection.execSQL(first)
            val second = run {
                val start = 269 - Color.green(0)
                val key = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                val count = 138 - TextUtils.getTrimmedLength("")
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            connection.execSQL(second)
            val third = run {
                val start = 406 - TextUtils.lastIndexOf("", '0', 0)
                val key = (55172 - Color.alpha(0)).toChar()
                val count = 273 - TextUtils.getTrimmedLength("")
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            connection.execSQL(third)
            val fourth = run {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val start = 681 - zoomControlsTimeout.compareTo(0L)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val key = (scrollFriction.compareTo(0.0F) - 1).toChar()
                val count = TextUtils.indexOf("", '0') + 89
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            connection.execSQL(fourth)
            val fifth = run {
                val start = 768 - (ViewConfiguration.getScrollBarSize() shr 8)
                val key = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val count = 107 - maxVolume.compareTo(0.0F)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            connection.execSQL(fifth)
            opCounterA = (opCounterB + 83) % 128
        }

        // Room calls this when it discards the existing schema. Two decoded statements run in
        // order on the connection, and an exception from the first stops the second.
        override fun dropAllTables(connection: SQLiteConnection) {
            opCounterA = (opCounterB + 65) % 128
            val first = run {
                val start = Color.green(0) + 874
                val key = (TextUtils.indexOf("", "", 0, 0) + 34738).toChar()
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val count = 36 - convertQuartSecToDecDegrees.compareTo(0.0)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            connection.execSQL(first)
            val second = run {
                val start = TextUtils.indexOf("", "", 0) + 910
                val key = (389 - Drawable.resolveOpacity(0, 0)).toChar()
                val count = 37 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            connection.execSQL(second)
            val i = opCounterA + 15
            opCounterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Nothing beyond counter updates happens on first creation; all table creation is in
        // createAllTables.
        override fun onCreate(connection: SQLiteConnection) {
            opCounterB = (opCounterA + 123) % 128
            opCounterB = (opCounterA + 89) % 128
        }

        // Runs each time the database opens. internalInitInvalidationTracker prepares the outer
        // database's tracker on this connection so that observers of the two tracked tables get
        // change notifications.
        override fun onOpen(connection: SQLiteConnection) {
            opCounterA = (opCounterB + 23) % 128
            database.internalInitInvalidationTracker(connection)
            val i = opCounterA + 15
            opCounterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        override fun onPostMigrate(connection: SQLiteConnection) {
            val i = opCounterA + 115
            opCounterB = i % 128
            if (i % 2 == 0) {
                31 / 0
                return
            }
        }

        // Before migrations run, dropFtsSyncTriggers removes Room's FTS sync triggers from the
        // connection so migration statements do not fire them.
        override fun onPreMigrate(connection: SQLiteConnection) {
            opCounterA = (opCounterB + 33) % 128
            dropFtsSyncTriggers(connection)
            opCounterA = (opCounterB + 5) % 128
        }

        // Compares the expected shape of two tables with what TableInfo.read finds in the open
        // database. The first mismatch returns a failed ValidationResult with a message, and
        // success requires both tables to match. Every name, type, index order and message
        // fragment is decoded from the cipher table, and type1 is decoded once and reused for most
        // columns of both tables.
        override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
            val key1 = run {
                val maxVolume = AudioTrack.getMaxVolume()
                val start = maxVolume.compareTo(0.0F) + 946
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val key = (14407 - elapsedRealtimeNanos.compareTo(0L)).toChar()
                val count = Color.alpha(0) + 6
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val type1 = run {
                val start = 953 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val key = Gravity.getAbsoluteGravity(0, 0).toChar()
                val count = 4 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            // Expected columns are keyed by decoded name. TableInfo equality compares these
            // entries with the ones read from the database.
            val columns = LinkedHashMap<String, TableInfo.Column>()
            // Column arguments are name, SQL type, notNull true, primaryKeyPosition 0 (not in the
            // key), no default value, and createdFrom 1, which marks the column as declared by an
            // entity.
            columns[key1] = TableInfo.Column(key1, type1, true, 0, null, 1)
            val key2 = run {
                val start = 957 - Drawable.resolveOpacity(0, 0)
                val key = Color.green(0).toChar()
                val count = 8 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val name2 = run {
                val start = 957 - ((Process.getThreadPriority(0) + 20) shr 6)
                val key = View.getDefaultSize(0, 0).toChar()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val count = 9 - scrollFriction.compareTo(0.0F)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            // The map key and the column's own name come from two separate decode calls over
            // slices that start at the same table position.
            columns[key2] = TableInfo.Column(name2, type1, true, 0, null, 1)
            val key3 = run {
                val start = TextUtils.indexOf("", "", 0, 0) + 965
                val key = (Process.getGidForName("") + 1).toChar()
                val count = (Process.myTid() shr 22) + 10
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val name3 = run {
                val start = 965 - KeyEvent.getDeadChar(0, 0)
                val key = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                val count = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 10
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            columns[key3] = TableInfo.Column(name3, type1, true, 0, null, 1)
            val key4 = run {
                val start = 975 - (ViewConfiguration.getScrollBarSize() shr 8)
                val key = TextUtils.getTrimmedLength("").toChar()
                val count = KeyEvent.getModifierMetaStateMask().toByte() + 15
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val name4 = run {
                val start = 975 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val key = (Process.myPid() shr 22).toChar()
                val count = TextUtils.indexOf("", "") + 14
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val type4 = run {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val start = scrollFriction.compareTo(0.0F) + 988
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val key = (zoomControlsTimeout.compareTo(0L) - 1).toChar()
                val count = ExpandableListView.getPackedPositionChild(0L) + 8
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            columns[key4] = TableInfo.Column(name4, type4, true, 0, null, 1)
            val primaryKey = run {
                val uptimeMillis = SystemClock.uptimeMillis()
                val start = 997 - uptimeMillis.compareTo(0L)
                val length = PointF.length(0.0F, 0.0F)
                val key = length.compareTo(0.0F).toChar()
                val count = (ViewConfiguration.getWindowTouchSlop() shr 8) + 2
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val primaryName = run {
                val start = 995 - TextUtils.indexOf("", '0')
                val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                val count = ((Process.getThreadPriority(0) + 20) shr 6) + 2
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val primaryType = run {
                val start = 989 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val key = TextUtils.getOffsetBefore("", 0).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val count = 7 - minVolume.compareTo(0.0F)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            // primaryKeyPosition 1 makes this column the first and only member of the table's
            // primary key.
            columns[primaryKey] = TableInfo.Column(primaryName, primaryType, true, 1, null, 1)
            // One expected index; Room compares it with the indices it reads from the database.
            val indices = LinkedHashSet<TableInfo.Index>()
            val indexName = run {
                val maxVolume = AudioTrack.getMaxVolume()
                val start = maxVolume.compareTo(0.0F) + 997
                val key = (ImageFormat.getBitsPerPixel(0) + 4657).toChar()
                val count = 46 - View.getDefaultSize(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val indexColumn2 = run {
                val start = 957 - View.resolveSizeAndState(0, 0, 0)
                val key = Color.argb(0, 0, 0, 0).toChar()
                val count = KeyEvent.keyCodeFromString("") + 8
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val indexColumn3 = run {
                val start = 965 - View.MeasureSpec.getMode(0)
                val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                val count = 10 - View.getDefaultSize(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            // The index covers key1 plus two separately decoded column names, listed in this
            // order.
            val indexColumns = listOf(key1, indexColumn2, indexColumn3)
            val order1 = run {
                val start = 1044 - (ViewConfiguration.getScrollBarSize() shr 8)
                val key = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 64504).toChar()
                val count = 3 - TextUtils.getOffsetAfter("", 0)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val order2 = run {
                val start = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1044
                val key = (64504 - Color.green(0)).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val count = minVolume.compareTo(0.0F) + 3
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val order3 = run {
                val start = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1044
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val key = (packedPositionForChild.compareTo(0L) + 64505).toChar()
                val count = TextUtils.lastIndexOf("", '0', 0) + 4
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            // One sort order per index column, matched to indexColumns by position.
            val indexOrders = listOf(order1, order2, order3)
            // unique is true, so the index found in the database must also be unique for
            // validation to pass.
            indices.add(TableInfo.Index(indexName, true, indexColumns, indexOrders))
            val tableName = run {
                val start = 1047 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val key = (Process.myTid() shr 22).toChar()
                val count = View.MeasureSpec.getMode(0) + 13
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            // The empty foreign-key set means the table in the database must declare no foreign
            // keys either.
            val tableInfo = TableInfo(tableName, columns, LinkedHashSet(), indices)
            val reader = TableInfo.Companion
            val readName = run {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val start = 1048 - elapsedCpuTime.compareTo(0L)
                val key = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                val count = KeyEvent.keyCodeFromString("") + 13
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            // TableInfo.read builds the actual table shape from the open connection, using a
            // separately decoded table name.
            val existing = reader.read(connection, readName)
            // On a mismatch, the message is a prefix, then the expected TableInfo, a separator,
            // and the found TableInfo, so both shapes show in the error. The StringBuilder
            // capacity only sets its starting size.
            if (tableInfo != existing) {
                val builder = StringBuilder(116)
                val prefix = run {
                    val start = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1060
                    val key = Color.red(0).toChar()
                    val count = TextUtils.lastIndexOf("", '0', 0) + 76
                    val out = arrayOfNulls<Any>(1)
                    decodeChunk(start, key, count, out)
                    (out[0] as String).intern()
                }
                val partial = builder.append(prefix).append(tableInfo)
                val separator = run {
                    val start = 1134 - TextUtils.indexOf("", '0', 0)
                    val length = PointF.length(0.0F, 0.0F)
                    val key = length.compareTo(0.0F).toChar()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val count = packedPositionForGroup.compareTo(0L) + 9
                    val out = arrayOfNulls<Any>(1)
                    decodeChunk(start, key, count, out)
                    (out[0] as String).intern()
                }
                val message = partial.append(separator).append(existing).toString()
                // Returns before the second table is examined, so only the first mismatch is
                // reported.
                return RoomOpenDelegate.ValidationResult(false, message)
            }
            // The second table expects eight columns: key1 again, six further decoded columns, and
            // a single primary-key column.
            val secondColumns = LinkedHashMap<String, TableInfo.Column>()
            secondColumns[key1] = TableInfo.Column(key1, type1, true, 0, null, 1)
            val secondKey2 = run {
                val start = TextUtils.lastIndexOf("", '0') + 1145
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val key = (1 - scrollFriction.compareTo(0.0F)).toChar()
                val count = View.MeasureSpec.getSize(0) + 6
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val secondName2 = run {
                val start = 1143 - TextUtils.indexOf("", '0', 0, 0)
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val key = convertQuartSecToDecDegrees.compareTo(0.0).toChar()
                val count = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            secondColumns[secondKey2] = TableInfo.Column(secondName2, type1, true, 0, null, 1)
            val secondKey3 = run {
                val start = 1150 - KeyEvent.keyCodeFromString("")
                val key = (TextUtils.indexOf("", "", 0) + 28585).toChar()
                val count = 3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val secondName3 = run {
                val start = 1150 - (ViewConfiguration.getEdgeSlop() shr 16)
                val key = (28585 - ExpandableListView.getPackedPositionType(0L)).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val count = 4 - zoomControlsTimeout.compareTo(0L)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            secondColumns[secondKey3] = TableInfo.Column(secondName3, type1, true, 0, null, 1)
            val secondKey4 = run {
                val start = 1153 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val key = (14465 - TextUtils.indexOf("", "", 0, 0)).toChar()
                val count = TextUtils.indexOf("", '0', 0, 0) + 8
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val secondName4 = run {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val start = 1154 - scrollFriction.compareTo(0.0F)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val key = (elapsedRealtime.compareTo(0L) + 14464).toChar()
                val count = View.getDefaultSize(0, 0) + 7
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            secondColumns[secondKey4] = TableInfo.Column(secondName4, type1, true, 0, null, 1)
            val secondKey5 = run {
                val start = KeyEvent.keyCodeFromString("") + 1160
                val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                val count = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val secondName5 = run {
                val start = Drawable.resolveOpacity(0, 0) + 1160
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val key = packedPositionForGroup.compareTo(0L).toChar()
                val count = View.getDefaultSize(0, 0) + 4
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            secondColumns[secondKey5] = TableInfo.Column(secondName5, type1, true, 0, null, 1)
            val secondKey6 = run {
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val start = 1164 - convertQuartSecToDecDegrees.compareTo(0.0)
                val key = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                val count = 13 - ExpandableListView.getPackedPositionChild(0L)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val secondName6 = run {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val start = elapsedCpuTime.compareTo(0L) + 1163
                val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val count = globalActionKeyTimeout.compareTo(0L) + 13
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val secondType6 = run {
                val start = 989 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val key = (1 - elapsedRealtime.compareTo(0L)).toChar()
                val count = Color.red(0) + 7
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            secondColumns[secondKey6] = TableInfo.Column(secondName6, secondType6, true, 0, null, 1)
            val secondKey7 = run {
                val start = 1178 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val key = (convertQuartSecToDecDegrees.compareTo(0.0)
                        + 7337).toChar()
                val count = 10 - KeyEvent.getModifierMetaStateMask().toByte()
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val secondName7 = run {
                val start = ExpandableListView.getPackedPositionGroup(0L) + 1178
                val key = (7337 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                val complexToFloat = TypedValue.complexToFloat(0)
                val count = complexToFloat.compareTo(0.0F) + 11
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            secondColumns[secondKey7] = TableInfo.Column(secondName7, type1, true, 0, null, 1)
            val secondPrimaryKey = run {
                val start = 996 - ((Process.getThreadPriority(0) + 20) shr 6)
                val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                val count = 2 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val secondPrimaryName = run {
                val start = KeyEvent.keyCodeFromString("") + 996
                val key = TextUtils.getCapsMode("", 0, 0).toChar()
                val count = KeyEvent.keyCodeFromString("") + 2
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            val secondPrimaryType = run {
                val start = 989 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val key = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                val count = TextUtils.getCapsMode("", 0, 0) + 7
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            secondColumns[secondPrimaryKey] = TableInfo.Column(secondPrimaryName, secondPrimaryType, true, 1, null, 1)
            val secondTableName = run {
                val start = (ViewConfiguration.getScrollBarSize() shr 8) + 1189
                val key = (30583 - View.MeasureSpec.getMode(0)).toChar()
                val count = 13 - MotionEvent.axisFromString("")
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            // The second table is expected to have no foreign keys and no indices.
            val secondTableInfo = TableInfo(secondTableName, secondColumns, LinkedHashSet(), LinkedHashSet())
            val secondReadName = run {
                val start = 1189 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val key = (Color.argb(0, 0, 0, 0) + 30583).toChar()
                val count = 14 - ((Process.getThreadPriority(0) + 20) shr 6)
                val out = arrayOfNulls<Any>(1)
                decodeChunk(start, key, count, out)
                (out[0] as String).intern()
            }
            // Reads the second table's actual shape from the connection and compares it in the
            // same way as the first.
            val secondExisting = reader.read(connection, secondReadName)
            if (secondTableInfo != secondExisting) {
                val builder = StringBuilder(117)
                val prefix = run {
                    val start = TextUtils.lastIndexOf("", '0') + 1204
                    val key = ((Process.myTid() shr 22) + 2758).toChar()
                    val length = PointF.length(0.0F, 0.0F)
                    val count = 76 - length.compareTo(0.0F)
                    val out = arrayOfNulls<Any>(1)
                    decodeChunk(start, key, count, out)
                    (out[0] as String).intern()
                }
                val partial = builder.append(prefix).append(secondTableInfo)
                val separator = run {
                    val start = TextUtils.getCapsMode("", 0, 0) + 1135
                    val key = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val count = scrollFriction.compareTo(0.0F) + 8
                    val out = arrayOfNulls<Any>(1)
                    decodeChunk(start, key, count, out)
                    (out[0] as String).intern()
                }
                val message = partial.append(separator).append(secondExisting).toString()
                val result = RoomOpenDelegate.ValidationResult(false, message)
                opCounterA = (opCounterB + 95) % 128
                return result
            }
            // Both tables matched, so success is returned with a null message.
            val result = RoomOpenDelegate.ValidationResult(true, null)
            val i = opCounterB + 19
            opCounterA = i % 128
            if (i % 2 != 0) {
                3 / 0
            }
            return result
        }
    }
}
