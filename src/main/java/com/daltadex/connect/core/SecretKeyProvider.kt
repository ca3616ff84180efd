/*
 * SecretKeyProvider lazily builds a SecretKeySpec from a Base64-encoded secret read from
 * AppSettings and caches it. The cache is guarded by a ReentrantLock. Three event names are
 * registered on the EventBus, and any of those events clears the cache so the next getKey rebuilds
 * the key. The algorithm name and the event names come from the companion's decodeString.
 * decodeString turns a slice of the static character table into text through two reflectively
 * loaded per-character transforms.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.crypto.AppSettings
import crypto.KeyProvider
import event.EventBus
import java.lang.reflect.Method
import java.security.Key
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

class SecretKeyProvider(
    private val eventBus: EventBus,
    private val settings: AppSettings
) : KeyProvider {
    /**
     * getKey and resetKeySpec both hold this lock, so a reset cannot land halfway through building
     * a key.
     */
    private val lock = ReentrantLock()
    /**
     * Null means the key has not been built yet or was cleared by a reset event.
     */
    private var keySpec: SecretKeySpec? = null
    /**
     * One lambda instance is registered for all three events, so every listener entry refers to
     * the same object.
     */
    private val resetHandler: (Any?) -> Unit = { resetKeySpec(it) }

    /**
     * The listeners are registered during construction. After that, any of the three events clears
     * the cached key. The event payload passed to resetKeySpec is never read.
     */
    init {
        eventBus.addListener(
            decodeString(
                SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1,
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                TextUtils.getOffsetBefore("", 0) + 13
            ).intern(),
            resetHandler
        )
        eventBus.addListener(
            decodeString(
                13 - TextUtils.indexOf("", "", 0, 0),
                (15459 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                ExpandableListView.getPackedPositionChild(0L) + 17
            ).intern(),
            resetHandler
        )
        eventBus.addListener(
            decodeString(
                29 - KeyEvent.keyCodeFromString(""),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                KeyEvent.getModifierMetaStateMask().toByte() + 19
            ).intern(),
            resetHandler
        )
    }

    /**
     * The secret is read from settings on every call. Caching happens only in getKey.
     */
    private fun encodedKey(): String {
        keyCounterNext = (keyCounter + 95) % 128
        val secret = settings.credentials().encodedSecret()
        keyCounterNext = (keyCounter + 9) % 128
        return secret
    }

    override fun getKey(): Key? {
        val n = keyCounter + 101
        keyCounterNext = n % 128
        val lock = lock
        lock.lock()
        val result = try {
            val present = if (n % 2 == 0) {
                val current = this.keySpec
                val divided = 68 / 0
                current != null
            } else {
                this.keySpec != null
            }
            // The key is built only when none is cached. Flag 2 is Base64.NO_WRAP, and the
            // algorithm name is decoded from the character table.
            if (!present) {
                this.keySpec = SecretKeySpec(
                    Base64.decode(
                        encodedKey(),
                        2
                    ),
                    decodeString(
                        47 - Color.green(0),
                        (27067 - AndroidCharacter.getMirror('0').code).toChar(),
                        android.os.Process.getElapsedCpuTime().compareTo(0L) + 2
                    ).intern()
                )
            }
            // The same SecretKeySpec object is returned to every caller until a reset event clears
            // it.
            this.keySpec
        } finally {
            // If Base64 decoding or the SecretKeySpec constructor throws, the exception propagates
            // and keySpec stays null. The finally block still releases the lock.
            lock.unlock()
        }
        keyCounterNext = (keyCounter + 89) % 128
        return result
    }

    private fun resetKeySpec(evt: Any?) {
        keyCounterNext = (keyCounter + 69) % 128
        val lock = lock
        lock.lock()
        try {
            // Clearing the field under the lock makes the next getKey rebuild from the current
            // settings value.
            keySpec = null
        } finally {
            lock.unlock()
        }
        val n = keyCounterNext + 15
        keyCounter = n % 128
        if (n % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * keyTable and baseSeed are static and shared by every decodeString call. The class
     * initializer fills them through initDispatchKeys before any instance can decode.
     */
    companion object {
        @JvmStatic
        private var keyTable: CharArray = "".toCharArray()

        /**
         * This seed is passed unchanged to the second transform for every character.
         */
        @JvmStatic
        private var baseSeed: Long = 161_802_721_045_695_432L

        @JvmStatic
        private var keyCounter: Int = 0

        @JvmStatic
        private var keyCounterNext: Int = 1

        @JvmStatic
        private var staticCounter: Int = 1

        @JvmStatic
        private var slotIdx1: Int = 0

        @JvmStatic
        private var slotIdx2: Int = 1

        @JvmStatic
        private var staticCounterNext: Int = 0

        init {
            initDispatchKeys()
            val n = staticCounter + 25
            staticCounterNext = n % 128
            if (n % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * This method sets the same table and seed that the initializer uses, so calling it again
         * restores those values.
         */
        @JvmStatic
        internal fun initDispatchKeys() {
            keyTable = "".toCharArray()
            baseSeed = 161_802_721_045_695_432L
        }

        // Decodes an encrypted string from the key table through reflectively resolved methods.
        @JvmStatic
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // state.position is the loop cursor. The reflective helper advances it, and both loops
            // rely on that to finish.
            val state = LongState()
            val values = LongArray(length)
            val intType = Int::class.javaPrimitiveType!!
            state.position = 0
            while (state.position < length) {
                val index = state.position
                slotIdx1 = (slotIdx2 + 57) % 128
                // Reads keyTable[offset + index], so offset + length must not exceed the table
                // size.
                val char: Char = keyTable[offset + index]
                val keyValue = try {
                    var method = ReflectionHelper.cached(316877843)
                    if (method == null) {
                        method = ReflectionHelper.loadMethod(
                            (ExpandableListView.getPackedPositionType(0L) + 50636).toChar(),
                            36 - TextUtils.indexOf("", "", 0, 0),
                            -1 - TextUtils.indexOf("", '0', 0, 0),
                            -401272215,
                            false,
                            "",
                            arrayOf<Class<*>>(intType)
                        )
                    }
                    (method as Method).invoke(null, char.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val seed = baseSeed
                // The second transform combines the first result with the position, the shared
                // seed and the key char's code into one Long per character.
                val timeValue = try {
                    var method = ReflectionHelper.cached(61744946)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val longType = Long::class.javaPrimitiveType!!
                        method = ReflectionHelper.loadMethod(
                            (50636 - View.combineMeasuredStates(0, 0)).toChar(),
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 35,
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1,
                            -111666872,
                            false,
                            "",
                            arrayOf<Class<*>>(longType, longType, longType, intType)
                        )
                    }
                    (method as Method).invoke(null, keyValue, index.toLong(), seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Every Long is kept until the first loop has covered all positions, and only then
                // converted.
                values[index] = timeValue

                // Advances the position
                try {
                    var method = ReflectionHelper.cached(61679539)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = ReflectionHelper.loadMethod(
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 50635).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 37,
                            ExpandableListView.getPackedPositionType(0L),
                            -111470135,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val out = CharArray(length)
            state.position = 0
            slotIdx1 = (slotIdx2 + 17) % 128
            while (state.position < length) {
                val index = state.position
                // Each Long is truncated to Int and then to Char, keeping the low 16 bits. For
                // example, 0x1_0000_0041L gives 0x41, which is 'A'.
                out[index] = values[index].toInt().toChar()
                try {
                    var method = ReflectionHelper.cached(61679539)
                    if (method == null) {
                        method = ReflectionHelper.loadMethod(
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 50635).toChar(),
                            Color.red(0) + 36,
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1,
                            -111470135,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has exactly length chars.
            val result = String(out)
            slotIdx2 = (slotIdx1 + 61) % 128
            return result
        }
    }
}
