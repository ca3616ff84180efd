/*
 * Maps a MessageItem to and from a JSONObject with four fields: primary text, secondary text, a
 * string array of types and an array of action objects. The key names are not stored as literals;
 * decodeString turns each encoded int array into a name at the point of use. It runs a 16-round
 * Feistel network whose subkeys come from the companion's key array and whose round steps are
 * methods found through MethodResolver. The companion init must run loadKey before any decode, and
 * every method updates the shared static counters as it goes.
 */
package com.daltadex.connect.inapp

import app.inapp.model.InAppAction
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts between a MessageItem and its JSON form. Every JSON key is produced by decodeString at the
 * point of use, and parse and write pass the same encoded arrays so both sides use the same keys.
 */
class InAppJsonCodec {

    companion object {
        /**
         * Source words for the subkeys; decodeString reads subkeys[0] through subkeys[17], so this
         * needs at least 18 entries and must be set before the first decode.
         */
        private var key: IntArray? = null
        /**
         * Static counters kept in 0..127 by the % 128 updates; they are shared by all calls
         * without synchronization, and jsonCounter's parity decides whether toJson writes the
         * types array.
         */
        private var jsonCounter: Int = 0
        private var jsonState: Int = 1
        private var initState: Int = 1
        private var decodeCounter: Int = 0
        private var decodeState: Int = 1
        private var initCounter: Int = 0

        /**
         * Runs once on first use of the companion; loadKey comes first so key is ready, and
         * initCounter ends as (1 + 25) % 128 = 26.
         */
        init {
            loadKey()
            ViewConfiguration.getZoomControlsTimeout()
            View.resolveSizeAndState(0, 0, 0)
            ViewConfiguration.getMinimumFlingVelocity()
            ViewConfiguration.getZoomControlsTimeout()
            initCounter = (initState + 25) % 128
        }

        /**
         * Uses only opt* lookups, so a missing or mistyped field gives empty text or an empty list
         * instead of a JSONException.
         */
        @JvmStatic
        fun parseInAppMessage(inAppJson: JSONObject): MessageItem {
            val button = MessageItem()

            // Four ints decode as two 64-bit blocks into eight chars, and the length argument
            // keeps the first five of them.
            button.setPrimaryText(inAppJson.optString(decodeString(intArrayOf(1748005521, -1362644498, 1535418647, -1406963433), 5 + (ViewConfiguration.getFadingEdgeLength() shr 16)).intern()))
            button.setSecondaryText(inAppJson.optString(decodeString(intArrayOf(178634782, -2088274827, 1125645811, -600829931), 8 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern()))
            val typesJson = ArrayList<String>()
            // A missing key or a non-array value gives null, which leaves the types list empty.
            val urlsJson = inAppJson.optJSONArray(decodeString(intArrayOf(-408891359, -1666783460, 933677149, 1576882695, 1560066914, 1644859116), 9 - (ViewConfiguration.getTouchSlop() shr 8)).intern())
            if (urlsJson != null) {
                jsonCounter = (jsonState + 15) % 128
                val arrayLength = urlsJson.length()

                for (i in 0..<arrayLength) {
                    // optString converts non-string elements to their string form.
                    val arrayElement = urlsJson.optString(i)
                    if (arrayElement != null) {
                        jsonState = (jsonCounter + 51) % 128
                        typesJson.add(arrayElement)
                        jsonState = (jsonCounter + 121) % 128
                    }
                }
            }
            button.setTypes(typesJson)
            val inAppActions = ArrayList<InAppAction>()
            val actions = inAppJson.optJSONArray(decodeString(intArrayOf(-1669393364, 1317861551, -1683178843, -198812389), 7 - KeyEvent.normalizeMetaState(0)).intern())
            if (actions != null) {
                jsonState = (jsonCounter + 123) % 128
                val actionLength = actions.length()
                jsonState = (jsonCounter + 39) % 128
                for (i in 0..<actionLength) {
                    // Entries that are not JSON objects give null and are skipped, so the action
                    // list can be shorter than the array.
                    val actionElement = actions.optJSONObject(i)
                    if (actionElement != null) {
                        val action = InAppAction.create(actionElement)
                        inAppActions.add(action)
                    }
                }
            }

            button.setActions(inAppActions)

            return button
        }

        /**
         * Empty lists are left out entirely; parseInAppMessage reads an absent key back as an
         * empty list, so the round trip holds.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toJson(button: MessageItem): JSONObject {
            val json = JSONObject()
            json.put(decodeString(intArrayOf(1748005521, -1362644498, 1535418647, -1406963433), 5 + (ViewConfiguration.getLongPressTimeout() shr 16)).intern(), button.getPrimaryText())
            // Color.argb(0, 0, 0, 0) is 0, so the length is 8, matching the 8 used when parsing.
            json.put(decodeString(intArrayOf(178634782, -2088274827, 1125645811, -600829931), 8 + Color.argb(0, 0, 0, 0)).intern(), button.getSecondaryText())
            val types = button.getTypes()
            if (!types.isEmpty()) {
                // The types array is written only when jsonCounter + 23 is odd; with jsonCounter
                // at 0 the sum is 23 and the branch runs.
                val typesCheck = jsonCounter + 23
                jsonState = typesCheck % 128
                if (typesCheck % 2 != 0) {
                    val typesJson = JSONArray()
                    for (type in types) {
                        typesJson.put(type)
                        jsonCounter = (jsonState + 93) % 128
                    }
                    json.put(decodeString(intArrayOf(-408891359, -1666783460, 933677149, 1576882695, 1560066914, 1644859116), 9 - View.MeasureSpec.getSize(0)).intern(), typesJson)
                    jsonState = (jsonCounter + 43) % 128
                }
            }
            val actions = button.getActions()
            if (!actions.isEmpty()) {
                val actionsJson = JSONArray()
                for (action in actions) {
                    actionsJson.put(action.toJson())
                }
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                // The length is 8 minus the sign of the CPU time, so a positive reading gives 7,
                // the same length used when parsing.
                json.put(decodeString(intArrayOf(-1669393364, 1317861551, -1683178843, -198812389), 8 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).intern(), actionsJson)
            }
            return json
        }

        /**
         * Allocates one entry per subkey index that decodeString uses.
         */
        internal fun loadKey() {
            // Placeholder values.
            key = IntArray(18)
        }

        // Decodes an encoded string block by block: 16 Feistel rounds per block, using
        // subkeys derived from [key] and round functions resolved through reflection.
        private fun decodeString(encoded: IntArray, length: Int): String {
            // Holds the two 32-bit halves and the block position that the reflected round and
            // advance methods read and update.
            val state = CipherState()
            val block = CharArray(4)
            // Each int carries two 16-bit chars, so out has twice as many chars as there are ints;
            // the length argument trims the result later.
            val out = CharArray(encoded.size * 2)
            var transformed = key
            val intClass = Int::class.java
            if (transformed != null) {
                val count = transformed.size
                val values = IntArray(count)
                var index = 0
                while (index < count) {
                    decodeCounter = (decodeState + 99) % 128
                    val value = transformed[index]
                    val result = try {
                        // The method is cached under its id and resolved only on a miss, so the
                        // lookup cost is paid once.
                        var method = MethodResolver.findCached(1625242224)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                37 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1, 134695176, false, "p", arrayOf<Class<*>>(intClass)
                            )
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors in InvocationTargetException; rethrowing the
                        // cause gives the caller the original exception.
                        throw e.cause ?: e
                    }
                    values[index] = result
                    index++
                    decodeCounter = (decodeState + 57) % 128
                }
                transformed = values
            }
            // This first pass decides only the subkey count; the subkeys themselves come from the
            // second pass over key below, and the !! fails if loadKey has not run.
            val size = transformed!!.size
            val subkeys = IntArray(size)
            var source = key
            if (source != null) {
                val check = decodeState + 99
                decodeCounter = check % 128
                val count: Int
                val values: IntArray
                // Both branches allocate the same array; only decodeCounter differs with the
                // parity check.
                if (check % 2 != 0) {
                    count = source.size
                    values = IntArray(count)
                } else {
                    count = source.size
                    values = IntArray(count)
                }
                for (index in 0..<count) {
                    val value = source[index]
                    val result = try {
                        var method = MethodResolver.findCached(1625242224)
                        if (method == null) {
                            val first = Color.argb(0, 0, 0, 0) + 37
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodResolver.resolve(
                                first,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                View.resolveSizeAndState(0, 0, 0), 134695176, false, "p", arrayOf<Class<*>>(intClass)
                            )
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = result
                }
                source = values
            }
            // Copies size entries, so subkeys is exactly as long as key.
            System.arraycopy(source, 0, subkeys, 0, size)
            state.position = 0
            while (true) {
                val position = state.position
                // Each block reads encoded[position + 1], so encoded needs an even length; the
                // loop ends only when the advance call below moves position past the end.
                if (position < encoded.size) {
                    // Splits two ints into four 16-bit chars and repacks them as the left and
                    // right 32-bit halves.
                    block[0] = (encoded[position] shr 16).toChar()
                    block[1] = encoded[position].toChar()
                    block[2] = (encoded[position + 1] shr 16).toChar()
                    block[3] = encoded[position + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    CipherState.reverseWords(subkeys)
                    decodeState = (decodeCounter + 65) % 128
                    // The 16 rounds use subkeys[0] to subkeys[15]; subkeys 16 and 17 are XORed in
                    // after the final swap.
                    for (round in 0..15) {
                        state.left = state.left xor subkeys[round]
                        val mixed = CipherState.tableLookup(state.left)
                        val result = try {
                            var method = MethodResolver.findCached(-1837533922)
                            if (method == null) {
                                method = MethodResolver.resolve(
                                    37 - View.getDefaultSize(0, 0), (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                    Color.green(0), -90110362, false, "r",
                                    arrayOf<Class<*>>(Any::class.java, intClass, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        // The old right half becomes the left and the round result becomes the
                        // right, the usual Feistel exchange.
                        state.right = result
                    }
                    // Swapping back undoes the exchange from the last round, so the halves leave
                    // in the order the final XORs expect.
                    val left = state.left
                    state.left = state.right
                    state.right = left
                    state.right = state.right xor subkeys[16]
                    state.left = state.left xor subkeys[17]
                    // ushr avoids sign extension, and toChar keeps the low 16 bits of each half.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    // Paired with the call before the rounds, so each block starts from the same
                    // subkey arrangement.
                    CipherState.reverseWords(subkeys)
                    // Writes at twice the int position; a block at position 0 fills chars 0 to 3,
                    // and one at position 2 fills chars 4 to 7.
                    out[state.position * 2] = block[0]
                    out[state.position * 2 + 1] = block[1]
                    out[state.position * 2 + 2] = block[2]
                    out[state.position * 2 + 3] = block[3]
                    try {
                        var method = MethodResolver.findCached(-2002435975)
                        if (method == null) {
                            val first = 37 - Color.red(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodResolver.resolve(
                                first,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                -1 - TextUtils.indexOf("", '0', 0), -528665855, false, "t",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // A length shorter than out drops trailing chars from the last block; a length
                    // larger than out.size makes the String constructor throw.
                    return String(out, 0, length)
                }
            }
        }
    }
}
