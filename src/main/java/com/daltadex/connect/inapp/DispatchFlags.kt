/*
 * Converts Conversation objects to and from org.json JSONObject. None of the JSON field names
 * appear as literals: each is produced at run time by one of two private character decoders.
 * toJson writes every populated field under its decoded name. fromJson builds a fresh Conversation
 * and hands it to populate, which decodes each name, tests it with has, then decodes it again to
 * read the value. Both decoders fetch per-round helper methods from MethodRegistry by numeric id
 * and call them through reflection. They also read key characters and masks that initKeys stores
 * in companion fields during static initialization. Several companion integers are rewritten
 * modulo 128 along the way and are shared by every call.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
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
import app.sdk.DateFormatter
import app.sdk.StringHelper
import app.inapp.model.Conversation
import app.inapp.model.ConversationStatus
import app.inapp.model.ConversationType
import org.json.JSONObject
import java.lang.reflect.Method

class DispatchFlags {

    companion object {
        /**
         * Key characters for decodeBlock: firstKeyA and firstKeyB feed the first half-round and
         * secondKeyA and secondKeyB the second; they stay NUL until initKeys assigns them.
         */
        private var secondKeyA: Char = '\u0000'
        private var secondKeyB: Char = '\u0000'
        private var firstKeyA: Char = '\u0000'
        private var firstKeyB: Char = '\u0000'
        /**
         * Masks that decodeStream XORs into every output character; each is first XORed with the
         * same 64-bit constant, and the Int and Char ones are narrowed before use.
         */
        private var streamMaskLong: Long = 0L
        private var streamMaskInt: Int = 0
        private var streamMaskChar: Char = '\u0000'
        /**
         * Counter and toggle pairs are reassigned as (other + k) % 128 across the methods, so each
         * stays within 0..127; where a step's parity is tested, the even and odd values choose
         * different branches.
         */
        private var mapperCounter: Int = 0
        private var mapperToggle: Int = 1
        private var initCounter: Int = 0
        private var decodeCounter: Int = 0
        private var decodeToggle: Int = 0
        private var initToggle: Int = 0

        /**
         * Runs once when the companion is initialized, before toJson or fromJson can execute, so
         * the key fields are filled before the first decode; with decodeToggle at 1 the first
         * decodeBlock call computes step 16, which is even.
         */
        init {
            initToggle = 1
            decodeToggle = 1
            initKeys()
            ViewConfiguration.getJumpTapTimeout()
            android.os.Process.getElapsedCpuTime()
            View.combineMeasuredStates(0, 0)
            ImageFormat.getBitsPerPixel(0)
            ExpandableListView.getPackedPositionForChild(0, 0)
            ViewConfiguration.getTouchSlop()
            ViewConfiguration.getKeyRepeatTimeout()
            KeyEvent.keyCodeFromString("")
            ViewConfiguration.getLongPressTimeout()
            View.resolveSize(0, 0)
            Color.alpha(0)
            Gravity.getAbsoluteGravity(0, 0)
            android.os.Process.myTid()
            ExpandableListView.getPackedPositionGroup(0L)
            Color.green(0)
            SystemClock.currentThreadTimeMillis()
            ViewConfiguration.getScrollBarSize()
            // initCounter is still 0 here, so initToggle ends as 9.
            initToggle = (initCounter + 9) % 128
        }

        // Decodes a string with a 16-round block cipher applied to pairs of characters.
        private fun decodeBlock(encoded: String?, length: Int, result: Array<Any?>) {
            // step % 128 becomes decodeCounter; an odd step leaves the method by exception before
            // the input is read.
            val step = decodeToggle + 15
            decodeCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val source: CharArray?
            if (encoded != null) {
                source = encoded.toCharArray()
                decodeToggle = (decodeCounter + 45) % 128
            } else {
                source = null
            }
            // cursor.index walks the source two characters at a time, and nothing in this loop but
            // the reflective advance helper changes it, so the loop only terminates if that helper
            // moves the index forward.
            val cursor = DecodeCursor()
            // The !! makes a null encoded string fail here with NullPointerException; output
            // matches the input size and is trimmed to length at the end.
            val output = CharArray(source!!.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < source.size) {
                decodeToggle = (decodeCounter + 29) % 128
                // The source must have even length: with an odd length, the read at index + 1 for
                // the last pair runs past the end and throws ArrayIndexOutOfBoundsException.
                var index = cursor.index
                pair[0] = source[index]
                index++
                pair[1] = source[index]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so round 1
                // uses 58224, round 2 uses 17721 and round 3 uses -22782; the last round uses
                // -549321.
                var sum = 58224
                val intType = Int::class.java
                try {
                    var round = 0
                    while (round < 16) {
                        decodeCounter = (decodeToggle + 27) % 128
                        val right = pair[1]
                        val left = pair[0]
                        // Mixes the left half as (left + sum) XOR ((left shl 4) + k), where k is
                        // the low 16 bits of firstKeyA XORed with a 64-bit constant and narrowed
                        // through toInt().toChar().
                        val mixedLeft = (left.code + sum) xor
                                ((left.code shl 4) + (firstKeyA.code.toLong() xor -0x682e70eaa720410L).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        val leftArgs = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, firstKeyB.code)
                        // The helper is looked up by id, and MethodRegistry.load is used only when
                        // find returns null; its four Int parameter types must match leftArgs or
                        // Method.invoke rejects the call.
                        var roundMethod = MethodRegistry.find(932885193)
                        if (roundMethod == null) {
                            roundMethod = MethodRegistry.load(
                                37 - KeyEvent.keyCodeFromString(""), Color.alpha(0).toChar(),
                                -1 - ExpandableListView.getPackedPositionChild(0L), 1598210481, false, "",
                                arrayOf<Class<*>>(intType, intType, intType, intType)
                            )
                        }
                        // Invoked with a null receiver, so the helper must be static; its Char
                        // result becomes the new right half.
                        val newRight = (roundMethod as Method).invoke(null, *leftArgs) as Char
                        pair[1] = newRight
                        val currentLeft = pair[0]
                        // The second half-round mirrors the first, using the freshly updated right
                        // half with secondKeyA and secondKeyB; its result replaces the left half,
                        // so each round updates both characters in turn.
                        val mixedRight = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (secondKeyA.code.toLong() xor -0x682e70eaa720410L).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val rightArgs = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, secondKeyB.code)
                        // Uses the same registry id as the first half-round, so both halves call
                        // one method with different arguments.
                        var pairMethod = MethodRegistry.find(932885193)
                        if (pairMethod == null) {
                            // A lastIndexOf result of -1 makes start 37.
                            val start = 36 - TextUtils.lastIndexOf("", '0', 0)
                            val salt = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            // The third argument is the sign of PointF.length(0, 0), which is 0
                            // for a zero length.
                            pairMethod = MethodRegistry.load(
                                start, salt,
                                if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1,
                                1598210481, false, "",
                                arrayOf<Class<*>>(intType, intType, intType, intType)
                            )
                        }
                        pair[0] = (pairMethod as Method).invoke(null, *rightArgs) as Char
                        sum -= 40503
                        round++
                    }
                    // The finished pair is written at the current cursor position before the
                    // cursor is advanced, so the output order matches the input order.
                    val position = cursor.index
                    output[position] = pair[0]
                    output[position + 1] = pair[1]
                    // The cursor is passed as both arguments, and the helper is loaded with two
                    // Object parameter types to accept it.
                    val advanceArgs = arrayOf<Any?>(cursor, cursor)
                    var advanceMethod = MethodRegistry.find(1262664554)
                    if (advanceMethod == null) {
                        advanceMethod = MethodRegistry.load(
                            37 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), Color.alpha(0).toChar(),
                            -1 - android.os.Process.getGidForName(""), 597346322, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing its cause lets callers see the helper's own exception, and a
                    // throwable with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so length must not exceed the input size
            // or String throws; for example, 10 decoded characters with length 9 keep the first 9.
            result[0] = String(output, 0, length)
        }

        // Decodes a string with a keyed stream cipher.
        private fun decodeStream(
            seed: String?,
            offset: Int,
            keys: String?,
            encoded: String?,
            salt: Char,
            result: Array<Any?>
        ) {
            // encoded, keys and seed are each turned into arrays; all three are later dereferenced
            // with !!, so a null for any of them ends in NullPointerException.
            val data: CharArray?
            if (encoded != null) {
                data = encoded.toCharArray()
                decodeToggle = (decodeCounter + 57) % 128
            } else {
                data = null
            }
            val keyChars: CharArray?
            if (keys != null) {
                decodeCounter = (decodeToggle + 33) % 128
                keyChars = keys.toCharArray()
            } else {
                keyChars = null
            }
            val seedChars = seed?.toCharArray()
            val state = CipherCursor()
            val seedLength = seedChars!!.size
            // Works on copies, so the caller's strings stay unchanged.
            val mixedSeed = CharArray(seedLength)
            val keyLength = keyChars!!.size
            val mixedKeys = CharArray(keyLength)
            System.arraycopy(seedChars, 0, mixedSeed, 0, seedLength)
            System.arraycopy(keyChars, 0, mixedKeys, 0, keyLength)
            // The first seed character is XORed with salt, so seed needs at least one character.
            mixedSeed[0] = (mixedSeed[0].code xor salt.code).toChar()
            // The third key character is raised by offset truncated to 16 bits, so keys needs at
            // least three characters; an offset of 65537 adds 1.
            mixedKeys[2] = (mixedKeys[2].code + offset.toChar().code).toChar()
            val dataLength = data!!.size
            val decoded = CharArray(dataLength)
            state.index = 0
            // Produces one output character per input character; state.index advances only at the
            // bottom of the loop body.
            while (state.index < dataLength) {
                decodeCounter = (decodeToggle + 5) % 128
                val intType = Int::class.java
                val second: Int
                try {
                    // Two helpers read the state and return this step's indices: first indexes
                    // mixedKeys, and second indexes both mixedKeys and mixedSeed, so both must
                    // fall inside those arrays.
                    var firstIndexMethod = MethodRegistry.find(-1456931461)
                    if (firstIndexMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        firstIndexMethod = MethodRegistry.load(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 37,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            -1 - KeyEvent.getModifierMetaStateMask().toByte(), -1041199613, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val first = (firstIndexMethod as Method).invoke(null, *arrayOf<Any?>(state)) as Int
                    var secondIndexMethod = MethodRegistry.find(-1245580548)
                    if (secondIndexMethod == null) {
                        val start = -16777179 - Color.rgb(0, 0, 0)
                        val startSalt = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        secondIndexMethod = MethodRegistry.load(
                            start, startSalt, if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1,
                            -585531004, false, "", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    second = (secondIndexMethod as Method).invoke(null, *arrayOf<Any?>(state)) as Int
                    // Scales the seed character at index % 4 by 32718, so once data has four or
                    // more characters the seed needs at least four; index 5 reads mixedSeed[1].
                    val scaled = mixedSeed[state.index % 4].code * 32718
                    val key = mixedKeys[first]
                    val stepArgs = arrayOf<Any?>(state, scaled, key.code)
                    // The step helper receives the state, the scaled seed and the key; state.value
                    // is read after the helpers run, so one of these calls must set it.
                    var stepMethod = MethodRegistry.find(1020411364)
                    if (stepMethod == null) {
                        val start = Color.alpha(0) + 37
                        val maxVolume = AudioTrack.getMaxVolume()
                        stepMethod = MethodRegistry.load(
                            start,
                            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            Color.argb(0, 0, 0, 0), 1409961628, false, "",
                            arrayOf<Class<*>>(Any::class.java, intType, intType)
                        )
                    }
                    (stepMethod as Method).invoke(null, *stepArgs)
                    // Feeds the tables back: mixedKeys[second] takes the mix helper's result and
                    // mixedSeed[second] takes the keystream character, so each step depends on the
                    // previous ones and characters must be decoded strictly in order.
                    val scaledSecond = mixedSeed[second].code * 32718
                    val firstKey = mixedKeys[first]
                    val mixArgs = arrayOf<Any?>(scaledSecond, firstKey.code)
                    var mixMethod = MethodRegistry.find(-1351666637)
                    if (mixMethod == null) {
                        mixMethod = MethodRegistry.load(
                            Color.blue(0) + 37, (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            ViewConfiguration.getMaximumDrawingCacheSize() shr 24, -944289973, false, "",
                            arrayOf<Class<*>>(intType, intType)
                        )
                    }
                    mixedKeys[second] = (mixMethod as Method).invoke(null, *mixArgs) as Char
                } catch (e: Throwable) {
                    // Unwraps reflective failures the same way decodeBlock does.
                    throw e.cause ?: e
                }
                mixedSeed[second] = state.value
                val value = state.value
                val position = state.index
                // The output is keystream XOR input XOR three mask terms; the Int and Char masks
                // are narrowed before being widened back to Long.
                val mixedValue = (value.code xor data[position].code).toLong() xor
                        (streamMaskLong xor 0x41f5bf648c0cc53cL) xor
                        (streamMaskInt.toLong() xor 0x41f5bf648c0cc53cL).toInt().toLong() xor
                        (streamMaskChar.code.toLong() xor 0x41f5bf648c0cc53cL).toInt().toChar().code.toLong()
                // Only the low 16 bits of the combined value survive toInt().toChar().
                decoded[position] = mixedValue.toInt().toChar()
                state.index = position + 1
            }
            // Unlike decodeBlock, the whole decoded array becomes the result, with no trimming.
            result[0] = String(decoded)
        }

        /**
         * Builds a new JSONObject. Optional string fields are written only when
         * StringHelper.isNotBlank accepts them; type and status are always written through their
         * value properties.
         */
        @JvmStatic
        fun toJson(conversation: Conversation): JSONObject {
            val json = JSONObject()
            if (StringHelper.isNotBlank(conversation.id)) {
                // Each field name is decoded afresh on every call into a one-element array and
                // then interned, so repeated calls share one String instance per name.
                val length = TextUtils.indexOf("", "") + 2
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                json.put((key[0] as String).intern(), conversation.id)
            }
            if (StringHelper.isNotBlank(conversation.title)) {
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // The offset is a large constant shifted by the sign of the global-action key
                // timeout: a positive timeout gives -2009461586 and zero gives -2009461585. Only
                // the low 16 bits reach the key table through toChar.
                val offset = -2009461585 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                // The salt is 214 plus the sign of the packed group position: 215 if positive, 214
                // if zero.
                val salt = ((if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 214).toChar()
                val key = arrayOfNulls<Any>(1)
                decodeStream("", offset, "", "", salt, key)
                json.put((key[0] as String).intern(), conversation.title)
            }
            // Any key repeat timeout below 65536 has a zero upper half, which gives length 4.
            val typeLength = 4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val typeKey = arrayOfNulls<Any>(1)
            decodeBlock("", typeLength, typeKey)
            json.put((typeKey[0] as String).intern(), conversation.type.value)
            if (StringHelper.isNotBlank(conversation.category)) {
                mapperToggle = (mapperCounter + 91) % 128
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // A positive scroll friction gives length 8; a zero one gives 7.
                val length = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 7
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                json.put((key[0] as String).intern(), conversation.category)
            }
            if (StringHelper.isNotBlank(conversation.description)) {
                val nanos = SystemClock.elapsedRealtimeNanos()
                // Any positive elapsed time gives length 10.
                val length = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 9
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                json.put((key[0] as String).intern(), conversation.description)
            }
            if (StringHelper.isNotBlank(conversation.externalId)) {
                val length = 9 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                json.put((key[0] as String).intern(), conversation.externalId)
            }
            // A null extras object counts as empty; extras are written only when they hold at
            // least one key, so an empty object is left out.
            val extras = conversation.extras
            val extrasLength: Int
            if (extras != null) {
                val step = mapperToggle + 43
                mapperCounter = step % 128
                if (step % 2 != 0) {
                    extras.length()
                    throw NullPointerException()
                }
                extrasLength = extras.length()
            } else {
                extrasLength = 0
            }
            if (extrasLength > 0) {
                mapperCounter = (mapperToggle + 89) % 128
                val length = View.getDefaultSize(0, 0) + 6
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                json.put((key[0] as String).intern(), conversation.extras)
            }
            // A count of zero is still written; only negative counts are omitted.
            if (conversation.unreadCount >= 0) {
                val complex = TypedValue.complexToFloat(0)
                val length = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 16
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                json.put((key[0] as String).intern(), conversation.unreadCount)
            }
            val threadTime = SystemClock.currentThreadTimeMillis()
            // Any thread time above -1 gives length 6.
            val statusLength = 7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            val statusKey = arrayOfNulls<Any>(1)
            decodeBlock("", statusLength, statusKey)
            json.put((statusKey[0] as String).intern(), conversation.status.value)
            if (StringHelper.isNotBlank(conversation.groupId)) {
                // A long-press timeout below 65536 gives length 21.
                val length = 21 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                json.put((key[0] as String).intern(), conversation.groupId)
            }
            if (conversation.createdAt != null) {
                val offset = TextUtils.indexOf("", '0', 0) + 1
                val salt = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                val decoded = arrayOfNulls<Any>(1)
                decodeStream("", offset, "", "", salt, decoded)
                val key = (decoded[0] as String).intern()
                // The date is read again after the null check, so the null branch below runs only
                // if createdAt changes between the two reads.
                val date = conversation.createdAt
                val formatted: String?
                if (date != null) {
                    formatted = DateFormatter.format(date)
                } else {
                    mapperToggle = (mapperCounter + 101) % 128
                    formatted = null
                }
                // JSONObject.put with a null value removes the mapping rather than storing a JSON
                // null.
                json.put(key, formatted)
            }
            if (conversation.updatedAt != null) {
                mapperCounter = (mapperToggle + 125) % 128
                val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                // A zero packed child position gives offset 1.
                val offset = (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 1
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                // A positive zoom timeout gives salt 0.
                val salt = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toChar()
                val decoded = arrayOfNulls<Any>(1)
                decodeStream("", offset, "", "", salt, decoded)
                val key = (decoded[0] as String).intern()
                val date = conversation.updatedAt
                // Same formatting path as createdAt; a null date removes the key instead of
                // storing a value.
                json.put(key, if (date != null) DateFormatter.format(date) else null)
            }
            return json
        }

        /**
         * Fields missing from json keep whatever a new Conversation() holds, because populate
         * assigns a field only when has finds its key.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): Conversation {
            val conversation = Conversation()
            populate(json, conversation)
            mapperToggle = (mapperCounter + 69) % 128
            return conversation
        }

        /**
         * Called from the companion initializer; it assigns fixed constants, so calling it again
         * leaves every key field unchanged.
         */
        internal fun initKeys() {
            secondKeyA = '\u2132'
            secondKeyB = '\ua276'
            firstKeyA = '\ud3aa'
            firstKeyB = '\u8100'
            streamMaskLong = 4752915420326708540L
            streamMaskInt = -1945320132
            streamMaskChar = '\udc2d'
        }

        /**
         * Each field takes two decodes: one for the has test and one for the read. Both must yield
         * the same name, or a present field is read under another key and gets optString's empty
         * string, optInt's 0 or optJSONObject's null.
         */
        private fun populate(json: JSONObject, conversation: Conversation) {
            val step = mapperToggle + 31
            mapperCounter = step % 128
            val hasId: Boolean
            if (step % 2 != 0) {
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val length = 5 shl (if (actionTimeout < 1L) -1 else if (actionTimeout == 1L) 0 else 1)
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                hasId = json.has((key[0] as String).intern())
            } else {
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // On the even path, a positive action timeout gives length 2 and a zero one gives
                // 3.
                val length = 3 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                hasId = json.has((key[0] as String).intern())
            }
            if (hasId) {
                val length = 2 - Gravity.getAbsoluteGravity(0, 0)
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                conversation.id = json.optString((key[0] as String).intern())
                mapperCounter = (mapperToggle + 99) % 128
            }

            // Color.rgb(0, 0, 0) is opaque black, -16777216, so titleOffset is -2009461586, the
            // same offset toJson uses for a positive timeout.
            val titleOffset = Color.rgb(0, 0, 0) - 1992684370
            // '0' has no mirror, so getMirror returns it unchanged and the salt is 262 - 48 = 214.
            val titleSalt = (262 - AndroidCharacter.getMirror('0').code).toChar()
            val titleKey = arrayOfNulls<Any>(1)
            decodeStream("", titleOffset, "", "", titleSalt, titleKey)
            if (json.has((titleKey[0] as String).intern())) {
                mapperCounter = (mapperToggle + 27) % 128
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val offset = -2009461585 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
                // MeasureSpec.getSize(0) is 0, so this salt is also 214, matching the has test
                // above.
                val salt = (View.MeasureSpec.getSize(0) + 214).toChar()
                val key = arrayOfNulls<Any>(1)
                decodeStream("", offset, "", "", salt, key)
                conversation.title = json.optString((key[0] as String).intern())
            }

            val typeLength = View.combineMeasuredStates(0, 0) + 4
            val typeKey = arrayOfNulls<Any>(1)
            decodeBlock("", typeLength, typeKey)
            if (json.has((typeKey[0] as String).intern())) {
                val companion = ConversationType.Factory
                val length = TextUtils.lastIndexOf("", '0', 0) + 5
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                val value: String = json.optString((key[0] as String).intern())
                // A value that ConversationType.Factory does not recognize falls back to
                // CONVERSATION instead of leaving the type unset.
                var type = companion.fromValue(value)
                if (type == null) {
                    mapperCounter = (mapperToggle + 113) % 128
                    type = ConversationType.CONVERSATION
                }
                conversation.type = type
            }

            // Both category decodes use length 8 when their platform terms return 0.
            val categoryLength = TextUtils.getCapsMode("", 0, 0) + 8
            val categoryKey = arrayOfNulls<Any>(1)
            decodeBlock("", categoryLength, categoryKey)
            if (json.has((categoryKey[0] as String).intern())) {
                val length = View.combineMeasuredStates(0, 0) + 8
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                conversation.category = json.optString((key[0] as String).intern())
            }

            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val descriptionLength = 10 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
            val descriptionKey = arrayOfNulls<Any>(1)
            decodeBlock("", descriptionLength, descriptionKey)
            if (json.has((descriptionKey[0] as String).intern())) {
                val descriptionStep = mapperToggle + 31
                mapperCounter = descriptionStep % 128
                val key: Any?
                if (descriptionStep % 2 != 0) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) * 70
                    val decoded = arrayOfNulls<Any>(1)
                    decodeBlock("", length, decoded)
                    key = decoded[0]
                } else {
                    val maxVolume = AudioTrack.getMaxVolume()
                    // A positive maximum volume gives length 10.
                    val length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 9
                    val decoded = arrayOfNulls<Any>(1)
                    decodeBlock("", length, decoded)
                    key = decoded[0]
                }
                conversation.description = json.optString((key as String).intern())
            }

            val externalIdLength = (ViewConfiguration.getScrollBarSize() shr 8) + 9
            val externalIdKey = arrayOfNulls<Any>(1)
            decodeBlock("", externalIdLength, externalIdKey)
            if (json.has((externalIdKey[0] as String).intern())) {
                val length = View.getDefaultSize(0, 0) + 9
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                conversation.externalId = json.optString((key[0] as String).intern())
            }

            // The has test and the read use the same expression, so both decode with one length.
            val extrasLength = 6 - View.resolveSizeAndState(0, 0, 0)
            val extrasKey = arrayOfNulls<Any>(1)
            decodeBlock("", extrasLength, extrasKey)
            if (json.has((extrasKey[0] as String).intern())) {
                val length = 6 - View.resolveSizeAndState(0, 0, 0)
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                // optJSONObject yields null when the stored value is not an object.
                conversation.extras = json.optJSONObject((key[0] as String).intern())
            }

            val nanos = SystemClock.elapsedRealtimeNanos()
            val unreadCountLength = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 15
            val unreadCountKey = arrayOfNulls<Any>(1)
            decodeBlock("", unreadCountLength, unreadCountKey)
            if (json.has((unreadCountKey[0] as String).intern())) {
                mapperToggle = (mapperCounter + 43) % 128
                // A maximum key code below 65536 gives 16, which matches the has-test length of 15
                // plus 1 for a positive elapsed time.
                val length = 16 - (KeyEvent.getMaxKeyCode() shr 16)
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                conversation.unreadCount = json.optInt((key[0] as String).intern())
            }

            val statusLength = 6 - View.combineMeasuredStates(0, 0)
            val statusKey = arrayOfNulls<Any>(1)
            decodeBlock("", statusLength, statusKey)
            if (json.has((statusKey[0] as String).intern())) {
                val companion = ConversationStatus.Factory
                val length = TextUtils.getOffsetBefore("", 0) + 6
                val key = arrayOfNulls<Any>(1)
                decodeBlock("", length, key)
                val value: String = json.optString((key[0] as String).intern())
                val status = companion.fromValue(value)
                // An unrecognized status falls back to ACTIVE.
                conversation.status = if (status == null) ConversationStatus.ACTIVE else status
            }

            // A minimum fling velocity below 65536 gives length 21.
            val groupIdLength = 21 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val groupIdKey = arrayOfNulls<Any>(1)
            decodeBlock("", groupIdLength, groupIdKey)
            if (json.has((groupIdKey[0] as String).intern())) {
                val groupIdStep = mapperCounter + 35
                mapperToggle = groupIdStep % 128
                val key: Any?
                if (groupIdStep % 2 == 0) {
                    val groupNanos = SystemClock.elapsedRealtimeNanos()
                    val length = 60 / (if (groupNanos < 0L) -1 else if (groupNanos == 0L) 0 else 1)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeBlock("", length, decoded)
                    key = decoded[0]
                } else {
                    val groupNanos = SystemClock.elapsedRealtimeNanos()
                    // A positive elapsed time gives 21, matching the has-test length.
                    val length = 22 - (if (groupNanos < 0L) -1 else if (groupNanos == 0L) 0 else 1)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeBlock("", length, decoded)
                    key = decoded[0]
                }
                conversation.groupId = json.optString((key as String).intern())
            }

            // A fling velocity below 65536 gives offset 0.
            val createdAtOffset = ViewConfiguration.getMinimumFlingVelocity() shr 16
            val uptime = SystemClock.uptimeMillis()
            // A positive uptime gives salt 0.
            val createdAtSalt = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
            val createdAtKey = arrayOfNulls<Any>(1)
            decodeStream("", createdAtOffset, "", "", createdAtSalt, createdAtKey)
            if (json.has((createdAtKey[0] as String).intern())) {
                val capsMode = TextUtils.getCapsMode("", 0, 0)
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val salt = (1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                val key = arrayOfNulls<Any>(1)
                decodeStream("", capsMode, "", "", salt, key)
                val value: String = json.optString((key[0] as String).intern())
                // The parsed date is stored as StringHelper.parseDate returns it, with no fallback
                // if parsing yields nothing.
                conversation.createdAt = StringHelper.parseDate(value)
            }

            // Color.green(0) is 0, so both the offset and the salt are 0.
            val updatedAtOffset = Color.green(0)
            val updatedAtSalt = Color.green(0).toChar()
            val updatedAtKey = arrayOfNulls<Any>(1)
            decodeStream("", updatedAtOffset, "", "", updatedAtSalt, updatedAtKey)
            if (json.has((updatedAtKey[0] as String).intern())) {
                val deadChar = KeyEvent.getDeadChar(0, 0)
                val threadTime = SystemClock.currentThreadTimeMillis()
                // Any thread time above -1 gives salt 0, the same as the has test's salt.
                val salt = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                val key = arrayOfNulls<Any>(1)
                decodeStream("", deadChar, "", "", salt, key)
                val value: String = json.optString((key[0] as String).intern())
                conversation.updatedAt = StringHelper.parseDate(value)
            }
        }
    }
}
