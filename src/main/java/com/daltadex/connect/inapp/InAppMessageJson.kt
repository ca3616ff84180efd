/*
 * Converts in-app events between InAppEvent objects and org.json JSONObject, and every JSON key
 * name is produced at run time by one of two private string decoders instead of being written as a
 * literal. fromJson decodes each key, reads the value with the lenient opt getters and fills the
 * event. toJson decodes the same keys and writes each field under its key, skipping blank text
 * fields and an empty payload. Both decoders read the key material set by initKeys, which the
 * companion's init block runs first, and both call helper methods fetched through MethodRegistry
 * and invoked by reflection.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.inapp.model.ActionType
import app.inapp.model.InAppEvent
import app.sdk.DateFormatter
import app.sdk.StringHelper
import java.lang.reflect.Method
import org.json.JSONObject

/** Converts in-app events to and from their JSON form. */
class InAppMessageJson {

    /**
     * Every member is static, so the key material and the counters below are shared by all callers
     * in the process.
     */
    companion object {

        /**
         * Key for the per-character transform in decodeShifted. It stays zero until initKeys runs,
         * so the decoders rely on the companion init having completed.
         */
        private var seedKey = 0
        /**
         * keyCharC to keyCharF feed the pair mixing in decodePairs. E and F serve the first
         * half-step of each round, and C and D serve the second.
         */
        private var keyCharC: Char = '\u0000'
        private var keyCharD: Char = '\u0000'
        private var keyCharE: Char = '\u0000'
        private var keyCharF: Char = '\u0000'
        /**
         * These counters move in "+ n, % 128" steps throughout the class. Several branches pick
         * their path from the parity of such a step, so the path taken depends on earlier calls.
         */
        private var spinState = 0
        private var nextState = 1
        private var lastState = 1
        private var formState = 0
        private var callState = 1
        private var spinStates = 0

        /**
         * Runs once, when the companion is first used. initKeys comes first so that the key fields
         * are set before fromJson or toJson can reach a decoder.
         */
        init {
            initKeys()
            ViewConfiguration.getGlobalActionKeyTimeout()
            AudioTrack.getMinVolume()
            ViewConfiguration.getGlobalActionKeyTimeout()
            View.MeasureSpec.getSize(0)
            ImageFormat.getBitsPerPixel(0)
            ViewConfiguration.getEdgeSlop()
            View.resolveSize(0, 0)
            TextUtils.lastIndexOf("", '0', 0, 0)
            ViewConfiguration.getTouchSlop()
            ViewConfiguration.getMaximumFlingVelocity()
            TextUtils.lastIndexOf("", '0')
            TextUtils.indexOf("", "", 0)
            View.combineMeasuredStates(0, 0)
            View.MeasureSpec.makeMeasureSpec(0, 0)
            ExpandableListView.getPackedPositionForChild(0, 0)
            PointF.length(0.0f, 0.0f)
            // With lastState at its initial 1, step is 14 and spinStates becomes 14.
            val step = lastState + 13
            spinStates = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes an obfuscated string: every character is offset and transformed,
         * then the result is rotated and optionally reversed.
         */
        private fun decodeShifted(
            length: Int,
            reverse: Boolean,
            offset: Int,
            rotation: Int,
            source: String?,
            out: Array<Any?>
        ) {
            val step = formState + 125
            callState = step % 128
            // chars is null only when source is null. The non-null assertion in the loop then
            // throws as soon as length is positive.
            val chars: CharArray?
            if (step % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 83 / 0
                chars = source?.toCharArray()
            } else {
                chars = source?.toCharArray()
            }
            // ShiftCursor carries the loop index, the current character and the rotation shift. It
            // is passed as both arguments of the reflected advance method.
            val state = ShiftCursor()
            // result is sized by length rather than by source, so source must hold at least length
            // characters or the indexing below throws.
            var result = CharArray(length)
            state.index = 0
            formState = (callState + 69) % 128
            // The loop has no increment of its own. state.index moves only through the reflected
            // advance call at the end of each pass.
            while (state.index < length) {
                val position = state.index
                state.current = chars!![position]
                // Each character first gets offset added to its code, cut to 16 bits by toChar.
                // For example, offset 146 on 'a' (97) gives code 243. That value is then passed
                // with seedKey to the transform, and the transform's return replaces it.
                result[position] = (offset + state.current.code).toChar()
                val current = result[position]
                val key = seedKey
                try {
                    // The transform is cached in MethodRegistry under a fixed id. On a miss it is
                    // loaded with arguments computed at call time and a two-Int signature, then
                    // invoked statically with a null receiver.
                    var transform = MethodRegistry.lookup(-1954068100)
                    if (transform == null) {
                        transform = MethodRegistry.load(
                            37 - TextUtils.indexOf("", "", 0, 0),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            KeyEvent.getMaxKeyCode() shr 16,
                            -480298492,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // The reflected method must return a Char. Any other type fails the cast, and
                    // the catch below rethrows that failure.
                    result[position] = (transform as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause surfaces the helper's own exception, and a throwable with no cause is
                    // rethrown unchanged.
                    throw e.cause ?: e
                }
                try {
                    // Same lookup-or-load pattern, here for the two-Any method that moves the
                    // cursor. The reverse loop below uses the same id and signature.
                    var advance = MethodRegistry.lookup(-1155142531)
                    if (advance == null) {
                        advance = MethodRegistry.load(
                            37 - Color.green(0),
                            View.resolveSize(0, 0).toChar(),
                            Color.blue(0),
                            -738353403,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift places. For "abcde" with rotation 2, copy[0..2) lands at
            // result[3..5) and copy[2..5) at result[0..3), giving "cdeab". A zero or negative
            // rotation leaves result as it is, and a rotation above length makes arraycopy throw.
            if (rotation > 0) {
                formState = (callState + 123) % 128
                state.shift = rotation
                // The copy is needed because both arraycopy calls write into result at positions
                // the other call still has to read.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation, so "cdeab" from the example above becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                // Setting index back to 0 restarts the cursor, and the shift set during rotation
                // stays in it.
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var advance = MethodRegistry.lookup(-1155142531)
                        if (advance == null) {
                            advance = MethodRegistry.load(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37,
                                TextUtils.indexOf("", "").toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 1,
                                -738353403,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The function returns Unit, so the decoded text goes back through out[0], and callers
            // cast it to String.
            out[0] = String(result)
        }

        /**
         * Decodes an obfuscated string two characters at a time, running each pair
         * through rounds of a mixing step.
         */
        private fun decodePairs(source: String?, length: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (source != null) {
                formState = (callState + 41) % 128
                chars = source.toCharArray()
            } else {
                chars = null
            }
            val cursor = PairCursor()
            // chars!! throws NullPointerException for a null source. result matches the source
            // size, which may be larger than length.
            val result = CharArray(chars!!.size)
            cursor.index = 0
            val pair = CharArray(2)
            // Each pass consumes two characters, so the source needs an even count; with an odd
            // count the read of pair[1] overruns on the last pass. The index advances only through
            // the reflected call made after the pair is stored.
            while (cursor.index < chars.size) {
                var position = cursor.index
                val step = formState + 11
                callState = step % 128
                var round: Int
                // Both branches load the same pair and differ only in the starting round, so an
                // even step runs 15 rounds and an odd step runs 16.
                if (step % 2 == 0) {
                    pair[0] = chars[position]
                    position++
                    pair[1] = chars[position]
                    round = 1
                } else {
                    pair[0] = chars[position]
                    position++
                    pair[1] = chars[position]
                    round = 0
                }
                // sum starts at 58224 and drops by 40503 after each round, so the second round
                // uses 17721 and the third uses -22782.
                var sum = 58224
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // mixed XORs left plus sum with left shifted four bits plus a key term. The
                    // key term is keyCharE's code XORed with a 64-bit constant and cut to Int and
                    // then to Char, so only its low 16 bits are kept.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (keyCharE.code.toLong() xor 0xf97d18f1558dfbf0uL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val keyF = keyCharF
                    val value: Char
                    try {
                        var transform = MethodRegistry.lookup(932885193)
                        if (transform == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            transform = MethodRegistry.load(
                                37 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                TextUtils.indexOf("", "", 0),
                                1598210481,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // The four-Int transform receives the right half, mixed, left ushr 5 and
                        // keyCharF's code. Its Char return becomes the new right half.
                        value = (transform as Method).invoke(null, right.code, mixed, shifted, keyF.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = value
                    val first = pair[0]
                    // The second half-step mirrors the first, using the updated right half with
                    // keyCharC and keyCharD, and its result replaces the left half. Each round
                    // therefore changes both characters in turn.
                    val mixedNext = (value.code + sum) xor
                        ((value.code shl 4) + (keyCharC.code.toLong() xor 0xf97d18f1558dfbf0uL.toLong()).toInt().toChar().code)
                    val shiftedNext = value.code ushr 5
                    val keyD = keyCharD
                    val valueNext: Char
                    try {
                        var transform = MethodRegistry.lookup(932885193)
                        if (transform == null) {
                            transform = MethodRegistry.load(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 38,
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                View.resolveSize(0, 0),
                                1598210481,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        valueNext = (transform as Method).invoke(null, first.code, mixedNext, shiftedNext, keyD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = valueNext
                    sum -= 40503
                    round++
                }
                val index = cursor.index
                // The pair is written back at the positions it was read from, so output order
                // matches input order.
                result[index] = pair[0]
                result[index + 1] = pair[1]
                try {
                    var advance = MethodRegistry.lookup(1262664554)
                    if (advance == null) {
                        advance = MethodRegistry.load(
                            36 - Process.getGidForName(""),
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            -1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            597346322,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, and length must not exceed the source
            // size.
            out[0] = String(result, 0, length)
        }

        /**
         * Reads each field under its decoded key. optString gives an empty string for a missing
         * key and optJSONObject gives null, so absent fields do not throw.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): InAppEvent {
            val event = InAppEvent()

            val idLength = TextUtils.indexOf("", "", 0, 0) + 10
            val idOffset = 145 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            val idRotation = 11 - Process.getElapsedCpuTime().compareTo(0L)
            // Each key goes through a one-slot array that the decoder fills, and the String cast
            // relies on out[0] having been written.
            val idKey = arrayOfNulls<Any>(1)
            decodeShifted(idLength, false, idOffset, idRotation, "", idKey)
            // intern() returns the canonical instance of the decoded key, so repeated calls share
            // one String per distinct name.
            event.id = json.optString((idKey[0] as String).intern())

            val titleLength = Gravity.getAbsoluteGravity(0, 0) + 5
            val titleKey = arrayOfNulls<Any>(1)
            // The title, description, code and action type keys come from decodePairs. The id,
            // payload, category and createdAt keys come from decodeShifted.
            decodePairs("", titleLength, titleKey)
            event.title = json.optString((titleKey[0] as String).intern())

            val descriptionLength = 10 - SystemClock.uptimeMillis().compareTo(0L)
            val descriptionKey = arrayOfNulls<Any>(1)
            decodePairs("", descriptionLength, descriptionKey)
            event.description = json.optString((descriptionKey[0] as String).intern())

            val payloadLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 7
            val payloadOffset = 147 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val payloadRotation = 3 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
            val payloadKey = arrayOfNulls<Any>(1)
            // The payload key is the only key in this method decoded with reverse set to true.
            decodeShifted(payloadLength, true, payloadOffset, payloadRotation, "", payloadKey)
            // optJSONObject returns null when the value is missing or is not an object, so payload
            // can end up null.
            event.payload = json.optJSONObject((payloadKey[0] as String).intern())

            val codeLength = Color.rgb(0, 0, 0) + 16777219
            val codeKey = arrayOfNulls<Any>(1)
            decodePairs("", codeLength, codeKey)
            event.code = json.optString((codeKey[0] as String).intern())

            val categoryLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3
            val categoryOffset = 148 - (ViewConfiguration.getTapTimeout() shr 16)
            val categoryRotation = (ViewConfiguration.getTouchSlop() shr 8) + 2
            val categoryKey = arrayOfNulls<Any>(1)
            decodeShifted(categoryLength, false, categoryOffset, categoryRotation, "", categoryKey)
            event.category = json.optString((categoryKey[0] as String).intern())

            val factory = ActionType.Factory
            val actionTypeLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4
            val actionTypeKey = arrayOfNulls<Any>(1)
            decodePairs("", actionTypeLength, actionTypeKey)
            val actionValue = json.optString((actionTypeKey[0] as String).intern())
            // When fromValue yields null, FORM_RESPONSE is used instead, so actionType is never
            // left null.
            var actionType = factory.fromValue(actionValue)
            if (actionType == null) {
                spinState = (nextState + 87) % 128
                actionType = ActionType.FORM_RESPONSE
                nextState = (spinState + 23) % 128
            }
            event.actionType = actionType

            val createdAtLength = (Process.myPid() shr 22) + 12
            val createdAtOffset = 148 - TextUtils.getOffsetBefore("", 0)
            val createdAtRotation = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val createdAtKey = arrayOfNulls<Any>(1)
            decodeShifted(createdAtLength, false, createdAtOffset, createdAtRotation, "", createdAtKey)
            val createdAtValue = json.optString((createdAtKey[0] as String).intern())
            // The raw string goes straight to StringHelper.parseDate with no check in this method.
            event.createdAt = StringHelper.parseDate(createdAtValue)
            nextState = (spinState + 73) % 128
            return event
        }

        /**
         * Assigns fixed key values. It is called from the companion init, and a repeat call from
         * within the module sets the same values again.
         */
        @JvmStatic
        internal fun initKeys() {
            seedKey = -302444289
            keyCharC = '\ua064'
            keyCharD = '\ufcdc'
            keyCharE = '\ue4a6'
            keyCharF = '\u2e63'
        }

        /**
         * Text fields are written only when they pass isNotBlank, and payload only when it has at
         * least one entry. actionType is always written, and the createdAt key is always passed to
         * put.
         */
        @JvmStatic
        fun toJson(event: InAppEvent): JSONObject {
            val json = JSONObject()
            // The id key uses one of two decodeShifted argument sets, chosen by the parity of
            // spinState + 39. For example, spinState 0 gives step 39, which is odd, so the second
            // set is used.
            if (StringHelper.isNotBlank(event.id)) {
                val step = spinState + 39
                nextState = step % 128
                val key: Any?
                if (step % 2 == 0) {
                    val length = TextUtils.indexOf("", '\u0002', 0) * 127
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val offset = (if (scrollFriction > 1.0f) 1 else if (scrollFriction == 1.0f) 0 else -1) * 31443
                    val rotation = 68 / (ViewConfiguration.getDoubleTapTimeout() + 6)
                    val out = arrayOfNulls<Any>(1)
                    decodeShifted(length, false, offset, rotation, "", out)
                    key = out[0]
                } else {
                    val length = 9 - TextUtils.indexOf("", '0', 0)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 145
                    val rotation = 10 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val out = arrayOfNulls<Any>(1)
                    decodeShifted(length, false, offset, rotation, "", out)
                    key = out[0]
                }
                // put replaces any value already stored under the same key.
                json.put((key as String).intern(), event.id)
            }
            if (StringHelper.isNotBlank(event.title)) {
                nextState = (spinState + 101) % 128
                val length = View.combineMeasuredStates(0, 0) + 5
                val out = arrayOfNulls<Any>(1)
                decodePairs("", length, out)
                json.put((out[0] as String).intern(), event.title)
            }
            if (StringHelper.isNotBlank(event.description)) {
                nextState = (spinState + 57) % 128
                val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 9
                val out = arrayOfNulls<Any>(1)
                decodePairs("", length, out)
                json.put((out[0] as String).intern(), event.description)
            }
            val payload = event.payload
            var createdAt: String? = null
            val payloadSize: Int
            // payloadSize stays 0 for a null payload, so both a null payload and an empty one are
            // left out of the output.
            if (payload != null) {
                val step = nextState + 41
                spinState = step % 128
                if (step % 2 != 0) {
                    payload.length()
                    throw NullPointerException()
                }
                payloadSize = payload.length()
            } else {
                payloadSize = 0
            }
            if (payloadSize > 0) {
                val length = 6 - TextUtils.indexOf("", '0', 0, 0)
                val offset = 195 - AndroidCharacter.getMirror('0').code
                val rotation = 2 - TextUtils.indexOf("", "", 0)
                val out = arrayOfNulls<Any>(1)
                // As in fromJson, the payload key is decoded with reverse set to true.
                decodeShifted(length, true, offset, rotation, "", out)
                json.put((out[0] as String).intern(), event.payload)
            }
            if (StringHelper.isNotBlank(event.code)) {
                val length = 2 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                val out = arrayOfNulls<Any>(1)
                decodePairs("", length, out)
                json.put((out[0] as String).intern(), event.code)
            }
            if (StringHelper.isNotBlank(event.category)) {
                spinState = (nextState + 19) % 128
                val length = MotionEvent.axisFromString("") + 4
                val minVolume = AudioTrack.getMinVolume()
                val offset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 148
                val rotation = 2 - ((Process.getThreadPriority(0) + 20) shr 6)
                val out = arrayOfNulls<Any>(1)
                decodeShifted(length, false, offset, rotation, "", out)
                json.put((out[0] as String).intern(), event.category)
            }
            // The action type is written without any condition, using its value property, so every
            // output carries this key.
            val actionTypeLength = Process.getGidForName("") + 5
            val actionTypeKey = arrayOfNulls<Any>(1)
            decodePairs("", actionTypeLength, actionTypeKey)
            json.put((actionTypeKey[0] as String).intern(), event.actionType.value)

            val maxVolume = AudioTrack.getMaxVolume()
            val createdAtLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 11
            val createdAtOffset = ExpandableListView.getPackedPositionChild(0L) + 149
            val createdAtRotation = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val createdAtKey = arrayOfNulls<Any>(1)
            decodeShifted(createdAtLength, false, createdAtOffset, createdAtRotation, "", createdAtKey)
            // The createdAt key is decoded before the date check because put is called with it
            // whether or not a date exists.
            val createdAtName = (createdAtKey[0] as String).intern()
            val date = event.createdAt
            if (date != null) {
                val step = spinState + 7
                nextState = step % 128
                createdAt = if (step % 2 == 0) DateFormatter.format(date) else DateFormatter.format(date)
            }
            // With no date, createdAt is still null, and org.json's put removes the key for a null
            // value, so the output then has no createdAt entry.
            json.put(createdAtName, createdAt)
            return json
        }
    }
}
