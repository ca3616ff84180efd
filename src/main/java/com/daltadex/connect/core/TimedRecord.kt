/*
 * TimedRecord holds a visibility flag, a label, a pinned flag, mutable start and end dates, a
 * nullable priority and a tag, with accessors, equality, hashing and a text form. Nearly every
 * method also advances two shared static counters, stateA and stateB, and several methods branch
 * on the parity of the counter they just computed. toString builds its text from fragments
 * produced by decode. decode maps the static character table through methods looked up at run
 * time, then rotates, reverses and shifts the result. computeDispatch mixes its integer arguments
 * into a test that picks the start-date reader or the end-date reader, and the companion's init
 * fills the character table before any of this runs.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.Date

/**
 * Every constructor parameter has a default, so TimedRecord() is valid; only startDate and endDate
 * are var, and the setters below are the only code that changes them after construction.
 */
class TimedRecord(
        private val visible: Boolean = false,
        private val label: String = "",
        private val pinned: Boolean = false,
        private var startDate: Date? = null,
        private var endDate: Date? = null,
        private val priority: Int? = 0,
        private val tag: String? = null
) {
    fun isVisible(): Boolean {
        // The counters stay in 0..127 because every update is reduced modulo 128; for example,
        // with stateB = 1, stateA becomes 72, then check = 183 and stateB becomes 55.
        val step = (stateB + 71) % 128
        stateA = step
        val value = visible
        val check = step + 111
        stateB = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    fun setStartDate(date: Date?) {
        // stateB is read before the date is stored, and only stateA is written; from stateB = 1,
        // stateA becomes 48.
        val current = stateB
        this.startDate = date
        stateA = (current + 47) % 128
    }

    fun getPriority(): Int? {
        // Only stateA is written here; with stateB = 1, step is 62, so stateA becomes 62.
        val step = stateB + 61
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return priority
    }

    fun getLabel(): String {
        // This reverses the direction used by the other getters: it reads stateA and writes
        // stateB.
        val current = stateA
        val value = label
        val check = current + 77
        stateB = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    fun isPinned(): Boolean {
        // Both counters move; from stateA = 0, stateB becomes 77 and stateA becomes (77 + 85) %
        // 128 = 34.
        val step = (stateA + 77) % 128
        stateB = step
        val value = pinned
        stateA = (step + 85) % 128
        return value
    }

    fun getTag(): String? {
        // From stateB = 1, stateA becomes 96 and stateB becomes (96 + 15) % 128 = 111.
        val step = (stateB + 95) % 128
        stateA = step
        val value = tag
        stateB = (step + 15) % 128
        return value
    }

    fun setEndDate(date: Date?) {
        // The same pattern as setStartDate, except that both counters are updated around the
        // store.
        val step = (stateB + 65) % 128
        stateA = step
        this.endDate = date
        val check = step + 57
        stateB = check % 128
        if (check % 2 == 0) {
            val ignored = 48 / 0
        }
    }

    override fun equals(other: Any?): Boolean {
        // The identity check returns before any counter is touched.
        if (this === other) {
            return true
        }
        if (other !is TimedRecord) {
            val step = stateB + 35
            stateA = step % 128
            return step % 2 != 0
        }
        // The fields are compared in declaration order, and the first mismatch ends the
        // comparison; Kotlin's != calls equals, so dates match when Date.equals finds the same
        // instant.
        if (visible != other.visible) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (pinned != other.pinned) {
            stateA = (stateB + 53) % 128
            return false
        }
        if (startDate != other.startDate) {
            stateB = (stateA + 89) % 128
            return false
        }
        if (endDate != other.endDate) {
            return false
        }
        if (priority != other.priority) {
            val step = stateB + 121
            stateA = step % 128
            return step % 2 != 0
        }
        if (tag != other.tag) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The formula for the first three fields depends on the parity of stateB + 13. On the even
        // path it is the usual multiply-by-31 chain; for example, visible false (hash 1237), label
        // "" (hash 0) and pinned false give ((1237*31+0)*31+1237)*31 = 36889814.
        val step = stateB + 13
        stateA = step % 128
        val head: Int = if (step % 2 != 0) {
            (((visible.hashCode() shr 120) shl label.hashCode()) + 33) * pinned.hashCode() * 38
        } else {
            ((visible.hashCode() * 31 + label.hashCode()) * 31 + pinned.hashCode()) * 31
        }
        val start = startDate
        val startHash = if (start != null) {
            val value = start.hashCode()
            stateA = (stateB + 79) % 128
            value
        } else {
            0
        }
        // Each nullable field contributes 0 when null, and the running value is multiplied by 31
        // before the next field is added.
        var result = (head + startHash) * 31
        val end = endDate
        val endHash = if (end == null) {
            stateB = (stateA + 83) % 128
            0
        } else {
            end.hashCode()
        }
        result = (result + endHash) * 31
        val prio = priority
        val priorityHash = if (prio == null) {
            stateA = (stateB + 61) % 128
            0
        } else {
            prio.hashCode()
        }
        result = (result + priorityHash) * 31
        // The tag is added last without a further multiply by 31.
        return result + (tag?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The builder starts with room for 215 chars, so typical output needs no regrowth.
        val builder = StringBuilder(215)
        val visiblePart = arrayOfNulls<Any>(1)
        // decode writes its result into slot 0 of a fresh one-element array. That value is cast to
        // String and interned, then appended ahead of the matching field value; the boolean
        // chooses whether decode reverses the characters.
        decode(intArrayOf(), "", true, visiblePart)
        builder.append((visiblePart[0] as String).intern()).append(visible)
        val labelPart = arrayOfNulls<Any>(1)
        decode(intArrayOf(), null, true, labelPart)
        builder.append((labelPart[0] as String).intern()).append(label)
        val pinnedPart = arrayOfNulls<Any>(1)
        decode(intArrayOf(), "", true, pinnedPart)
        builder.append((pinnedPart[0] as String).intern()).append(pinned)
        val startPart = arrayOfNulls<Any>(1)
        decode(intArrayOf(), "", true, startPart)
        builder.append((startPart[0] as String).intern()).append(startDate)
        val endPart = arrayOfNulls<Any>(1)
        decode(intArrayOf(), "", false, endPart)
        builder.append((endPart[0] as String).intern()).append(endDate)
        val priorityPart = arrayOfNulls<Any>(1)
        decode(intArrayOf(), "", false, priorityPart)
        builder.append((priorityPart[0] as String).intern()).append(priority)
        val tagPart = arrayOfNulls<Any>(1)
        decode(intArrayOf(), "", false, tagPart)
        builder.append((tagPart[0] as String).intern()).append(tag)
        val suffixPart = arrayOfNulls<Any>(1)
        decode(intArrayOf(), "", true, suffixPart)
        val text = builder.append((suffixPart[0] as String).intern()).toString()
        // The counter update happens after the whole text is built, so a failing decode leaves
        // stateA unchanged.
        stateA = (stateB + 87) % 128
        return text
    }

    companion object {
        // Counters updated on most calls; their parity selects branches.
        private var charTable: CharArray? = null
        private var stateA = 0
        private var stateB = 1
        /**
         * stateC and stateD are used only by the companion's init block.
         */
        private var stateC = 1
        private var decodeStateA = 0
        private var decodeStateB = 1
        private var stateD = 0

        init {
            // The table is filled during class initialisation, so it is in place before any
            // instance method calls decode; stateD becomes (1 + 3) % 128 = 4.
            initCharTable()
            stateD = (stateC + 3) % 128
        }

        /**
         * Rebuilds a string from the character table: optional per-character mapping,
         * rotation, reversal and shift. The result is stored in out[0].
         */
        private fun decode(keys: IntArray, data: String?, reverse: Boolean, out: Array<Any?>) {
            // Each byte of data later selects which of two transforms applies to the character at
            // the same index, so data must supply at least length bytes.
            val bytes = data?.toByteArray(charset(""))
            val position = PositionHolder()
            // keys holds four entries in this order: start offset into the table, output length,
            // shift amount and rotation amount.
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var table = charTable
            val intType: Class<*> = Int::class.java
            // Each table character is passed to a looked-up method that takes an Int and returns a
            // Char. The results go into a new array, so charTable itself is not modified.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val step = decodeStateB + 65
                    decodeStateA = step % 128
                    if (step % 2 != 0) {
                        val source = table[index]
                        val value = try {
                            val args = arrayOf<Any?>(source.code)
                            // A cached Method is looked up by integer id. Only when none is cached
                            // is resolve called, with arguments built from platform calls.
                            var method = MethodResolver.cached(317026798)
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                method = MethodResolver.resolve(
                                        (50636 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                        37 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                        -1 - TextUtils.indexOf("", '0'),
                                        -401387628, false, "", arrayOf<Class<*>>(intType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps the callee's exception in
                            // InvocationTargetException, so rethrowing the cause surfaces the
                            // original exception to callers.
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                        continue
                    }
                    val source = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = MethodResolver.cached(317026798)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 50636).toChar(),
                                    35 - TextUtils.indexOf("", '0', 0),
                                    TextUtils.lastIndexOf("", '0') + 1,
                                    -401387628, false, "", arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                    index++
                }
                table = mapped
            }
            var chars = CharArray(length)
            // This requires offset + length to be within the table, or System.arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                decodeStateB = (decodeStateA + 7) % 128
                val decoded = CharArray(length)
                position.storedValue = 0
                var previous = '\u0000'
                while (true) {
                    val at = position.storedValue
                    if (at >= length) {
                        chars = decoded
                        break
                    }
                    // A byte equal to 1 routes the character through one two-argument method; any
                    // other byte uses a different one. Both methods receive the current character
                    // and the previously decoded character.
                    if (bytes[at].toInt() == 1) {
                        decodeStateB = (decodeStateA + 19) % 128
                        val current = chars[at]
                        decoded[at] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodResolver.cached(-976675018)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = MethodResolver.resolve(
                                        (50636 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                        Color.alpha(0) + 36,
                                        -1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                        1061101900, false, "", arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = chars[at]
                        decoded[at] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodResolver.cached(798332344)
                            if (method == null) {
                                method = MethodResolver.resolve(
                                        (View.combineMeasuredStates(0, 0) + 50636).toChar(),
                                        36 - Gravity.getAbsoluteGravity(0, 0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0),
                                        -714888254, false, "", arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The character just decoded becomes the second input for the next position,
                    // so each output depends on the one before it.
                    previous = decoded[position.storedValue]
                    // This loop has no increment of its own. It relies on this call, which
                    // receives the position holder twice, to advance position.storedValue;
                    // otherwise the loop would not end.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = position
                        args[0] = position
                        var method = MethodResolver.cached(485326261)
                        if (method == null) {
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            method = MethodResolver.resolve(
                                    (50636 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)).toChar(),
                                    35 - TextUtils.indexOf("", '0', 0, 0),
                                    -1 - MotionEvent.axisFromString(""),
                                    -434420785, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This rotates left by rotation places, which must not exceed length; for example,
            // length 5 and rotation 2 turn abcde into cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Characters are copied from the end, so abc becomes cba.
            if (reverse) {
                val reversed = CharArray(length)
                position.storedValue = 0
                while (true) {
                    var at = position.storedValue
                    if (at >= length) {
                        break
                    }
                    reversed[at] = chars[length - at - 1]
                    at++
                    position.storedValue = at
                }
                chars = reversed
            }
            // Each char code is lowered by keys[2]; for example, d with a shift of 3 becomes a.
            if (shift > 0) {
                position.storedValue = 0
                decodeStateA = (decodeStateB + 1) % 128
                while (true) {
                    var at = position.storedValue
                    if (at >= length) {
                        break
                    }
                    chars[at] = chars[at] - keys[2]
                    at++
                    position.storedValue = at
                }
            }
            out[0] = String(chars)
        }

        private fun read0(args: Array<Any?>): Any? {
            // args[0] must be a TimedRecord, or the cast throws ClassCastException.
            val record = args[0] as TimedRecord
            val step = (stateB + 23) % 128
            stateA = step
            val date = record.startDate
            val check = step + 103
            stateB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return date
        }

        private fun read1(args: Array<Any?>): Any? {
            // This mirrors read0 but returns the end date.
            val record = args[0] as TimedRecord
            val step = stateB + 61
            stateA = step % 128
            val parity = step % 2
            val date = record.endDate
            if (parity != 0) {
                val ignored = 0 / 0
            }
            return date
        }

        /**
         * This assigns an empty array, so the mapping loop in decode has no characters to visit.
         */
        internal fun initCharTable() {
            charTable = charArrayOf()
        }

        /** Selects read0 or read1 from a mix of the arguments. */
        @JvmStatic
        fun computeDispatch(
                v0: Int,
                v1: Int,
                v2: Int,
                v3: Int,
                v4: Int,
                args: Array<Any?>,
                pass: Int
        ): Any? {
            // mixA, mixB and mixC are bitwise combinations of the complements of v0, v1 and v4,
            // and they enter both sums below with weights of equal size.
            val not0 = v0.inv()
            val not1 = v1.inv()
            val not4 = v4.inv()
            val mixA = (not1 or not4).inv() or not0
            val mixB = (not1 or v0 or v4).inv()
            val mixC = (v4 or v0).inv() or ((not0 or not4).inv() or not1)
            // All of this arithmetic is on Int and wraps modulo 2^32, so the products rely on
            // overflow rather than on exact values.
            val sum = v1 + v0 + v2 + 62936680 * v3 + -2032430997 * pass
            val sq = sum * sum
            val key = v1 * 1175661207 - 43826732 + v0 * 1175659659 + mixA * -774 + mixB * -774 +
                    mixC * 774 + v2 * 1175660433 + v3 * 1188219112 + pass * -816965221 +
                    sq * 1798373376
            // If the combined expression differs from 1, read0 is called and args[0]'s start date
            // is returned; only an exact result of 1 calls read1, which returns the end date.
            if (-476632153 * v1 + 797966336 + 1756943451 * v0 + mixA * -1030695846 +
                    -1030695846 * mixB + 1030695846 * mixC + -1507328000 * v2 + -264241152 * v3 +
                    -222822400 * pass + 2040594432 * sq + key * key * 914292736 != 1) {
                return read0(args)
            }
            return read1(args)
        }
    }
}
