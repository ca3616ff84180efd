/*
 * Defines the generated Room database class that lazily builds two DAO objects and gives Room its
 * migrations, type converters, invalidation tracker and open delegate. Room first calls
 * createInvalidationTracker and createOpenDelegate, then calls the delegate's lifecycle callbacks
 * on a live SQLiteConnection. Those callbacks create and drop tables, register the tracker on
 * open, and check two tables' schemas against TableInfo read back from the connection. Table
 * names, SQL text, column names and identity hashes are rebuilt at runtime by decodeChunk or
 * decodeString, which call static methods fetched through MethodResolver. Most members also
 * advance shared companion counters modulo 128, so the counter values depend on the order in which
 * Room calls them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.daltadex.connect.inapp.internal.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.daltadex.connect.inapp.DecodeState
import com.daltadex.connect.inapp.InAppMarker
import com.daltadex.connect.inapp.InAppRepositoryDao
import com.daltadex.connect.inapp.MethodResolver
import com.daltadex.connect.inapp.SecurityContext

import java.lang.reflect.Method
import java.nio.ByteBuffer

import kotlin.reflect.KClass

/**
 * Subclass of InAppDatabase that Room instantiates. Every DAO it exposes is built against this
 * same instance, so all of them share its connection pool and invalidation tracker.
 */
@Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
internal class InAppDatabase_Impl : InAppDatabase() {
  /**
   * Inside the lambda, this is the enclosing database, so the store is built against it on the
   * first read of value and reused afterwards. Kotlin's default lazy mode is synchronized, so
   * concurrent first reads still create a single instance.
   */
  private val messageDaoLazy: Lazy<InAppDbStore> = lazy {
    createMessageDao(this)
  }

  /**
   * Same lazy pattern as messageDaoLazy: one InAppRepository per database instance, created on
   * first access.
   */
  private val campaignDaoLazy: Lazy<InAppRepository> = lazy {
    createCampaignDao(this)
  }

