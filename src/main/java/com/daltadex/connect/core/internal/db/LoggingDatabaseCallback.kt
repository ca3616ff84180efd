/*
 * Builds at most one shared RoomDatabase on demand and logs each lifecycle event together with a
 * timestamp. getDatabase takes a lock and tries the primary configurer first. It tries the
 * fallback configurer only when isEnabled is exactly true, stores the result and logs the elapsed
 * time. Each log message text is rebuilt at runtime by one of two companion decoders, which walk a
 * character buffer through methods looked up with MethodResolver. The text is then interned and
 * joined with numbers before it goes to the LogProvider logger.
 */
package com.daltadex.connect.core.internal.db

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.sqlite.db.SupportSQLiteDatabase
import com.daltadex.connect.core.CharStreamState
import com.daltadex.connect.core.KeyStreamState
import com.daltadex.connect.core.MethodResolver
import com.daltadex.connect.core.internal.logging.LogProvider
import java.lang.reflect.Method
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import app.sdk.LogUtils
import logging.LogLevel
import androidx.room.RoomDatabase
import app.tables.Database

abstract class LoggingDatabaseCallback(
    private val logProvider: LogProvider
) : Database.Callback() {
    /**
     * Makes the null check and the build in getDatabase one step, so callers on two threads cannot
     * both build a database.
     */
    private val lock: ReentrantLock = ReentrantLock()
    /**
     * Written only inside getDatabase while the lock is held, and it stays null until a configurer
     * returns a database.
     */
    private var cachedSession: RoomDatabase? = null

    /**
     * Nullable flag: only true enables the fallback; false and null both skip it.
     */
    abstract val isEnabled: Boolean?

    abstract val config: RoomDatabase.Builder<*>?

    abstract val tag: String

    /**
     * getDatabase tries this first. A null factory and a null result from configure both count as
     * failure.
     */
    abstract fun createPrimaryFactory(): DatabaseConfigurer?

    abstract fun createFallbackFactory(): DatabaseConfigurer?

    override fun onCreate(database: SupportSQLiteDatabase) {
        super.onCreate(database)
        // Epoch milliseconds are appended right after the decoded text, and no separator is added
        // here.
        val now = System.currentTimeMillis()
        log(decodeKeyed("", -1 - Process.getGidForName("")).intern() + now)
    }

    override fun onOpen(database: SupportSQLiteDatabase) {
        super.onOpen(database)
        val now = System.currentTimeMillis()
        log(decodeStream("", 57287 - ((Process.getThreadPriority(0) + 20) shr 6)).intern() + now)
    }

    override fun onConfigure(database: SupportSQLiteDatabase) {
        super.onConfigure(database)
        val now = System.currentTimeMillis()
        log(decodeStream("", 65407 - TextUtils.getTrimmedLength("")).intern() + now)
    }

    /**
     * Returns the cached database, building it on the first call. A failed build leaves the cache
     * null, so the next call repeats the whole attempt and its logging.
     */
    fun getDatabase(): RoomDatabase? {
        lock.withLock {
            // Once a build succeeds, later calls skip this block and return the cached value
            // without logging.
            if (cachedSession == null) {
                val start = System.currentTimeMillis()
                log(decodeKeyed("", -1 - TextUtils.indexOf("", '0', 0)).intern() + start)

                // config is passed even when null; the safe call turns a missing factory into a
                // null result.
                var db = this.createPrimaryFactory()?.configure(this.config)

                if (db == null) {
                    log(decodeKeyed("", ViewConfiguration.getScrollDefaultDelay() shr 16).intern())
                    // Comparing with true makes a null flag behave like false.
                    if (this.isEnabled != true) {
                        db = null
                    } else {
                        log(decodeKeyed("", View.MeasureSpec.getMode(0)).intern())
                        // The fallback gets the same builder that the primary configurer received.
                        db = this.createFallbackFactory()?.configure(this.config)
                        if (db == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            log(decodeKeyed("", -1 - packed.compareTo(0L)).intern())
                        }
                    }
                }

                // Stored even when null, which is why a failed build is retried instead of
                // remembered.
                cachedSession = db

                // For example, a start of 1000 and an end of 1250 give a logged duration of 250
                // ms.
                val duration = System.currentTimeMillis() - start
                log(
                    decodeKeyed("", floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f))).intern() + start +
                        decodeKeyed("", KeyEvent.normalizeMetaState(0)).intern() + duration +
                        decodeStream("", 42853 - Drawable.resolveOpacity(0, 0)).intern()
                )
            }
            // Returning from inside withLock still releases the lock on the way out.
            return cachedSession
        }
    }

    /**
     * Defaults to debug level with no throwable. Callers build the message before this check, so
     * decoding runs even when nothing is logged.
     */
    protected fun log(
        message: String,
        logLevel: LogLevel = LogLevel.DEBUG,
        throwable: Throwable? = null
    ) {
        // takeIf drops the message when the logger is absent or LogUtils reports it disabled.
        logProvider.logger?.takeIf { LogUtils.isEnabled(it) }
            ?.log(logLevel, tag, message, throwable)
    }

    companion object {
        private const val KEYED_SEED = -8370751175621976516L
        private const val STREAM_SEED = -6271331474051583396L

        // Reflective calls wrap the target's exception; rethrow the original cause when there is one
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (thrown: Throwable) {
                // Any Throwable that has a cause is replaced by that cause, not only reflective
                // wrappers, so the outer stack trace is lost.
                throw thrown.cause ?: thrown
            }

        /**
         * Maps a float to -1, 0 or 1; for example 0.5f gives 1. NaN gives -1 because both
         * comparisons are false.
         */
        private fun floatSign(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes an obfuscated string; the first four characters of the expanded buffer are the key
        private fun decodeKeyed(encoded: String, seed: Int): String {
            val source = encoded.toCharArray()
            val state = KeyStreamState()
            // The expanded buffer begins with four key characters, followed by the characters to
            // decode.
            val chars = KeyStreamState.expand(KEYED_SEED xor 0xc63523295b362164uL.toLong(), source, seed)
            state.position = 4
            while (state.position < chars.size) {
                val position = state.position
                // offset is the index in the output string, which is four less than the buffer
                // index.
                state.offset = position - 4
                // The key cycles every four positions: position 6 uses key index 2, and position 9
                // uses key index 1.
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val offset = (position - 4).toLong()
                val decoded = unwrapping {
                    // The method is looked up by id from the cache and resolved only on a miss.
                    // Its resolve arguments are computed from platform calls at runtime.
                    val method = MethodResolver.cached(1690444152) ?: run {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        MethodResolver.resolve(
                            (50635 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            packed.compareTo(0L) + 37,
                            View.getDefaultSize(0, 0),
                            -1640751358,
                            false,
                            "",
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, KEYED_SEED) as Char
                }
                // Each decoded character overwrites its encoded form in place.
                chars[position] = decoded
                // Nothing else in this loop changes state.position, so this call must advance it,
                // or the loop never ends.
                unwrapping {
                    val method = MethodResolver.cached(-1632907349) ?: run {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        MethodResolver.resolve(
                            (Gravity.getAbsoluteGravity(0, 0) + 50636).toChar(),
                            TextUtils.indexOf("", "") + 36,
                            zoomTimeout.compareTo(0L) - 1,
                            1683878353,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Skips the four key characters, so the result has chars.size - 4 characters.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes an obfuscated string character by character through a reflective key stream
        private fun decodeStream(encoded: String, seed: Int): String {
            val source = encoded.toCharArray()
            val state = CharStreamState()
            // The seed is set before the first resolved call so that call can read it.
            state.seed = seed.toLong()
            val length = source.size
            // First pass: each source character becomes a Long here. A second pass turns these
            // into characters.
            val stream = LongArray(length)
            state.position = 0
            while (state.position < source.size) {
                val position = state.position
                val symbol = source[position]
                val value = unwrapping {
                    val method = MethodResolver.cached(-1255578885) ?: run {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        MethodResolver.resolve(
                            (50636 - floatSign(pointLength)).toChar(),
                            floatSign(scrollFriction) + 35,
                            ViewConfiguration.getTapTimeout() shr 16,
                            1340038273,
                            false,
                            "",
                            arrayOf<Class<*>>(java.lang.Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, symbol.code, state, state) as Long
                }
                // Each Long from the resolved call is XORed with a mask fixed by the two
                // constants.
                stream[position] = value xor (STREAM_SEED xor 0xc410a87b40a2fe2L)
                // Advances state.position, just like the advancing call in the second loop, which
                // uses the same cached id.
                unwrapping {
                    val method = MethodResolver.cached(-1209260627) ?: MethodResolver.resolve(
                        (50636 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 36,
                        TextUtils.lastIndexOf("", '0') + 1,
                        1293556695,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            val chars = CharArray(length)
            // Reset is needed because the first pass leaves position at the end.
            state.position = 0
            while (state.position < source.size) {
                val position = state.position
                // toInt().toChar() keeps only the low 16 bits of each stored Long.
                chars[position] = stream[position].toInt().toChar()
                unwrapping {
                    val method = MethodResolver.cached(-1209260627) ?: MethodResolver.resolve(
                        (50636 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        35 - TextUtils.indexOf("", '0'),
                        ViewConfiguration.getTapTimeout() shr 16,
                        1293556695,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // The output has exactly as many characters as the input.
            return String(chars)
        }
    }
}
