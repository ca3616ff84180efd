/*
 * Stores and reads request records (name, host, token, domain, email, secure flag, description,
 * port) in a Room database, using SQL text and column names that are built at run time rather than
 * written as literals. Each public DAO method gets its SQL or column name from decodeChars or
 * decodeWithKey, interns it, and passes it with the caller's arguments to a companion helper. The
 * helper runs inside performBlocking or performSuspending, which supplies the SQLiteConnection; it
 * then prepares, binds, steps and closes one statement. Inserts instead go through the nested
 * RecordBinder, whose createQuery and bind supply the insert SQL and the eight bound values.
 * Companion counters such as callState and callStep are shared across all instances and stepped by
 * most calls.
 */
package com.daltadex.connect.core.internal.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.daltadex.connect.core.BlockHolder
import com.daltadex.connect.core.CountHolder
import com.daltadex.connect.core.MethodResolver
import com.daltadex.connect.core.Request
import com.daltadex.connect.core.SlotHolder

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * Implements RecordDao over the given RoomDatabase, so all statement work is handed to Room's
 * perform helpers, which own the connection.
 */
class ChatRoster(private val database: RoomDatabase) : RecordDao {

    /**
     * Everything here is shared by every ChatRoster instance: the decode keys, the step counters
     * and the statement helpers, which take the connection and, where needed, the roster as
     * arguments.
     */
    companion object {
        /**
         * The three text keys stay zero until initKeys runs from the init block, and decodeChars
         * folds all three into each output char.
         */
        private var textKey: Long = 0L
        private var textKeyInt: Int = 0
        private var textKeyChar: Char = '\u0000'
        /**
         * Read only by decodeWithKey, which XORs it with a fixed constant before applying it to
         * every encoded value.
         */
        private var codeKey: Long = 0L

        /**
         * Each assignment to these counters reduces modulo 128, and every addend is positive, so
         * the values stay in 0..127.
         */
        private var callState: Int = 0
        private var callStep: Int = 1
        /**
         * Read and written only inside the init block below.
         */
        private var initState: Int = 0
        private var initStep: Int = 1

        /**
         * Stepped by both decode routines on every pass, so they change with each decode.
         */
        private var decodeState: Int = 0
        private var decodeStep: Int = 1

        /**
         * Runs once, on first use of the companion, so the keys are set before any decode routine
         * can run.
         */
        init {
            initKeys()
            // With initStep at 1 this yields (1 + 59) % 128 = 60.
            initState = (initStep + 59) % 128
        }

        /**
         * Returns an empty list, so this DAO declares no type converter classes.
         */
        @JvmStatic
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        // Decodes an obfuscated string with a key table, mixing each char through reflectively resolved helpers.
        private fun decodeChars(offset: Int, data: String?, key: String?, table: String?, seed: Char, out: Array<Any?>) {
            // A null table leaves tableChars null, and the !! on it below then throws
            // NullPointerException, so a non-null table is required.
            val tableChars: CharArray?
            if (table != null) {
                val next = decodeStep + 39
                decodeState = next % 128
                if (next % 2 != 0) {
                    table.toCharArray()
                    throw NullPointerException()
                }
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            // Key follows the same rule as the table: it must be non-null, and it needs at least
            // four chars, because the loop indexes it with count % 4.
            val keyChars: CharArray?
            if (key != null) {
                val next = decodeState + 125
                decodeStep = next % 128
                if (next % 2 == 0) {
                    key.toCharArray()
                    throw NullPointerException()
                }
                keyChars = key.toCharArray()
            } else {
                keyChars = null
            }
            // A null data string fails at the !! where result is sized.
            val dataChars = data?.toCharArray()
            // The holder carries the loop position (count) and the latest produced char (output)
            // between this loop and the reflective helpers it invokes.
            val holder = CountHolder()
            // Both arrays are changed at writeIndex during the loop, so the routine works on
            // copies sized to the inputs.
            val keyCopy = CharArray(keyChars!!.size)
            val tableCopy = CharArray(tableChars!!.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
            // The seed changes only the first key char, and the offset is added to table index 2,
            // so the table needs at least three chars.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            // One output char is produced for each data char, so the result has the data's length.
            val result = CharArray(dataChars!!.size)
            // 0xd7340098e256ff24 as a signed long
            val mask = -0x28cbff671da900dcL
            // Used to describe int parameters when a helper method is looked up.
            val intType = Int::class.java
            // Count is both the loop index and the position written into result.
            holder.count = 0
            try {
                while (holder.count < result.size) {
                    decodeState = (decodeStep + 101) % 128
                    // MethodResolver.cached returns a previously resolved Method for this id or
                    // null. Only on null is resolve called, with arguments computed from platform
                    // calls. For example, uptime.compareTo(0L) + 35 gives 36 whenever uptime is
                    // positive.
                    var readMethod: Any? = MethodResolver.cached(2114335951)
                    if (readMethod == null) {
                        val fadeChar = (50636 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        val uptime = SystemClock.uptimeMillis()
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        readMethod = MethodResolver.resolve(fadeChar, uptime.compareTo(0L) + 35,
                            childPosition.compareTo(0L) + 1, -2064643403, false, "",
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    // The read helper turns the holder state into an index into tableCopy, so its
                    // result must be within the table's length.
                    val readIndex = (readMethod as Method).invoke(null, holder) as Int
                    var writeMethod: Any? = MethodResolver.cached(-74626020)
                    if (writeMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val complex = TypedValue.complexToFloat(0)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        writeMethod = MethodResolver.resolve((threadTime.compareTo(-1L) + 50635).toChar(),
                            36 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                            1 - cpuTime.compareTo(0L), 24867430, false, "",
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    // The write index selects a slot in both keyCopy and tableCopy, so it must be
                    // valid for both arrays.
                    val writeIndex = (writeMethod as Method).invoke(null, holder) as Int
                    // The key char is chosen by count modulo 4. At count 5, for example,
                    // keyCopy[1] is used, and its code is multiplied by 32718.
                    val keyProduct = keyCopy[holder.count % 4].code * 32718
                    val tableChar = tableCopy[readIndex]
                    // Nothing is taken from the mix helper's return; its effect is seen only
                    // through the holder, whose output is read a few steps later.
                    var mixMethod: Any? = MethodResolver.cached(-341814669)
                    if (mixMethod == null) {
                        mixMethod = MethodResolver.resolve((50636 - (android.os.Process.myPid() shr 22)).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 37, ExpandableListView.getPackedPositionGroup(0L),
                            290876425, false, "", arrayOf<Class<*>>(Any::class.java, intType, intType))
                    }
                    (mixMethod as Method).invoke(null, holder, keyProduct, tableChar.code)
                    // SwapChar re-reads tableCopy at readIndex, the same slot that fed the mix
                    // step.
                    val swapProduct = keyCopy[writeIndex].code * 32718
                    val swapChar = tableCopy[readIndex]
                    var swapMethod: Any? = MethodResolver.cached(-1372131318)
                    if (swapMethod == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val maxVolume = AudioTrack.getMaxVolume()
                        swapMethod = MethodResolver.resolve((50636 - groupPosition.compareTo(0L)).toChar(),
                            37 - keyTimeout.compareTo(0L),
                            1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), 1421921904,
                            false, "", arrayOf<Class<*>>(intType, intType))
                    }
                    // Replacing this table slot means later positions see a changed table, so
                    // positions must be decoded in order from zero.
                    tableCopy[writeIndex] = (swapMethod as Method).invoke(null, swapProduct, swapChar.code) as Char
                    // The char left in holder.output after the helper calls is the keystream value
                    // for this position.
                    val produced = holder.output
                    // Writing the produced char back into the key makes each later position depend
                    // on earlier ones.
                    keyCopy[writeIndex] = produced
                    val position = holder.count
                    // Only produced and the data char vary by position. The three key terms depend
                    // on companion fields alone, so they XOR in the same value every time, and the
                    // final toInt().toChar() keeps the low 16 bits.
                    result[position] = ((produced.code xor dataChars[position].code).toLong()
                            xor (textKey xor mask)
                            xor (textKeyInt.toLong() xor mask).toInt().toLong()
                            xor (textKeyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                    // Advanced here rather than by a helper, so the loop ends after exactly
                    // result.size passes.
                    holder.count = position + 1
                    decodeState = (decodeStep + 39) % 128
                }
            } catch (thrown: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception to the caller.
                throw thrown.cause ?: thrown
            }
            // The string is passed back through out[0] instead of being returned, and callers cast
            // it to String.
            out[0] = String(result)
        }

        // Decodes an obfuscated string by transforming each char through reflectively resolved helpers.
        private fun decodeWithKey(data: String?, offset: Int, out: Array<Any?>) {
            // Null data leaves chars null, which the !! on the length then rejects with
            // NullPointerException.
            val chars: CharArray?
            if (data != null) {
                val next = decodeStep + 23
                decodeState = next % 128
                if (next % 2 != 0) {
                    data.toCharArray()
                    throw ArithmeticException("/ by zero")
                }
                chars = data.toCharArray()
            } else {
                chars = null
            }
            // The holder passes the offset and the current slot index to the reflective helpers.
            val holder = SlotHolder()
            holder.offset = offset
            val length = chars!!.size
            // The first pass stores one long per input char here, and the second pass turns these
            // into chars.
            val codes = LongArray(length)
            val intType = Int::class.java
            // Nothing in this loop body increments slotIndex; the loop ends only because the
            // advance helper moves it.
            holder.slotIndex = 0
            try {
                while (holder.slotIndex < chars.size) {
                    val position = holder.slotIndex
                    // Same cache-then-resolve pattern as in decodeChars: resolve runs only when
                    // cached returns null for this id.
                    var encodeMethod: Any? = MethodResolver.cached(-1255578885)
                    if (encodeMethod == null) {
                        val deadChar = (50636 - KeyEvent.getDeadChar(0, 0)).toChar()
                        val tapOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 36
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        encodeMethod = MethodResolver.resolve(deadChar, tapOffset, 1 - zoomTimeout.compareTo(0L),
                            1340038273, false, "", arrayOf<Class<*>>(intType, Any::class.java, Any::class.java))
                    }
                    // The encode helper receives the char code plus the holder twice, so it can
                    // read the offset and slot index.
                    val encoded = (encodeMethod as Method).invoke(null, chars[position].code, holder, holder) as Long
                    // The XOR of codeKey with the constant is the same for every position, so each
                    // encoded value is masked by one fixed 64-bit value.
                    codes[position] = encoded xor (codeKey xor 0xc410a87b40a2fe2L)
                    // Without this helper call slotIndex would not change, and the loop would
                    // never end.
                    var advanceMethod: Any? = MethodResolver.cached(-1209260627)
                    if (advanceMethod == null) {
                        advanceMethod = MethodResolver.resolve(
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 50636).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 37,
                            ViewConfiguration.getMaximumDrawingCacheSize() shr 24, 1293556695, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advanceMethod as Method).invoke(null, holder, holder)
                }
                // The second pass keeps the low 16 bits of each long: 0x10041 becomes the Int
                // 0x10041, and toChar then yields 'A'.
                val result = CharArray(length)
                // The first pass leaves slotIndex at the end, so it must be reset before the
                // second pass.
                holder.slotIndex = 0
                while (holder.slotIndex < chars.size) {
                    val position = holder.slotIndex
                    decodeState = (decodeStep + 23) % 128
                    result[position] = codes[position].toInt().toChar()
                    // This uses the same helper id as the first pass, so once one pass has
                    // resolved it the cached Method is reused here.
                    var advanceMethod: Any? = MethodResolver.cached(-1209260627)
                    if (advanceMethod == null) {
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        advanceMethod = MethodResolver.resolve((childPosition.compareTo(0L) + 50637).toChar(),
                            Color.green(0) + 36, android.os.Process.getGidForName("") + 1, 1293556695, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advanceMethod as Method).invoke(null, holder, holder)
                }
                // As with decodeChars, the result is returned through out[0].
                out[0] = String(result)
            } catch (thrown: Throwable) {
                // Unwraps the reflective wrapper so callers see the helper's own exception.
                throw thrown.cause ?: thrown
            }
        }

        /**
         * Called only from the companion init block, so the key fields hold these values from
         * first use onward.
         */
        private fun initKeys() {
            textKey = -3590087011244854831L
            textKeyInt = -497615068
            textKeyChar = '\uff24'
            codeKey = -5639492498716446721L
        }

        /**
         * Binds the id as parameter 1, steps once and reports how many rows the statement changed.
         * The finally block closes the statement even when binding or stepping throws.
         */
        private fun deleteRecords(sql: String, id: Int, connection: SQLiteConnection): Int {
            val statement = connection.prepare(sql)
            val count = try {
                statement.bindLong(1, id.toLong())
                statement.step()
                // Read on the same connection right after step, so the count reflects this
                // statement; it is 0 when no row matched.
                getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
            // Counter bookkeeping only; the returned count does not depend on it.
            callStep = (callState + 63) % 128
            callState = (callStep + 103) % 128
            return count
        }

        /**
         * Binds first to parameter 1 and second to parameter 2; which columns these fill depends
         * on the SQL built by save.
         */
        private fun updateRecordFields(sql: String, first: String, second: String, connection: SQLiteConnection): Int {
            val statement = connection.prepare(sql)
            val count = try {
                statement.bindText(1, first)
                statement.bindText(2, second)
                statement.step()
                getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
            callStep = (callState + 37) % 128
            return count
        }

        /**
         * Companion functions have no instance, so the roster is passed in to reach its binder.
         * InsertAndReturnId uses RecordBinder's createQuery and bind on the supplied connection.
         */
        private fun insertRecord(roster: ChatRoster, record: Request, connection: SQLiteConnection): Long {
            callState = (callStep + 85) % 128
            val id = roster.binder.insertAndReturnId(connection, record)
            val next = callStep + 103
            callState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return id
        }

        /**
         * Binds value as parameter 1 and maps each result row to a Request. The statement is
         * closed in finally, also when a column lookup throws.
         */
        private fun selectRecords(sql: String, value: String, connection: SQLiteConnection): kotlin.collections.List<Request> {
            val statement = connection.prepare(sql)
            return try {
                statement.bindText(1, value)
                // Each column name is produced by a decode call into its own one-slot array, then
                // interned before lookup.
                val nameOut = arrayOfNulls<Any>(1)
                decodeChars(ViewConfiguration.getLongPressTimeout() shr 16, "", "", "",
                    (32975 - Drawable.resolveOpacity(0, 0)).toChar(), nameOut)
                // GetColumnIndexOrThrow throws if the decoded name is not a column of the result,
                // so the SQL must select all eight columns.
                val nameColumn = getColumnIndexOrThrow(statement, (nameOut[0] as String).intern())
                val hostOut = arrayOfNulls<Any>(1)
                decodeChars(ViewConfiguration.getTouchSlop() shr 8, "", "", "",
                    (53136 - View.combineMeasuredStates(0, 0)).toChar(), hostOut)
                val hostColumn = getColumnIndexOrThrow(statement, (hostOut[0] as String).intern())
                val tokenOut = arrayOfNulls<Any>(1)
                // The token, email, secure and port names come from decodeWithKey and the others
                // from decodeChars, each with its own computed offset and seed.
                decodeWithKey("", 55398 - android.os.Process.getGidForName(""), tokenOut)
                val tokenColumn = getColumnIndexOrThrow(statement, (tokenOut[0] as String).intern())
                val domainOut = arrayOfNulls<Any>(1)
                decodeChars(-1472918014 - KeyEvent.normalizeMetaState(0), "", "", "",
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(), domainOut)
                val domainColumn = getColumnIndexOrThrow(statement, (domainOut[0] as String).intern())
                val emailOut = arrayOfNulls<Any>(1)
                decodeWithKey("", 50971 - (ViewConfiguration.getEdgeSlop() shr 16), emailOut)
                val emailColumn = getColumnIndexOrThrow(statement, (emailOut[0] as String).intern())
                val friction = ViewConfiguration.getScrollFriction()
                val secureOut = arrayOfNulls<Any>(1)
                decodeWithKey("", (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 53068, secureOut)
                val secureColumn = getColumnIndexOrThrow(statement, (secureOut[0] as String).intern())
                val descriptionOut = arrayOfNulls<Any>(1)
                decodeChars(980914883 - Drawable.resolveOpacity(0, 0), "", "", "",
                    Color.argb(0, 0, 0, 0).toChar(), descriptionOut)
                val descriptionColumn = getColumnIndexOrThrow(statement, (descriptionOut[0] as String).intern())
                val portOut = arrayOfNulls<Any>(1)
                decodeWithKey("", View.MeasureSpec.makeMeasureSpec(0, 0) + 2081, portOut)
                val portColumn = getColumnIndexOrThrow(statement, (portOut[0] as String).intern())
                // Collects every row, so a query that matches nothing returns an empty list rather
                // than null.
                val requests = ArrayList<Request>()
                // Step returns true while a row is available and false once the result set is
                // exhausted.
                while (statement.step()) {
                    val name = statement.getText(nameColumn)
                    val host = statement.getText(hostColumn)
                    val token = statement.getText(tokenColumn)
                    val domain = statement.getText(domainColumn)
                    val email = statement.getText(emailColumn)
                    // The secure flag is stored as an integer column, which bindRecord writes as 1
                    // or 0.
                    val secureFlag = statement.getLong(secureColumn)
                    val isSecure: Boolean
                    if (secureFlag.toInt() != 0) {
                        val next = callState + 29
                        callStep = next % 128
                        isSecure = next % 2 != 0
                    } else {
                        callStep = (callState + 17) % 128
                        isSecure = false
                    }
                    val description = statement.getText(descriptionColumn)
                    // The column is read as a long and narrowed to Int, so 4294967297 would come
                    // back as 1.
                    val port = statement.getLong(portColumn).toInt()
                    // The argument order matches the parameter order used by bindRecord: name,
                    // host, token, domain, email, secure, description, port.
                    requests.add(Request(name, host, token, domain, email, isSecure, description, port))
                }
                requests
            } finally {
                statement.close()
            }
        }
    }

    /**
     * One binder per roster; insertRecord reaches it through this field.
     */
    private val binder: EntityInsertAdapter<Any?> = RecordBinder()

    /**
     * Decodes the select SQL on each call and runs it read-only without a transaction, blocking
     * the calling thread until the list is built.
     */
    override fun queryByName(name: String): kotlin.collections.List<Request> {
        callStep = (callState + 79) % 128
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val out = arrayOfNulls<Any>(1)
        decodeChars(groupPosition.compareTo(0L) + 1037669498, "", "", "",
            TextUtils.indexOf("", "").toChar(), out)
        val sql = (out[0] as String).intern()
        // The arguments true and false mark the work as read-only and not in a transaction; the
        // lambda receives the connection Room supplies.
        var query = performBlocking(
            database, true, false, { it -> selectRecords(
                sql,
                name,
                it
            ) })

        callState = (callStep + 121) % 128
        return query as kotlin.collections.List<Request>
    }

    /**
     * Runs the insert as a writable, transactional suspending operation and returns the row id
     * that insertAndReturnId produced.
     */
    override suspend fun saveRecord(record: Request): Long {
        callStep = (callState + 109) % 128
        var rowId = performSuspending(
            database, false, true, { it -> insertRecord(this, record, it) })

        callState = (callStep + 47) % 128
        return rowId as Long
    }

    /**
     * Decodes the delete SQL, whose offset and seed come from platform calls, and runs it as a
     * writable transaction, returning the number of rows removed.
     */
    override suspend fun deleteById(id: Int): Int {
        callState = (callStep + 27) % 128
        val offset = 1513968202 - TextUtils.indexOf("", "")
        val seed = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 4918).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeChars(offset, "", "", "", seed, out)
        val sql = (out[0] as String).intern()
        var deleted = performSuspending(
            database, false, true, { it -> deleteRecords(
                sql,
                id,
                it
            ) })

        callState = (callStep + 29) % 128
        return deleted as Int
    }

    /**
     * The update SQL comes from decodeWithKey, and first and second are bound in that order; the
     * returned count is the number of rows the update changed.
     */
    override suspend fun save(first: String, second: String): Int {
        callState = (callStep + 23) % 128
        val out = arrayOfNulls<Any>(1)
        decodeWithKey("", 18565 - AndroidCharacter.getMirror('0').code, out)
        val sql = (out[0] as String).intern()
        // Writable and transactional like the other write methods, so a thrown failure inside
        // updateRecordFields ends the transaction.
        val updated = performSuspending(
            database, false, true, { it -> updateRecordFields(
                sql,
                first,
                second,
                it
            ) })
        val next = callStep + 79
        callState = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return updated as Int
    }

    /**
     * Supplies Room with the insert SQL through createQuery and the bound values through bind. The
     * constructor is internal, so instances are created within this module, as the binder field
     * does.
     */
    class RecordBinder internal constructor() : EntityInsertAdapter<Any?>() {
        companion object {
            /**
             * The bind counters are stepped by bind, bindRecord and createQuery; the table
             * counters are stepped by decodeBytes.
             */
            private var bindState: Int = 0
            private var bindStep: Int = 1
            private var tableState: Int = 0
            private var tableStep: Int = 1
            /**
             * The source chars for decodeBytes; each decode first passes them through a helper
             * into a new array, leaving this field unchanged.
             */
            private var table: CharArray? = charArrayOf()

            /**
             * Writes eight parameters in fixed positions. The insert SQL from createQuery must
             * list its columns in this order, which is also the order selectRecords builds a
             * Request in.
             */
            private fun bindRecord(stmt: SQLiteStatement, record: Request) {
                bindState = (bindStep + 103) % 128
                stmt.bindText(1, record.name)
                stmt.bindText(2, record.host)
                stmt.bindText(3, record.token)
                stmt.bindText(4, record.domain)
                stmt.bindText(5, record.email)
                // Stored as an integer: true binds 1 and false binds 0.
                var secure = 1
                if (record.secure) {
                    bindStep = (bindState + 117) % 128
                } else {
                    secure = 0
                }
                stmt.bindLong(6, secure.toLong())
                stmt.bindText(7, record.description)
                // The Int port is widened to a long for bindLong.
                stmt.bindLong(8, record.port.toLong())
                bindStep = (bindState + 79) % 128
            }

            // Decodes an obfuscated string from the char table, optionally masked, rotated, reversed and shifted.
            private fun decodeBytes(spec: IntArray, mask: String?, reverse: Boolean, out: Array<Any?>) {
                val flags = mask?.toByteArray(charset(""))
                val holder = BlockHolder()
                // Spec holds the start index into the table, the slice length, a shift and a
                // rotation. The shift step may also read spec[5], so spec then needs six entries.
                val start = spec[0]
                val length = spec[1]
                val shift = spec[2]
                val rotation = spec[3]
                var source = table
                val intType = Int::class.java
                try {
                    // Each table char is converted through the helper before slicing, so the slice
                    // is taken from the converted chars.
                    if (source != null) {
                        val converted = CharArray(source.size)
                        for (index in source.indices) {
                            var convertMethod: Any? = MethodResolver.cached(317026798)
                            if (convertMethod == null) {
                                val fadeChar = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 50636).toChar()
                                val modeOffset = View.MeasureSpec.getMode(0) + 36
                                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                convertMethod = MethodResolver.resolve(fadeChar, modeOffset,
                                    1 - keyTimeout.compareTo(0L), -401387628, false, "",
                                    arrayOf<Class<*>>(intType))
                            }
                            converted[index] = (convertMethod as Method).invoke(null, source[index].code) as Char
                        }
                        source = converted
                    }
                    var chars = CharArray(length)
                    // Start plus length must fit within the table, or arraycopy throws
                    // IndexOutOfBoundsException.
                    System.arraycopy(source!!, start, chars, 0, length)
                    if (flags != null) {
                        val mixed = CharArray(length)
                        holder.index = 0
                        var previous = '\u0000'
                        while (holder.index < length) {
                            val position = holder.index
                            tableState = (tableStep + 77) % 128
                            // A flag byte of exactly 1 selects one combine helper, and any other
                            // value selects the second.
                            if (flags[position].toInt() == 1) {
                                var combineMethod: Any? = MethodResolver.cached(-976675018)
                                if (combineMethod == null) {
                                    combineMethod = MethodResolver.resolve(
                                        (50636 - TextUtils.getTrimmedLength("")).toChar(),
                                        36 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                        View.MeasureSpec.getSize(0), 1061101900, false, "",
                                        arrayOf<Class<*>>(intType, intType))
                                }
                                mixed[position] = (combineMethod as Method)
                                    .invoke(null, chars[position].code, previous.code) as Char
                            } else {
                                var combineMethod: Any? = MethodResolver.cached(798332344)
                                if (combineMethod == null) {
                                    val indexChar = (TextUtils.lastIndexOf("", '0', 0) + 50637).toChar()
                                    val gravityOffset = Gravity.getAbsoluteGravity(0, 0) + 36
                                    val elapsed = SystemClock.elapsedRealtime()
                                    combineMethod = MethodResolver.resolve(indexChar, gravityOffset,
                                        1 - elapsed.compareTo(0L), -714888254, false, "",
                                        arrayOf<Class<*>>(intType, intType))
                                }
                                mixed[position] = (combineMethod as Method)
                                    .invoke(null, chars[position].code, previous.code) as Char
                            }
                            // The char just produced becomes the input for the next position.
                            previous = mixed[holder.index]
                            var advanceMethod: Any? = MethodResolver.cached(485326261)
                            if (advanceMethod == null) {
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                advanceMethod = MethodResolver.resolve((zoomTimeout.compareTo(0L) + 50635).toChar(),
                                    36 - View.getDefaultSize(0, 0),
                                    ViewConfiguration.getMinimumFlingVelocity() shr 16, -434420785, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (advanceMethod as Method).invoke(null, holder, holder)
                        }
                        chars = mixed
                    }
                    // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                    // cdeab. A rotation larger than length makes split negative, and arraycopy
                    // then throws.
                    if (rotation > 0) {
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, chars, split, rotation)
                        System.arraycopy(copy, rotation, chars, 0, split)
                    }
                    // The reversed chars are built in a new array, which then replaces chars.
                    if (reverse) {
                        val next = tableState + 111
                        tableStep = next % 128
                        val reversed = CharArray(length)
                        holder.index = if (next % 2 == 0) 1 else 0
                        while (holder.index < length) {
                            var position = holder.index
                            val step = tableStep + 61
                            tableState = step % 128
                            if (step % 2 != 0) {
                                reversed[position] = chars[(length + position) ushr 1]
                            } else {
                                reversed[position] = chars[length - position - 1]
                            }
                            position++
                            holder.index = position
                        }
                        chars = reversed
                    }
                    if (shift > 0) {
                        holder.index = 0
                        while (holder.index < length) {
                            var position = holder.index
                            val step = tableState + 105
                            tableStep = step % 128
                            if (step % 2 == 0) {
                                chars[position] = (chars[position].code + spec[5]).toChar()
                            } else {
                                chars[position] = (chars[position].code - spec[2]).toChar()
                                position++
                            }
                            holder.index = position
                        }
                    }
                    // The decoded SQL is handed back through out[0] for createQuery to intern.
                    out[0] = String(chars)
                } catch (thrown: Throwable) {
                    // As in the other decoders, the helper's own exception is rethrown instead of
                    // the reflective wrapper.
                    throw thrown.cause ?: thrown
                }
            }
        }

        /**
         * Any entity that is not a Request fails the cast with ClassCastException before anything
         * is bound.
         */
        override fun bind(statement: SQLiteStatement, entity: Any?) {
            bindState = (bindStep + 109) % 128
            bindRecord(statement, entity as Request)
            val next = bindStep + 11
            bindState = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * The bindState parity after the update decides which decodeBytes call runs. The two calls
         * differ only in the reverse flag.
         */
        override protected fun createQuery(): String {
            bindState = (bindStep + 97) % 128
            return if (bindState % 2 != 0) {
                val out = arrayOfNulls<Any>(1)
                decodeBytes(intArrayOf(), "", false, out)
                (out[0] as String).intern()
            } else {
                val out = arrayOfNulls<Any>(1)
                decodeBytes(intArrayOf(), "", true, out)
                (out[0] as String).intern()
            }
        }
    }
}
