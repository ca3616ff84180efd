@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.daltadex.connect.inapp.internal.db

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter
import com.daltadex.connect.inapp.CipherState
import com.daltadex.connect.inapp.InAppMarker
import com.daltadex.connect.inapp.InAppRequestBase
import com.daltadex.connect.inapp.MethodResolver
import java.lang.reflect.Method
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement

class InAppDbStore(
    private val database: RoomDatabase
) : InAppMarker {

    private val reader: EntityInsertAdapter<Any?> = ReflectiveHandler()

    companion object {
        fun getRequiredConverters(): List<KClass<*>> {
            return kotlin.collections.emptyList()
        }

        private fun initTables() {
            keyChars = CharArray(0)
            keyLong = -3358923688612461901L
            guardState = -302444397
        }

        private var keyChars: CharArray = CharArray(0)
        private var keyLong: Long = 0L
        private var guardState: Int = 0
        private var cursor: Int = 0
        @JvmField
        val slots: Int
        private var stateIndex = 1

        init {
            initTables()
            slots = 8
            cursor = (stateIndex + 31) % 128
        }
    }

    class ReflectiveHandler internal constructor() : EntityInsertAdapter<Any?>() {

        companion object {
            private var maskLong: Long = 4752915420326708540L
            private var maskInt: Int = -1945320132
            private var maskChar: Char = '\u4ee8'
            private var slotA = 0
            private var slotB = 1
            private var slotC = 0
            private var slotD = 1

            // Decodes a character table through reflectively resolved helpers and stores the text in out[0].
            private fun decodeMask(
                seed: Char,
                keyText: String?,
                baseText: String?,
                offset: Int,
                cipherText: String?,
                out: Array<Any?>
            ) {
                slotD = (slotC + 33) % 128
                val cipherChars = cipherText?.toCharArray()
                val baseChars: CharArray?
                if (baseText != null) {
                    val step = slotC + 43
                    slotD = step % 128
                    if (step % 2 == 0) {
                        baseText.toCharArray()
                        throw NullPointerException()
                    }
                    baseChars = baseText.toCharArray()
                } else {
                    baseChars = null
                }
                val keyChars = keyText?.toCharArray()
                val state = CipherState()
                val baseLength = baseChars!!.size
                val baseCopy = CharArray(baseLength)
                val keyLength = keyChars!!.size
                val keyCopy = CharArray(keyLength)
                System.arraycopy(baseChars, 0, baseCopy, 0, baseLength)
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
                baseCopy[0] = (baseCopy[0].code xor seed.code).toChar()
                keyCopy[2] = keyCopy[2] + offset.toChar().code
                val cipherLength = cipherChars!!.size
                val result = CharArray(cipherLength)
                state.index = 0
                while (state.index < cipherLength) {
                    try {
                        val indexMethod = MethodResolver.lookup(-1456931461) ?: run {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            MethodResolver.resolve(
                                38 - zoomControlsTimeout.compareTo(0L),
                                (elapsedRealtime.compareTo(0L) - 1).toChar(),
                                ViewConfiguration.getMaximumFlingVelocity() shr 16, -1041199613, false, "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        val keyIndex = (indexMethod as Method).invoke(null, state) as Int
                        val swapMethod = MethodResolver.lookup(-1245580548) ?: run {
                            val delayOffset = 37 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            MethodResolver.resolve(
                                delayOffset, (elapsedCpuTime.compareTo(0L) - 1).toChar(),
                                KeyEvent.getDeadChar(0, 0), -585531004, false, "", arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        val swapIndex = (swapMethod as Method).invoke(null, state) as Int
                        val mixed = baseCopy[state.index % 4].code * 32718
                        val keyChar = keyCopy[keyIndex]
                        val mixMethod = MethodResolver.lookup(1020411364) ?: MethodResolver.resolve(
                            37 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            ViewConfiguration.getPressedStateDuration() shr 16, 1409961628, false, "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                        (mixMethod as Method).invoke(null, state, mixed, keyChar.code)
                        val mixedSwap = baseCopy[swapIndex].code * 32718
                        val swapChar = keyCopy[keyIndex]
                        val charMethod = MethodResolver.lookup(-1351666637) ?: run {
                            val groupOffset = TextUtils.getOffsetAfter("", 0) + 37
                            val measureChar = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            MethodResolver.resolve(
                                groupOffset, measureChar, packedPosition.compareTo(0L),
                                -944289973, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        val charValue = (charMethod as Method).invoke(null, mixedSwap, swapChar.code) as Char
                        keyCopy[swapIndex] = charValue
                        baseCopy[swapIndex] = state.resultChar
                        val current = baseCopy[swapIndex]
                        val position = state.index
                        val mixedLong = (current.code xor cipherChars[position].code).toLong() xor
                                (maskLong xor 0x41f5bf648c0cc53cL)
                        result[position] = ((maskInt.toLong() xor 0x41f5bf648c0cc53cL).toInt().toLong() xor mixedLong
                                xor (maskChar.code.toLong() xor 0x41f5bf648c0cc53cL).toInt().toChar().code.toLong())
                            .toInt().toChar()
                        state.index = position + 1
                        slotD = (slotC + 49) % 128
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
            }

            private fun dispatch(
                message: SQLiteStatement,
                req: InAppRequestBase?
            ) {
                slotA = (slotB + 47) % 128
                throw NullPointerException()
            }
        }

        override fun bind(message: SQLiteStatement, value: Any?) {
            val next = slotA + 1
            slotB = next % 128
            val parity = next % 2
            if (value is Result.Failure) throw value.exception
            dispatch(message, null)
            if (parity == 0) {
                throw NullPointerException()
            }
        }

        protected override fun createQuery(): String {
            val counter = slotA + 67
            slotB = counter % 128
            val decoded: Any?
            if (counter % 2 == 0) {
                val seed = (33483 shl ExpandableListView.getPackedPositionGroup(0L)).toChar()
                val uptimeMillis = SystemClock.uptimeMillis()
                val offset = -1819754601 ushr uptimeMillis.compareTo(0L)
                val out = arrayOfNulls<Any>(1)
                decodeMask(seed, "\u0000\u0000\u0000\u0000", "", offset,
                    "",
                    out)
                decoded = out[0]
            } else {
                val seed = (ExpandableListView.getPackedPositionGroup(0L) + 33483).toChar()
                val uptimeMillis = SystemClock.uptimeMillis()
                val offset = -1819754601 - uptimeMillis.compareTo(0L)
                val out = arrayOfNulls<Any>(1)
                decodeMask(seed, "\u0000\u0000\u0000\u0000", "", offset,
                    "",
                    out)
                decoded = out[0]
            }
            val label = (decoded as String).intern()
            slotA = (slotB + 53) % 128
            return label
        }
    }
}