  /**
   * Companion state is static and shared by every InAppDatabase_Impl instance in the process, so
   * the counters below are not reset per database.
   */
  public companion object {
    // Counters advanced throughout the class; their parity guards branches that fail on purpose.
    private var keyMask: Int = 0

    /**
     * Written by nearly every member of the class, usually as rotation plus a constant, modulo
     * 128, so it always stays in 0..127.
     */
    private var baseSeed: Int = 0

    /**
     * Paired with baseSeed: createTables and createInvalidationTracker write it from baseSeed, and
     * most other members read it.
     */
    private var rotation: Int = 1

    /**
     * Written only in init. With nextOffset at its starting 1, it becomes (1 + 73) % 128 = 74.
     */
    private var lastIndex: Int = 0

    private var nextOffset: Int = 1

    /**
     * Updated inside decodeChunk from seedBase and the running step, and read back when seedBase
     * is rewritten at the end of a reversing decode.
     */
    private var initSeed: Int = 0

    /**
     * Carries over between decodeChunk calls, so the counter values after one call depend on every
     * earlier call.
     */
    private var seedBase: Int = 1

    /**
     * Runs once when the class loads. Because keyMask is set here, it already has its value when
     * decodeChunk passes it to the reflective mapping method.
     */
    init {
      initKeyMask()
      lastIndex = (nextOffset + 73) % 128
    }

    /**
     * Kept separate from the init block. The constant is used only as the second argument of the
     * per-character mapping call in decodeChunk.
     */
    private fun initKeyMask(): Unit {
      keyMask = -302444459
    }

    // Decodes an obfuscated string with reflectively resolved helper methods.
    private fun decodeChunk(
      blockSize: Int,
      isHuman: Boolean,
      mode: Int,
      keyLength: Int,
      `_ds`: String?,
      SDKout: Array<Any?>,
    ): Unit {
      // step starts from the shared seedBase. Both initSeed assignments keep it in 0..127: with
      // seedBase 1, initSeed becomes 108, and for non-null input it then becomes (1 + 103) % 128 =
      // 104.
      var step = seedBase
      initSeed = (step + 107) % 128
      // Stays null when _ds is null. With a positive blockSize, the ds!! read below then throws
      // NullPointerException, so callers must pass non-null text whenever blockSize is above zero.
      val ds: CharArray?
      if (`_ds` != null) {
        step += 103
        initSeed = step % 128
        if (step % 2 != 0) {
          ds = `_ds`.toCharArray()
          val trap = 89 / 0
        } else {
          ds = `_ds`.toCharArray()
        }
      } else {
        ds = null
      }
      // DecodeState carries the loop cursor index and the current character. The loop body never
      // increments index itself, so the loop ends only because the reflective call that receives
      // binaryBuilder moves it forward.
      val binaryBuilder = DecodeState()
      // Output buffer of exactly blockSize characters. The input must have at least blockSize
      // characters, or ds!![position] throws an index exception.
      var messageColorBuilder = CharArray(blockSize)
      binaryBuilder.index = 0
      while (binaryBuilder.index < blockSize) {
        val position = binaryBuilder.index
        binaryBuilder.current = ds!![position]
        val shifted = (mode + binaryBuilder.current.code).toChar()
        messageColorBuilder[position] = shifted
        // Copied into a local before the call, so the mapping call gets the value keyMask holds at
        // this moment.
        val protectedMode = keyMask
        val mapped = try {
          // The slots are filled in the order of the resolved method's (Int, Int) signature: slot
          // 0 holds the shifted code and slot 1 holds keyMask.
          val args = arrayOfNulls<Any>(2)
          args[1] = protectedMode
          args[0] = shifted.code
          // Tries the cached Method by its integer key first, and calls resolve only when the
          // cache has no entry. The null receiver in invoke means the target is a static method.
          var method = MethodResolver.lookup(-1954068100)
          if (method == null) {
            method = MethodResolver.resolve(
              ExpandableListView.getPackedPositionType(0L) + 37,
              Color.blue(0).toChar(),
              ExpandableListView.getPackedPositionType(0L),
              -480298492,
              false,
              "",
              arrayOf<Class<*>>(Int::class.java, Int::class.java),
            )
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          // Reflection wraps anything the target throws in InvocationTargetException. Rethrowing
          // the cause lets callers see the original exception type.
          throw e.cause ?: e
        }
        // Replaces the intermediate shifted value written a few lines up. Only the mapped
        // character survives into the result.
        messageColorBuilder[position] = mapped
        try {
          // Takes the same DecodeState object twice, as the (Any, Any) signature requires. This is
          // the call that moves the loop cursor forward.
          var method = MethodResolver.lookup(-1155142531)
          if (method == null) {
            method = MethodResolver.resolve(
              Color.argb(0, 0, 0, 0) + 37,
              TextUtils.indexOf("", "").toChar(),
              ViewConfiguration.getPressedStateDuration() shr 16,
              -738353403,
              false,
              "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java),
            )
          }
          (method as Method).invoke(null, binaryBuilder, binaryBuilder)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // A positive keyLength rotates the buffer left by keyLength places. For blockSize 5 and
      // keyLength 2, [a,b,c,d,e] becomes [c,d,e,a,b]. A keyLength larger than blockSize makes
      // arraycopy throw IndexOutOfBoundsException.
      if (keyLength > 0) {
        initSeed = (seedBase + 95) % 128
        binaryBuilder.offset = keyLength

        // A snapshot is needed because the two copies below read and write the same array at
        // overlapping ranges. Without it, the second copy would read characters the first copy had
        // already moved.
        val tempArray = CharArray(blockSize)
        System.arraycopy(messageColorBuilder, 0, tempArray, 0, blockSize)
        // Moves the first offset characters to the tail of the buffer.
        System.arraycopy(
          tempArray,
          0,
          messageColorBuilder,
          blockSize - binaryBuilder.offset,
          binaryBuilder.offset,
        )
        // Moves the remaining blockSize - offset characters to the front, which completes the
        // rotation.
        System.arraycopy(
          tempArray,
          binaryBuilder.offset,
          messageColorBuilder,
          0,
          blockSize - binaryBuilder.offset,
        )
      }
      // When isHuman is true, the characters are reversed after any rotation. Continuing the
      // example, [c,d,e,a,b] becomes [b,a,e,d,c].
      if (isHuman) {
        val buffer = CharArray(blockSize)
        binaryBuilder.index = 0
        // Rewrites seedBase from initSeed, so a reversing decode changes the starting step of the
        // next decodeChunk call.
        seedBase = (initSeed + 31) % 128
        while (binaryBuilder.index < blockSize) {
          // Reads from the mirrored position. Index 0 takes the last character and index blockSize
          // - 1 takes the first.
          buffer[binaryBuilder.index] =
            messageColorBuilder[blockSize - binaryBuilder.index - 1]
          // Here too the cursor moves only through the reflective call, so buffer fills one slot
          // per call.
          try {
            var method = MethodResolver.lookup(-1155142531)
            if (method == null) {
              method = MethodResolver.resolve(
                TextUtils.lastIndexOf("", '0', 0, 0) + 38,
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                View.MeasureSpec.getMode(0),
                -738353403,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
              )
            }
            (method as Method).invoke(null, binaryBuilder, binaryBuilder)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Swaps in the reversed buffer so the single output step below covers both cases.
        messageColorBuilder = buffer
      }

      // The result goes back through the caller's one-element array. The callers cast slot 0 to
      // String and intern it.
      SDKout[0] = String(messageColorBuilder)
    }

    /**
     * Invoked from OpenDelegate.onOpen. It must call internalInitInvalidationTracker on every open
     * so the tracker can watch the new connection. With rotation at its starting 1, baseSeed
     * becomes (1 + 41) % 128 = 42.
     */
    public fun createTables(db: InAppDatabase_Impl, connection: SQLiteConnection) {
      baseSeed = (rotation + 41) % 128
      if (baseSeed % 2 != 0) {
        db.internalInitInvalidationTracker(connection)
        throw NullPointerException()
      }
      // Registers the invalidation tracker on this connection before the open callback returns.
      db.internalInitInvalidationTracker(connection)
      // Feeds baseSeed back into rotation. From 42, it gives (42 + 67) % 128 = 109.
      rotation = (baseSeed + 67) % 128
      if (rotation % 2 == 0) {
        val trap = 29 / 0
      }
    }

    /**
     * Builds the store against the given database. The also block only advances baseSeed, after
     * construction has finished.
     */
    private fun createMessageDao(db: InAppDatabase_Impl): InAppDbStore {
      return InAppDbStore(db).also {
        baseSeed = (rotation + 77) % 128
      }
    }

    /**
     * Same shape as createMessageDao, but for the repository DAO and with its own offset into
     * baseSeed.
     */
    private fun createCampaignDao(db: InAppDatabase_Impl): InAppRepository {
      return InAppRepository(db).also {
        baseSeed = (rotation + 117) % 128
      }
    }
  }

  /**
   * Returns an empty list, so Room registers no automatic migrations. The supplied spec map is not
   * consulted.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val list = ArrayList<Migration>()
    baseSeed = (rotation + 49) % 128
    if (baseSeed % 2 != 0) {
      throw NullPointerException()
    }
    return list
  }

  /**
   * An empty set tells Room that no AutoMigrationSpec instances must be provided when the database
   * is built.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val set = LinkedHashSet<Class<out AutoMigrationSpec>>()
    baseSeed = (rotation + 103) % 128
    return set
  }

  /**
   * Maps each DAO type to the converter classes it requires, and Room checks the builder's
   * converters against this map. The LinkedHashMap keeps the two entries in insertion order.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val rawMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    rawMap[InAppMarker::class] = InAppDbStore.getRequiredConverters()
    rawMap[InAppRepositoryDao::class] = InAppRepository.getRequiredConverters()
    baseSeed = (rotation + 123) % 128
    return rawMap
  }

  /**
   * Each call creates a new OpenDelegate bound to this database. The delegate's constructor
   * computes both identity hash strings at this point.
   */
  protected fun newOpenDelegate(): RoomOpenDelegate {
    return OpenDelegate(this).also {
      baseSeed = (rotation + 27) % 128
    }
  }

  // Room clears the tables its invalidation tracker watches.
  override fun clearAllTables() {
    // Spreads the tracker's tableNames array into the vararg parameter, so the tables that get
    // cleared are exactly the ones the tracker was built with below.
    super.performClear(false, *invalidationTracker.tableNames)
  }

  /**
   * Builds the tracker with empty shadow-table and view maps and two table names, each produced by
   * decodeChunk. Each decodeChunk argument combines an Android framework call result with a fixed
   * offset.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val rawMap = LinkedHashMap<String, String>()
    val SDKSecurity = LinkedHashMap<String, Set<String>>()
    val blockSize = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 7
    // compareTo returns -1, 0 or 1, so mode always falls in 235..237.
    val mode = android.os.Process.getElapsedCpuTime().compareTo(0L) + 236
    val keyLength = (ViewConfiguration.getEdgeSlop() shr 16) + 2
    val SDKvalue = arrayOfNulls<Any>(1)
    decodeChunk(blockSize, false, mode, keyLength, "", SDKvalue)
    // Interning makes the table name share the JVM string pool entry, so equal names are the same
    // String object.
    val firstTable = (SDKvalue[0] as String).intern()
    val blockSize1 = Color.blue(0) + 8
    val mode2 = (ViewConfiguration.getScrollBarSize() shr 8) + 238
    val keyLength1 = Color.green(0) + 8
    val SDKvalue1 = arrayOfNulls<Any>(1)
    decodeChunk(blockSize1, true, mode2, keyLength1, "", SDKvalue1)
    val secondTable = (SDKvalue1[0] as String).intern()
    // Room's constructor takes the database, the shadow-table map, the view-to-tables map and then
    // the observed table names as varargs.
    val invalidationTracker =
      InvalidationTracker(this, rawMap, SDKSecurity, firstTable, secondTable)
    // Rewrites rotation from baseSeed, which affects every later member that derives baseSeed from
    // rotation.
    rotation = (baseSeed + 79) % 128
    return invalidationTracker
  }

  /**
   * Room calls this once while the database is set up. It returns the delegate built by
   * newOpenDelegate.
   */
  override fun createOpenDelegate(): RoomOpenDelegateMarker {
    baseSeed = (rotation + 3) % 128
    if (baseSeed % 2 != 0) {
      newOpenDelegate()
      throw NullPointerException()
    }
    val delegate = newOpenDelegate()
    baseSeed = (rotation + 101) % 128
    if (baseSeed % 2 != 0) {
      val trap = 51 / 0
    }
    return delegate
  }

  /**
   * Room compares the stored identity hash with the strings passed here, and treats version 1 as
   * the schema version. Both hashes come from the companion's decodeString while the super
   * constructor arguments are evaluated.
   */
  private class OpenDelegate(private val database: InAppDatabase_Impl) :
    RoomOpenDelegate(1, identityHash(), legacyHash()) {

    /**
     * Only advances the delegate's counters. Table creation itself happens in createAllTables.
     */
    override fun onCreate(connection: SQLiteConnection): Unit {
      pendingIndex = (stepIndex + 67) % 128
      stepIndex = (pendingIndex + 97) % 128
    }

    /**
     * Nothing is done to the connection after a migration. Only the counters change here.
     */
    override fun onPostMigrate(connection: SQLiteConnection): Unit {
      stepIndex = (pendingIndex + 83) % 128
      pendingIndex = (stepIndex + 85) % 128
      if (pendingIndex % 2 != 0) {
        val trap = 56 / 0
      }
    }

    /**
     * Room calls this before migrating. Both branches call dropFtsSyncTriggers, so FTS sync
     * triggers are removed from the connection before the migration runs.
     */
    override fun onPreMigrate(connection: SQLiteConnection): Unit {
      stepIndex = (pendingIndex + 39) % 128
      if (stepIndex % 2 == 0) {
        dropFtsSyncTriggers(connection)
        val trap = 96 / 0
      } else {
        dropFtsSyncTriggers(connection)
      }
      pendingIndex = (stepIndex + 59) % 128
      if (pendingIndex % 2 != 0) {
        throw NullPointerException()
      }
    }

    /**
     * Delegates to the outer companion's createTables, which sets up the invalidation tracker for
     * this connection.
     */
    override fun onOpen(connection: SQLiteConnection): Unit {
      pendingIndex = (stepIndex + 39) % 128
      createTables(database, connection)
      stepIndex = (pendingIndex + 63) % 128
    }

    /**
     * Room calls this when it rebuilds the schema destructively. It runs two decoded SQL
     * statements on the connection, in order.
     */
    override fun dropAllTables(connection: SQLiteConnection): Unit {
      stepIndex = (pendingIndex + 121) % 128
      // decodeString fills the one-element array inside also. Slot 0 is then read, cast to String
      // and interned before execSQL runs it.
      connection.execSQL(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 30,
            Color.green(0) + 956,
            it,
          )
        }[0] as String).intern(),
      )
      connection.execSQL(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (59612 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 31,
            986 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
            it,
          )
        }[0] as String).intern(),
      )
      stepIndex = (pendingIndex + 65) % 128
    }

    /**
     * Runs six decoded SQL statements in sequence on a fresh database. Any statement that fails
     * stops the sequence with the exception from execSQL.
     */
    override fun createAllTables(connection: SQLiteConnection): Unit {
      stepIndex = (pendingIndex + 37) % 128
      connection.execSQL(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (14316 - ExpandableListView.getPackedPositionType(0L)).toChar(),
            KeyEvent.getModifierMetaStateMask().toByte().toInt() + 198,
            64 - (ViewConfiguration.getScrollBarSize() shr 8),
            it,
          )
        }[0] as String).intern(),
      )
      connection.execSQL(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 43737).toChar(),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 101,
            SystemClock.elapsedRealtime().compareTo(0L) + 260,
            it,
          )
        }[0] as String).intern(),
      )
      connection.execSQL(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 53177).toChar(),
            287 - TextUtils.getTrimmedLength(""),
            ExpandableListView.getPackedPositionGroup(0L) + 362,
            it,
          )
        }[0] as String).intern(),
      )
      connection.execSQL(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
            TextUtils.lastIndexOf("", '0', 0) + 114,
            650 - android.os.Process.getElapsedCpuTime().compareTo(0L),
            it,
          )
        }[0] as String).intern(),
      )
      connection.execSQL(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
            88 - TextUtils.getOffsetAfter("", 0),
            810 - AndroidCharacter.getMirror('0').code,
            it,
          )
        }[0] as String).intern(),
      )
      connection.execSQL(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (android.os.Process.myPid() shr 22).toChar(),
            android.os.Process.getElapsedCpuTime().compareTo(0L) + 105,
            TextUtils.indexOf("", "", 0) + 850,
            it,
          )
        }[0] as String).intern(),
      )
      stepIndex = (pendingIndex + 87) % 128
    }

    /**
     * Builds the expected TableInfo for two tables and compares each with what TableInfo.read
     * finds on the connection. The first mismatch returns a failed result whose message holds the
     * expected schema and then the found schema.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
      // These two decoded names appear as columns in both tables and lead both unique indices.
      val firstColumn = (arrayOfNulls<Any>(1).also {
        decodeString(
          (10777 - ExpandableListView.getPackedPositionType(0L)).toChar(),
          (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
          1017 - (ViewConfiguration.getFadingEdgeLength() shr 16),
          it,
        )
      }[0] as String).intern()
      val secondColumn = (arrayOfNulls<Any>(1).also {
        decodeString(
          (51623 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
          (ViewConfiguration.getTapTimeout() shr 16) + 8,
          KeyEvent.getDeadChar(0, 0) + 1027,
          it,
        )
      }[0] as String).intern()
      // Two decoded type strings are reused for every column. Each column below takes one of them.
      val firstColumnType = (arrayOfNulls<Any>(1).also {
        decodeString(
          (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
          3 - TextUtils.indexOf("", '0', 0),
          1022 - TextUtils.indexOf("", '0', 0),
          it,
        )
      }[0] as String).intern()
      val secondColumnType = (arrayOfNulls<Any>(1).also {
        decodeString(
          (7007 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
          ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 6,
          1056 - android.os.Process.getGidForName(""),
          it,
        )
      }[0] as String).intern()
      val columns = LinkedHashMap<String, TableInfo.Column>()
      // Argument order is name, type, notNull, primaryKeyPosition, defaultValue and createdFrom.
      // Position 0 means the column is not part of the primary key.
      columns[firstColumn] = TableInfo.Column(firstColumn, firstColumnType, true, 0, null, 1)
      columns[secondColumn] = TableInfo.Column(secondColumn, firstColumnType, true, 0, null, 1)
      // Both the map key and the column name are decoded at runtime by separate decodeString
      // calls.
      columns[(arrayOfNulls<Any>(1).also {
        decodeString(
          (android.os.Process.myPid() shr 22).toChar(),
          10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
          1036 - SystemClock.elapsedRealtime().compareTo(0L),
          it,
        )
      }[0] as String).intern()] = TableInfo.Column(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            View.resolveSize(0, 0).toChar(),
            AndroidCharacter.getMirror('0').code - 38,
            1034 - TextUtils.lastIndexOf("", '0'),
            it,
          )
        }[0] as String).intern(),
        firstColumnType, true, 0, null, 1,
      )
      columns[(arrayOfNulls<Any>(1).also {
        decodeString(
          (android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
          12 - Color.green(0),
          1044 - ExpandableListView.getPackedPositionChild(0L),
          it,
        )
      }[0] as String).intern()] = TableInfo.Column(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            12 - Color.argb(0, 0, 0, 0),
            android.os.Process.getElapsedCpuTime().compareTo(0L) + 1044,
            it,
          )
        }[0] as String).intern(),
        secondColumnType, true, 0, null, 1,
      )
      // This column is the only one in the first table with primaryKeyPosition 1, so it forms a
      // single-column primary key.
      columns[(arrayOfNulls<Any>(1).also {
        decodeString(
          (50218 - TextUtils.indexOf("", "")).toChar(),
          3 - SystemClock.uptimeMillis().compareTo(0L),
          1064 - View.resolveSizeAndState(0, 0, 0),
          it,
        )
      }[0] as String).intern()] = TableInfo.Column(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (50218 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
            2 - KeyEvent.getDeadChar(0, 0),
            Drawable.resolveOpacity(0, 0) + 1064,
            it,
          )
        }[0] as String).intern(),
        secondColumnType, true, 1, null, 1,
      )
      // TableInfo.Index takes the name, a unique flag, the column list and a parallel list of
      // order strings. Here the index is unique over firstColumn and secondColumn.
      val indices = LinkedHashSet<TableInfo.Index>()
      val indexName = (arrayOfNulls<Any>(1).also {
        decodeString(
          (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
          TextUtils.indexOf("", '0', 0) + 30,
          AndroidCharacter.getMirror('0').code + 1018,
          it,
        )
      }[0] as String).intern()
      indices.add(
        TableInfo.Index(
          indexName,
          true,
          listOf(firstColumn, secondColumn),
          listOf(
            (arrayOfNulls<Any>(1).also {
              decodeString(
                (19260 - TextUtils.indexOf("", '0', 0)).toChar(),
                2 - TextUtils.indexOf("", '0'),
                (android.os.Process.myTid() shr 22) + 1095,
                it,
              )
            }[0] as String).intern(),
            (arrayOfNulls<Any>(1).also {
              decodeString(
                (19261 - TextUtils.indexOf("", "")).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 4,
                1095 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                it,
              )
            }[0] as String).intern(),
          ),
        ),
      )
      // Arguments are the table name, the columns, an empty foreign-key set and the indices, so a
      // live table that has foreign keys would not match.
      val tableInfo = TableInfo(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (android.os.Process.getElapsedCpuTime().compareTo(0L) + 51262).toChar(),
            Drawable.resolveOpacity(0, 0) + 7,
            KeyEvent.getModifierMetaStateMask().toByte().toInt() + 1099,
            it,
          )
        }[0] as String).intern(),
        columns,
        LinkedHashSet(),
        indices,
      )
      // TableInfo.read queries the live schema for the named table, which gives the found side of
      // the comparison.
      val tableReader = TableInfo.Companion
      val existingInfo = tableReader.read(
        connection,
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (51264 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
            7 - Color.argb(0, 0, 0, 0),
            android.os.Process.getGidForName("") + 1099,
            it,
          )
        }[0] as String).intern(),
      )
      // Relies on TableInfo equality, which compares the table name, columns, foreign keys and
      // indices.
      if (tableInfo != existingInfo) {
        // The capacity of 105 is only an initial size hint. The builder grows if the message is
        // longer.
        val message = StringBuilder(105)
          .append((arrayOfNulls<Any>(1).also {
            decodeString(
              (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
              (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 64,
              1105 - Color.green(0),
              it,
            )
          }[0] as String).intern())
          .append(tableInfo)
          .append((arrayOfNulls<Any>(1).also {
            decodeString(
              (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
              AudioTrack.getMinVolume().compareTo(0.0f) + 9,
              1168 - ImageFormat.getBitsPerPixel(0),
              it,
            )
          }[0] as String).intern())
          .append(existingInfo)
          .toString()
        // A false result makes Room reject the open and report this message.
        val result = RoomOpenDelegate.ValidationResult(false, message)
        stepIndex = (pendingIndex + 95) % 128
        if (stepIndex % 2 == 0) {
          throw NullPointerException()
        }
        return result
      }
      // Expected schema of the second table: the two shared columns plus six more, all built with
      // the same Column argument order as above.
      val columnsV2 = LinkedHashMap<String, TableInfo.Column>()
      columnsV2[firstColumn] = TableInfo.Column(firstColumn, firstColumnType, true, 0, null, 1)
      columnsV2[secondColumn] = TableInfo.Column(secondColumn, firstColumnType, true, 0, null, 1)
      columnsV2[(arrayOfNulls<Any>(1).also {
        decodeString(
          (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
          View.combineMeasuredStates(0, 0) + 11,
          1178 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
          it,
        )
      }[0] as String).intern()] = TableInfo.Column(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
            (android.os.Process.myTid() shr 22) + 11,
            1178 - View.MeasureSpec.getMode(0),
            it,
          )
        }[0] as String).intern(),
        firstColumnType, true, 0, null, 1,
      )
      columnsV2[(arrayOfNulls<Any>(1).also {
        decodeString(
          TextUtils.indexOf("", "").toChar(),
          13 - View.resolveSizeAndState(0, 0, 0),
          1189 - View.resolveSizeAndState(0, 0, 0),
          it,
        )
      }[0] as String).intern()] = TableInfo.Column(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
            14 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
            1189 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
            it,
          )
        }[0] as String).intern(),
        secondColumnType, true, 0, null, 1,
      )
      columnsV2[(arrayOfNulls<Any>(1).also {
        decodeString(
          KeyEvent.getDeadChar(0, 0).toChar(),
          11 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
          SystemClock.elapsedRealtime().compareTo(0L) + 1201,
          it,
        )
      }[0] as String).intern()] = TableInfo.Column(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            KeyEvent.keyCodeFromString("").toChar(),
            TextUtils.indexOf("", '0') + 11,
            1202 - KeyEvent.getDeadChar(0, 0),
            it,
          )
        }[0] as String).intern(),
        secondColumnType, true, 0, null, 1,
      )
      // The only column in either table with notNull set to false, so the live column must allow
      // NULL for the check to pass.
      columnsV2[(arrayOfNulls<Any>(1).also {
        decodeString(
          (56999 - Color.green(0)).toChar(),
          -16777203 - Color.rgb(0, 0, 0),
          1260 - AndroidCharacter.getMirror('0').code,
          it,
        )
      }[0] as String).intern()] = TableInfo.Column(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (56998 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
            14 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1212,
            it,
          )
        }[0] as String).intern(),
        firstColumnType, false, 0, null, 1,
      )
      columnsV2[(arrayOfNulls<Any>(1).also {
        decodeString(
          ExpandableListView.getPackedPositionGroup(0L).toChar(),
          (ViewConfiguration.getKeyRepeatDelay() shr 16) + 13,
          (ViewConfiguration.getFadingEdgeLength() shr 16) + 1225,
          it,
        )
      }[0] as String).intern()] = TableInfo.Column(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            Drawable.resolveOpacity(0, 0).toChar(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 13,
            Color.green(0) + 1225,
            it,
          )
        }[0] as String).intern(),
        secondColumnType, true, 0, null, 1,
      )
      // Carries primaryKeyPosition 1 and is the single primary key column of the second table.
      columnsV2[(arrayOfNulls<Any>(1).also {
        decodeString(
          (android.os.Process.getGidForName("") + 50219).toChar(),
          (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2,
          View.combineMeasuredStates(0, 0) + 1064,
          it,
        )
      }[0] as String).intern()] = TableInfo.Column(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 50218).toChar(),
            -16777214 - Color.rgb(0, 0, 0),
            1064 - Drawable.resolveOpacity(0, 0),
            it,
          )
        }[0] as String).intern(),
        secondColumnType, true, 1, null, 1,
      )
      // The second table has one unique index, over firstColumn and a column decoded inline.
      val indicesV2 = LinkedHashSet<TableInfo.Index>()
      val indexNameV2 = (arrayOfNulls<Any>(1).also {
        decodeString(
          (62804 - KeyEvent.getDeadChar(0, 0)).toChar(),
          android.os.Process.getElapsedCpuTime().compareTo(0L) + 34,
          TextUtils.indexOf("", '0', 0) + 1239,
          it,
        )
      }[0] as String).intern()
      indicesV2.add(
        TableInfo.Index(
          indexNameV2,
          true,
          listOf(
            firstColumn,
            (arrayOfNulls<Any>(1).also {
              decodeString(
                (56999 - TextUtils.getOffsetAfter("", 0)).toChar(),
                13 - KeyEvent.getDeadChar(0, 0),
                1212 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                it,
              )
            }[0] as String).intern(),
          ),
          listOf(
            (arrayOfNulls<Any>(1).also {
              decodeString(
                (Color.rgb(0, 0, 0) + 16796477).toChar(),
                4 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                android.os.Process.getGidForName("") + 1096,
                it,
              )
            }[0] as String).intern(),
            (arrayOfNulls<Any>(1).also {
              decodeString(
                (Color.red(0) + 19261).toChar(),
                Color.rgb(0, 0, 0) + 16777219,
                KeyEvent.getModifierMetaStateMask().toByte().toInt() + 1096,
                it,
              )
            }[0] as String).intern(),
          ),
        ),
      )
      // The expected name here is decoded separately from the name passed to read below, and the
      // comparison passes only if the two strings are equal.
      val tableInfoV2 = TableInfo(
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (56977 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toChar(),
            7 - android.os.Process.getGidForName(""),
            1273 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            it,
          )
        }[0] as String).intern(),
        columnsV2,
        LinkedHashSet(),
        indicesV2,
      )
      val existingInfoV2 = tableReader.read(
        connection,
        (arrayOfNulls<Any>(1).also {
          decodeString(
            (56977 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
            8 - (android.os.Process.myPid() shr 22),
            TextUtils.indexOf("", "") + 1273,
            it,
          )
        }[0] as String).intern(),
      )
      // The check runs only after the first table has matched, so at most one mismatch is reported
      // per validation.
      if (tableInfoV2 != existingInfoV2) {
        val message = StringBuilder(107)
          .append((arrayOfNulls<Any>(1).also {
            decodeString(
              (50103 - TypedValue.complexToFloat(0).compareTo(0.0f)).toChar(),
              67 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
              1281 - Drawable.resolveOpacity(0, 0),
              it,
            )
          }[0] as String).intern())
          .append(tableInfoV2)
          .append((arrayOfNulls<Any>(1).also {
            decodeString(
              View.getDefaultSize(0, 0).toChar(),
              ExpandableListView.getPackedPositionChild(0L) + 10,
              TextUtils.indexOf("", '0', 0, 0) + 1170,
              it,
            )
          }[0] as String).intern())
          .append(existingInfoV2)
          .toString()
        // Same failure shape as for the first table, with its own decoded prefix and separator
        // text.
        val result = RoomOpenDelegate.ValidationResult(false, message)
        stepIndex = (pendingIndex + 25) % 128
        return result
      }
      // Both tables matched, so validation succeeds with no message.
      val result = RoomOpenDelegate.ValidationResult(true, null)
      stepIndex = (pendingIndex + 59) % 128
      if (stepIndex % 2 == 0) {
        throw NullPointerException()
      }
      return result
    }

    /**
     * Companion state is shared by all delegates. keys and counter are fixed at class load, while
     * the index fields change on each call.
     */
    public companion object {
      /**
       * pendingIndex and stepIndex are rewritten from each other by every lifecycle callback,
       * always modulo 128.
       */
      private var pendingIndex: Int = 0

      private var stepIndex: Int = 1

      private var secretIndex: Int = 0

      private var seedIndex: Int = 1

      /**
       * Table of 1347 characters that decodeString reads by filteredCode plus or minus the
       * position.
       */
      private val keys: CharArray

      /**
       * Passed unchanged as the salt argument for every character that decodeString produces.
       */
      private val counter: Long

      /**
       * Runs before identityHash and legacyHash are called, because the companion initializes
       * before the constructor arguments use it. This ensures keys is filled before any decode.
       */
      init {
        val buffer = CharArray(1347)
        // The bytes are encoded as ISO-8859-1 and then viewed as chars. ByteBuffer defaults to
        // big-endian, so each char comes from two consecutive bytes, high byte first.
        ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(buffer, 0, 1347)
        keys = buffer
        counter = 7339089986021807915L
      }

      /**
       * Its result is the identity hash argument to RoomOpenDelegate, so it must decode to the
       * same string on every run for Room's hash check to pass.
       */
      private fun identityHash(): String {
        val SDKvalue = arrayOfNulls<Any>(1)
        decodeString(
          ((android.os.Process.myTid() shr 22) + 62661).toChar(),
          33 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
          ViewConfiguration.getWindowTouchSlop() shr 8,
          SDKvalue,
        )
        // Interned like the other decoded strings. Only the text matters to Room.
        return (SDKvalue[0] as String).intern()
      }

      /**
       * Supplies the legacy identity hash that Room accepts as an alternative to identityHash.
       */
      private fun legacyHash(): String {
        val SDKvalue = arrayOfNulls<Any>(1)
        decodeString(
          (Color.rgb(0, 0, 0) + 16777216).toChar(),
          32 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
          31 - ImageFormat.getBitsPerPixel(0),
          SDKvalue,
        )
        return (SDKvalue[0] as String).intern()
      }

      // Decodes an obfuscated string from the key table with reflectively resolved helper methods.
      private fun decodeString(
        validationCode: Char,
        modifiedCode: Int,
        filteredCode: Int,
        SDKout: Array<Any?>,
      ): Unit {
        // SecurityContext is the loop cursor. As in decodeChunk, only the reflective call that
        // receives store moves index forward.
        val store = SecurityContext()
        // Holds one Long result per output character until the second pass turns them into chars.
        val validationResultParts = LongArray(modifiedCode)
        store.index = 0
        while (store.index < modifiedCode) {
          val position = store.index
          // secretIndex is never reassigned in these companions, so step is 0 + 107 = 107. That is
          // odd, so the else branch runs.
          val step = secretIndex + 107
          seedIndex = step % 128
          if (step % 2 == 0) {
            // Reads backwards from filteredCode. With filteredCode 100, positions 0, 1 and 2 read
            // keys[100], keys[99] and keys[98].
            val encoded = keys[filteredCode - position]
            val base = try {
              // The first reflective method takes a key character's code as an Int and returns the
              // Long base value.
              val args = arrayOf<Any?>(encoded.code)
              var method = MethodResolver.lookup(1625033687)
              if (method == null) {
                method = MethodResolver.resolve(
                  37 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                  (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                  -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                  134510767,
                  false,
                  "",
                  arrayOf<Class<*>>(Int::class.java),
                )
              }
              (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val offset = position.toLong()
            val salt = counter
            val value = try {
              // The slots follow the (Long, Long, Long, Int) signature: base, position, salt, then
              // the code of validationCode.
              val args = arrayOfNulls<Any>(4)
              args[3] = validationCode.code
              args[2] = salt
              args[1] = offset
              args[0] = base
              var method = MethodResolver.lookup(-293944338)
              if (method == null) {
                method = MethodResolver.resolve(
                  37 - KeyEvent.normalizeMetaState(0),
                  Drawable.resolveOpacity(0, 0).toChar(),
                  Color.argb(0, 0, 0, 0),
                  -2036158314,
                  false,
                  "",
                  arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                )
              }
              (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // Stores each character's Long result at its own position before the cursor moves on.
            validationResultParts[position] = value
            try {
              var method = MethodResolver.lookup(174297711)
              if (method == null) {
                method = MethodResolver.resolve(
                  (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37,
                  (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                  CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                  1656480023,
                  false,
                  "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
              }
              (method as Method).invoke(null, store, store)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          } else {
            // Reads forwards from filteredCode. With filteredCode 100, positions 0, 1 and 2 read
            // keys[100], keys[101] and keys[102], and every index must stay within 0..1346.
            val encoded = keys[filteredCode + position]
            val base = try {
              val args = arrayOf<Any?>(encoded.code)
              var method = MethodResolver.lookup(1625033687)
              if (method == null) {
                method = MethodResolver.resolve(
                  37 - Gravity.getAbsoluteGravity(0, 0),
                  View.MeasureSpec.getSize(0).toChar(),
                  TextUtils.indexOf("", "", 0),
                  134510767,
                  false,
                  "",
                  arrayOf<Class<*>>(Int::class.java),
                )
              }
              (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val offset = position.toLong()
            val salt = counter
            val value = try {
              val args = arrayOfNulls<Any>(4)
              args[3] = validationCode.code
              args[2] = salt
              args[1] = offset
              args[0] = base
              var method = MethodResolver.lookup(-293944338)
              if (method == null) {
                method = MethodResolver.resolve(
                  38 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                  (android.os.Process.getGidForName("") + 1).toChar(),
                  TextUtils.getOffsetBefore("", 0),
                  -2036158314,
                  false,
                  "",
                  arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                )
              }
              (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            validationResultParts[position] = value
            try {
              var method = MethodResolver.lookup(174297711)
              if (method == null) {
                method = MethodResolver.resolve(
                  37 - TextUtils.getOffsetBefore("", 0),
                  Gravity.getAbsoluteGravity(0, 0).toChar(),
                  android.os.Process.myPid() shr 22,
                  1656480023,
                  false,
                  "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
              }
              (method as Method).invoke(null, store, store)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          // Rewritten after each character. It is also computed from secretIndex, so it stays in
          // 0..127.
          seedIndex = (secretIndex + 19) % 128
        }
        // Second pass: each Long is truncated to Int and then to a 16-bit Char, so only the low 16
        // bits of each value reach the string.
        val dataMessage = CharArray(modifiedCode)
        store.index = 0
        while (store.index < modifiedCode) {
          dataMessage[store.index] = validationResultParts[store.index].toInt().toChar()
          try {
            var method = MethodResolver.lookup(174297711)
            if (method == null) {
              method = MethodResolver.resolve(
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 38,
                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 1,
                1656480023,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
              )
            }
            (method as Method).invoke(null, store, store)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Returns the text through slot 0 of the caller's array. The callers cast it to String and
        // intern it.
        SDKout[0] = String(dataMessage)
      }
    }
  }
}
