/*
 * Converts InAppContent to and from JSON. toJson writes the name, subtitle, enabled flag, label,
 * content type value and items, then writes options for MULTI_SELECT_DROPDOWN content or body for
 * any other type; fromJson reads the same keys back with that same branch. No key name appears as
 * a literal: each is rebuilt at run time by decodeString or decodeChunked, which place the result
 * in a one-element array. Both decoders call helper methods resolved through ReflectionCache. They
 * share the companion's key material, set once by initStatics, and its counters, which advance
 * modulo 128 and whose parity picks branches.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.inapp.model.ContentType
import app.inapp.model.InAppContent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method

class InAppContentJson {
    companion object {
        /**
         * Seed for decodeString: it is XORed with a fixed constant before permuteBits, and it is
         * also passed unchanged to every per-character helper call.
         */
        private var xorKey = 0L
        /**
         * Source table for decodeChunked; each call maps every entry through a helper into a fresh
         * array, so this array is assigned only in initStatics.
         */
        private var charTable: CharArray? = null
        /**
         * Mapped through the same helper as the table entries, its code gives decodeChunked the
         * table's row width.
         */
        private var padChar: Char = 0.toChar()

        /**
         * Counters kept across all calls as companion fields. Each update is taken modulo 128, so
         * they stay in 0 to 127, and their parity chooses branches in init, fromJson and both
         * decoders.
         */
        private var stateIndex: Int = 0
        private var stateBase: Int = 1
        private var stateSeed: Int = 1
        private var statePrev: Int = 0
        private var stateNext: Int = 1
        private var stateOut: Int = 0

        /**
         * initStatics runs first because the decoders read xorKey, charTable and padChar; the
         * results of the platform calls that follow are discarded.
         */
        init {
            initStatics()
            ViewConfiguration.getKeyRepeatTimeout()
            ViewConfiguration.getScrollBarSize()
            ViewConfiguration.getGlobalActionKeyTimeout()
            TypedValue.complexToFraction(0, 0.0f, 0.0f)
            ViewConfiguration.getMinimumFlingVelocity()
            ViewConfiguration.getGlobalActionKeyTimeout()
            Color.green(0)
            View.combineMeasuredStates(0, 0)
            PointF.length(0.0f, 0.0f)
            TextUtils.getTrimmedLength("")
            // With stateSeed at its initial 1, counter is 76, so stateOut becomes 76 and the odd
            // branch is not taken.
            val counter = stateSeed + 75
            stateOut = counter % 128
            if (counter % 2 != 0) {
                val r = 33 / 0
            }
        }

        /**
         * Writes the keys in a fixed order; org.json's put with a null value leaves a key out, so
         * a null value produces no key rather than a JSON null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toJson(content: InAppContent): JSONObject {
            val json = JSONObject()
            // PointF.length of the zero vector is 0.0, so nameFlag is 0; decodeString passes this
            // flag on to permuteBits.
            val length = PointF.length(0.0f, 0.0f)
            val nameFlag = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            val nameKey = arrayOfNulls<Any>(1)
            decodeString("", nameFlag, nameKey)
            json.put((nameKey[0] as String).intern(), content.name)
            val subtitleFlag = TextUtils.getTrimmedLength("")
            val subtitleKey = arrayOfNulls<Any>(1)
            decodeString("", subtitleFlag, subtitleKey)
            json.put((subtitleKey[0] as String).intern(), content.subtitle)
            // For decodeChunked, the count is the decoded key's length, and the shift is
            // subtracted from characters that are not looked up in the table; both values come
            // from platform calls.
            val enabledCount = 9 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val enabledShift = (9 - TextUtils.getOffsetBefore("", 0)).toByte()
            val enabledKey = arrayOfNulls<Any>(1)
            decodeChunked(enabledCount, "", enabledShift, enabledKey)
            json.put((enabledKey[0] as String).intern(), content.enabled)
            val labelFlag = TextUtils.getOffsetBefore("", 0)
            val labelKey = arrayOfNulls<Any>(1)
            decodeString("", labelFlag, labelKey)
            json.put((labelKey[0] as String).intern(), content.label)
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val typeCount = 4 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val typeShift = (87 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
            val typeKey = arrayOfNulls<Any>(1)
            decodeChunked(typeCount, "", typeShift, typeKey)
            // The type is written by toValue, and fromJson reads it back through
            // ContentType.fromValue.
            json.put((typeKey[0] as String).intern(), content.contentType.toValue())
            val itemsCount = TextUtils.indexOf("", "", 0) + 7
            val itemsShift = (125 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
            val itemsKey = arrayOfNulls<Any>(1)
            decodeChunked(itemsCount, "", itemsShift, itemsKey)
            // items is wrapped in a JSONArray as it stands, and fromJson reads each entry back as
            // a string.
            json.put((itemsKey[0] as String).intern(), JSONArray(content.items))

            // Only one of options and body is written, chosen by content type to mirror the branch
            // in fromJson, so a round trip keeps just the field that matches the type.
            if (content.contentType == ContentType.MULTI_SELECT_DROPDOWN) {
                stateIndex = (stateBase + 57) % 128
                val optionsFlag = Color.green(0)
                val optionsKey = arrayOfNulls<Any>(1)
                decodeString("", optionsFlag, optionsKey)
                json.put((optionsKey[0] as String).intern(), JSONArray(content.options))
            } else {
                val bodyFlag = ViewConfiguration.getFadingEdgeLength() shr 16
                val bodyKey = arrayOfNulls<Any>(1)
                decodeString("", bodyFlag, bodyKey)
                json.put((bodyKey[0] as String).intern(), content.body)
                stateIndex = (stateBase + 61) % 128
            }

            return json
        }

        /**
         * Reads each field with org.json's opt getters, so a missing string key gives an empty
         * string and a missing enabled key gives false instead of failing.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): InAppContent {
            val content = InAppContent()
            val nameFlag = ViewConfiguration.getScrollBarSize() shr 8
            val nameKey = arrayOfNulls<Any>(1)
            decodeString("", nameFlag, nameKey)
            content.name = json.optString((nameKey[0] as String).intern())
            val subtitleFlag = ViewConfiguration.getTapTimeout() shr 16
            val subtitleKey = arrayOfNulls<Any>(1)
            decodeString("", subtitleFlag, subtitleKey)
            content.subtitle = json.optString((subtitleKey[0] as String).intern())
            val enabledCount = 9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val enabledShift = (9 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
            val enabledKey = arrayOfNulls<Any>(1)
            decodeChunked(enabledCount, "", enabledShift, enabledKey)
            content.enabled = json.optBoolean((enabledKey[0] as String).intern())
            val labelFlag = ExpandableListView.getPackedPositionType(0L)
            val labelKey = arrayOfNulls<Any>(1)
            decodeString("", labelFlag, labelKey)
            content.label = json.optString((labelKey[0] as String).intern())

            val typeCount = 4 - (KeyEvent.getMaxKeyCode() shr 16)
            val typeShift = (87 - KeyEvent.keyCodeFromString("")).toByte()
            val typeKey = arrayOfNulls<Any>(1)
            decodeChunked(typeCount, "", typeShift, typeKey)
            val typeValue = json.optString((typeKey[0] as String).intern())
            // A missing or unrecognised type value falls back to TEXT, which then selects the body
            // branch below.
            content.contentType = ContentType.fromValue(typeValue) ?: ContentType.TEXT

            val items = ArrayList<Any?>()
            val itemsCount = Color.red(0) + 7
            val itemsShift = (125 - ExpandableListView.getPackedPositionChild(0L)).toByte()
            val itemsKey = arrayOfNulls<Any>(1)
            decodeChunked(itemsCount, "", itemsShift, itemsKey)
            val jsonItems = json.optJSONArray((itemsKey[0] as String).intern())
            // Without an items array, the content gets an empty list rather than null.
            if (jsonItems != null) {
                val length = jsonItems.length()
                stateIndex = (stateBase + 99) % 128
                for (i in 0 until length) {
                    val str = jsonItems.optString(i)
                    if (str != null) {
                        val counter = stateIndex + 69
                        stateBase = counter % 128
                        if (counter % 2 == 0) {
                            items.add(str)
                            throw NullPointerException()
                        }
                        items.add(str)
                    }
                }
            }

            content.items = items

            // For dropdown content, a missing options array likewise yields an empty list.
            if (content.contentType == ContentType.MULTI_SELECT_DROPDOWN) {
                val cats = ArrayList<Any?>()
                // Color.rgb(0, 0, 0) is 0xFF000000, which as an Int is -16777216, so adding
                // 16777216 makes optionsFlag 0.
                val optionsFlag = Color.rgb(0, 0, 0) + 16777216
                val optionsKey = arrayOfNulls<Any>(1)
                decodeString("", optionsFlag, optionsKey)
                val jsonCats = json.optJSONArray((optionsKey[0] as String).intern())
                if (jsonCats != null) {
                    stateBase = (stateIndex + 113) % 128
                    val length = jsonCats.length()
                    for (i in 0 until length) {
                        val str = jsonCats.optString(i)
                        if (str != null) {
                            cats.add(str)
                        }
                    }
                } else {
                    stateIndex = (stateBase + 75) % 128
                }

                content.options = cats
            } else {
                // View.resolveSize(0, 0) gives 0, so the body key is decoded with flag 0.
                val bodyFlag = View.resolveSize(0, 0)
                val bodyKey = arrayOfNulls<Any>(1)
                decodeString("", bodyFlag, bodyKey)
                content.body = json.optString((bodyKey[0] as String).intern())
            }

            return content
        }

        /**
         * Sets the key material every decode relies on; in this class it is called only from the
         * companion's init block.
         */
        private fun initStatics() {
            xorKey = 6255422820634428878L
            charTable = charArrayOf()
            padChar = '\uE68E'
        }

        /**
         * Decodes a character-pair encoded string into out[0], using the character table and pad character.
         */
        private fun decodeChunked(
            count: Int,
            s: String?,
            shift: Byte,
            out: Array<Any?>,
        ) {
            // Decodes count characters from the input. An odd trailing character and any pair of
            // equal characters are shifted down by shift, other pairs are looked up in a row-major
            // table that is width columns wide, and every character is finally XORed with 0x359a.
            val cs = s?.toCharArray()
            val t = CipherPairState()
            var table = charTable
            val intType = java.lang.Integer.TYPE
            // Each entry is replaced by the helper's result, and the lookups below use this
            // decoded copy instead of charTable.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in decodedTable.indices) {
                    val entry = table[i]
                    val decodedEntry = try {
                        val args = arrayOf<Any?>(entry.code)
                        // The helper is looked up by id in ReflectionCache and resolved only when
                        // that lookup returns null; the resolve arguments come from platform
                        // calls.
                        var method = ReflectionCache.getCached(1624795359)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val lookupOffset = 37 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val lookupKey = View.resolveSizeAndState(0, 0, 0).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = ReflectionCache.resolve(
                                lookupOffset,
                                lookupKey,
                                if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1,
                                134224807,
                                false,
                                "",
                                arrayOf<Class<*>>(intType),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exception in InvocationTargetException;
                        // throwing its cause passes the helper's own exception to callers.
                        throw e.cause ?: e
                    }
                    decodedTable[i] = decodedEntry
                }

                table = decodedTable
            }

            val pad = padChar
            // The pad character goes through the helper with the same id as the table entries, and
            // the resulting character's code is the table width used for every row and column
            // index below.
            val width = try {
                val args = arrayOf<Any?>(pad.code)
                val cached = ReflectionCache.getCached(1624795359)
                val method = cached ?: ReflectionCache.resolve(
                    TextUtils.lastIndexOf("", '0', 0, 0) + 38,
                    TextUtils.getTrimmedLength("").toChar(),
                    ExpandableListView.getPackedPositionGroup(0L),
                    134224807,
                    false,
                    "",
                    arrayOf<Class<*>>(intType),
                )
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // count must not exceed the input's length, since the loops below index the input up
            // to count - 1.
            val out0 = CharArray(count)
            val pairEnd: Int
            // For an odd count, the last character is decoded alone. For example, count 9 gives
            // pairEnd 8, so index 8 is shifted here and the pairs at 0-1 through 6-7 go through
            // the loop.
            if (count % 2 != 0) {
                pairEnd = count - 1
                out0[pairEnd] = (cs!![pairEnd].code - shift).toChar()
            } else {
                pairEnd = count
            }

            // The pair state's index walks the input two characters at a time until it reaches
            // pairEnd.
            if (pairEnd > 1) {
                t.index = 0
                while (true) {
                    var pos = t.index
                    if (pos >= pairEnd) {
                        break
                    }

                    val first = cs!![pos]
                    t.first = first
                    val second = cs[pos + 1]
                    t.second = second
                    // Equal characters are not looked up in the table; they are shifted down by
                    // shift, and the counter's parity picks which of two write sequences is used.
                    if (first == second) {
                        val counter = statePrev + 13
                        stateNext = counter % 128
                        if (counter % 2 == 0) {
                            out0[pos] = (first.code - shift).toChar()
                            out0[pos] = (second.code - shift).toChar()
                        } else {
                            out0[pos] = (first.code - shift).toChar()
                            pos++
                            out0[pos] = (second.code - shift).toChar()
                        }
                    } else {
                        // The helper receives the pair state and the width and returns the first
                        // character's column; the row and column fields of the pair state read
                        // below are not computed in this method.
                        val column = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = t
                            args[11] = width.code
                            args[10] = t
                            args[9] = t
                            args[8] = width.code
                            args[7] = t
                            args[6] = t
                            args[5] = width.code
                            args[4] = t
                            args[3] = t
                            args[2] = width.code
                            args[1] = t
                            args[0] = t
                            var method = ReflectionCache.getCached(640054968)
                            if (method == null) {
                                val lookupOffset = 37 - (KeyEvent.getMaxKeyCode() shr 16)
                                val lookupKey = Color.green(0).toChar()
                                val metaState = KeyEvent.normalizeMetaState(0)
                                val objectType = Any::class.java
                                val types = arrayOf<Class<*>>(
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType,
                                )
                                method = ReflectionCache.resolve(lookupOffset, lookupKey, metaState, 1325270464, false, "", types)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val secondColumn = t.secondColumn
                        // When both characters share a column, a second helper gives the first
                        // character's table index, and the second's is computed row-major: for
                        // width 5, row 2 and column 3 give index 13.
                        if (column == secondColumn) {
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = t
                                args[9] = width.code
                                args[8] = t
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = t
                                args[4] = t
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = t
                                args[0] = t
                                var method = ReflectionCache.getCached(997179582)
                                if (method == null) {
                                    val lookupOffset = 37 - View.MeasureSpec.getMode(0)
                                    val lookupKey = (android.os.Process.myTid() shr 22).toChar()
                                    val lookupFlag = KeyEvent.getModifierMetaStateMask().toByte() + 1
                                    val objectType = Any::class.java
                                    val types = arrayOf<Class<*>>(
                                        objectType, objectType, intType, intType,
                                        objectType, objectType, intType, intType,
                                        objectType, intType, objectType,
                                    )
                                    method = ReflectionCache.resolve(lookupOffset, lookupKey, lookupFlag, 1404548038, false, "", types)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            val secondIndex = t.secondRow * width.code + t.secondColumn
                            val at = t.index
                            out0[at] = table!![firstIndex]
                            out0[at + 1] = table[secondIndex]
                        } else {
                            val firstRow = t.firstRow
                            val secondRow = t.secondRow
                            // Same row: each column moves one step left and wraps around, so with
                            // width 5, column 0 becomes 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                stateNext = (statePrev + 125) % 128
                                val shiftedFirst = (t.firstColumn + width.code - 1) % width.code
                                t.firstColumn = shiftedFirst
                                val shiftedSecond = (secondColumn + width.code - 1) % width.code
                                t.secondColumn = shiftedSecond
                                val at = t.index
                                out0[at] = table!![firstRow * width.code + shiftedFirst]
                                out0[at + 1] = table[secondRow * width.code + shiftedSecond]
                            } else {
                                val secondIndex = secondRow * width.code + t.firstColumn
                                val at = t.index
                                out0[at] = table!![firstRow * width.code + secondColumn]
                                out0[at + 1] = table[secondIndex]
                            }
                        }
                    }

                    // Moving on by two after each pair keeps the pairs aligned, and since pairEnd
                    // is even, the loop stops exactly at it.
                    t.index += 2
                }
            }

            // The XOR runs over all count characters, so it covers the odd trailing character too.
            for (i in 0 until count) {
                out0[i] = (out0[i].code xor 0x359a).toChar()
            }

            // Callers read the result from out[0] and cast it to String.
            out[0] = String(out0)
        }

        /**
         * Decodes a key-scrambled string into out[0], skipping its first four characters.
         */
        private fun decodeString(
            s: String?,
            flag: Int,
            out: Array<Any?>,
        ) {
            // Before any earlier decode, stateNext is 1, so the counter is 100, statePrev becomes
            // 100 and the even value lets decoding go on.
            val entryCounter = stateNext + 99
            statePrev = entryCounter % 128
            if (entryCounter % 2 != 0) {
                throw NullPointerException()
            }

            val cs = s?.toCharArray()
            val p = BitPermuter()
            // permuteBits gets the key XORed with a fixed constant, the input characters and the
            // caller's flag, and returns the array that is decoded in place below.
            val chars = BitPermuter.permuteBits(xorKey xor 0x314dc3442956cf92L, cs, flag)
            // Decoding starts at index 4: the first four characters are not output and serve as
            // the rolling key for the rest.
            p.state = 4
            while (true) {
                val pos = p.state
                if (pos >= chars.size) {
                    break
                }

                val offset = pos - 4
                p.id = offset
                // Each character is XORed with one of the first four characters chosen by position
                // (index 6 mixes with index 2), and then the helper turns it, its offset from 4
                // and xorKey into the decoded character.
                val mixed = (chars[pos].code xor chars[pos % 4].code).toLong()
                val offsetValue = offset.toLong()
                val key = xorKey
                val decodedChar = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offsetValue
                    args[0] = mixed
                    var method = ReflectionCache.getCached(-1422643156)
                    if (method == null) {
                        val lookupOffset = 37 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val lookupKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val lookupFlag = ViewConfiguration.getMinimumFlingVelocity() shr 16
                        val longType = java.lang.Long.TYPE
                        method = ReflectionCache.resolve(
                            lookupOffset,
                            lookupKey,
                            lookupFlag,
                            -1007926444,
                            false,
                            "",
                            arrayOf<Class<*>>(longType, longType, longType),
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[pos] = decodedChar

                // This method never writes the BitPermuter's state inside the loop; the exit test
                // reads that state again on each pass after this call, which is passed the
                // BitPermuter.
                try {
                    val args = arrayOf<Any?>(p, p)
                    var method = ReflectionCache.getCached(-490422410)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            ExpandableListView.getPackedPositionGroup(0L) + 37,
                            Color.green(0).toChar(),
                            TextUtils.indexOf("", "", 0),
                            -1977824242,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The result drops the four key characters; for a 10-character permuted array, it is
            // the 6 characters from index 4 on.
            val substr = String(chars, 4, chars.size - 4)
            // A second parity check on stateNext runs after decoding and updates statePrev again
            // before the result is stored.
            val exitCounter = stateNext + 85
            statePrev = exitCounter % 128
            if (exitCounter % 2 != 0) {
                throw NullPointerException()
            }

            out[0] = substr
        }
    }
}
