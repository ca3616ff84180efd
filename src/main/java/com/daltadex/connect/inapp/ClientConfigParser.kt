/*
 * Converts client-config in-app messages between JSON and model objects. fromJson delegates to
 * parseRecord, which lets the base parser read the common fields and then reads a nested object
 * for a string value and a list of content items. toJson reverses this, merging into any nested
 * object the base serializer already wrote. buildMessage fills only the id, message id, type and
 * timestamp, leaving the value and contents to parseRecord. Every JSON key here comes from
 * decodeString at runtime, which needs the companion key table that its init block fills when the
 * class loads.
 */
package com.daltadex.connect.inapp

import java.lang.reflect.Method
import app.inapp.model.InAppContent
import org.json.JSONArray
import org.json.JSONObject

class ClientConfigParser : AbstractMessageParser<InAppModels.ClientConfig>() {
    /** Parses [json] into a client config; same as [parseRecord]. */
    override fun fromJson(json: JSONObject): ParseResult? = parseRecord(json)

    override fun buildMessage(
        id: String,
        msgId: String,
        messageType: InAppModels.MessageType,
        ts: String,
        data: JSONObject,
    ): InAppModels.InAppMessage = buildRecord(id, msgId, messageType, ts, data)

    /** Serializes [message] and adds its nested data object. */
    override fun toJson(message: InAppModels.ClientConfig?): JSONObject {
        val out = super.toJson(message)
        // Reuses a nested object the base serializer may already have written under this key, so
        // its fields are kept; otherwise a new one is started.
        val payload = out.optJSONObject(decodeString(intArrayOf(363006414, 1245471110, -1128140678, -101042526), 7).intern()) ?: JSONObject()
        // A null message stores null here, and org.json's put removes the key in that case.
        payload.put(decodeString(intArrayOf(1671794713, 1405150854, -1210904538, 1426833950), 5).intern(), message?.getDataValue())

        val sourceContents: List<InAppContent> = message?.getContents() ?: emptyList()
        // An empty or missing list writes no array, and parseRecord reads that back as an empty
        // list.
        if (sourceContents.isNotEmpty()) {
            val content = JSONArray()
            for (item in sourceContents) {
                content.put(item.toJson())
            }
            payload.put(decodeString(intArrayOf(1779023368, 1780558915, 1483846693, 548266627), 6).intern(), content)
        }

        // put replaces any earlier entry under this key with the merged payload.
        out.put(decodeString(intArrayOf(363006414, 1245471110, -1128140678, -101042526), 7).intern(), payload)
        return out
    }

    /** Parses the base record and then its nested data object. */
    fun parseRecord(json: JSONObject): InAppModels.ClientConfig? {
        // A null base result makes this return null; a non-null result of another type fails the
        // cast.
        val root = (super.fromJson(json) as InAppModels.ClientConfig?) ?: return null
        // Without the nested object, the record keeps only its base fields, and its value and
        // contents are left untouched.
        val data = json.optJSONObject(decodeString(intArrayOf(363006414, 1245471110, -1128140678, -101042526), 7).intern()) ?: return root

        // optString never returns null, so a missing key still sets a non-null value.
        root.setDataValue(data.optString(decodeString(intArrayOf(1671794713, 1405150854, -1210904538, 1426833950), 5).intern()))

        val cardsArray = data.optJSONArray(decodeString(intArrayOf(1779023368, 1780558915, 1483846693, 548266627), 6).intern())
        val cards = mutableListOf<InAppContent>()
        if (cardsArray != null) {
            for (idx in 0 until cardsArray.length()) {
                val item = cardsArray.optJSONObject(idx)
                // Non-object entries are skipped, so an array holding two objects and one number
                // yields two contents.
                if (item != null) {
                    cards += InAppContent.create(item)
                }
            }
        }
        // Contents are always replaced, with an empty list when the array is absent.
        root.setContents(cards)

        return root
    }

    /** Assembles a [InAppModels.ClientConfig] from the id, message id, message type and timestamp. */
    private fun buildRecord(
        id: String,
        msgId: String,
        messageType: InAppModels.MessageType,
        ts: String,
        data: JSONObject,
    ): InAppModels.ClientConfig = InAppModels.ClientConfig().apply {
        setId(id)
        setMessageId(msgId)
        setMessageType(messageType)
        setTimestamp(ts)
    }

    companion object {
        /**
         * Holds 18 ints: decodeString uses entries 0 to 15 in its rounds and 16 and 17 after them.
         * It stays null until the companion init runs.
         */
        private var keyTable: IntArray? = null

        init {
            initKeyTable()
        }

        private fun initKeyTable() {
            keyTable = IntArray(18) // placeholder key values
        }

        /** Decodes an encoded string constant into its first [length] characters. */
        private fun decodeString(data: IntArray, length: Int): String {
            val state = CipherState()
            // Output has two chars per input int, so four ints give eight chars, which length then
            // trims, for example to 7.
            val output = CharArray(data.size * 2)
            val intType = Int::class.javaPrimitiveType!!
            val source = keyTable!!
            // Each call builds a transformed copy, so permuteKeys never changes the shared key
            // table.
            val table = IntArray(source.size)
            for (index in source.indices) {
                table[index] = try {
                    val method = MethodRegistry.lookup(1625242224)
                        ?: MethodRegistry.load(37, '\u0000', 0, 134695176, false, "p", arrayOf<Class<*>>(intType))
                    (method as Method).invoke(null, source[index]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the underlying cause is rethrown when there is
                    // one.
                    throw e.cause ?: e
                }
            }

            state.position = 0
            // Each pass reads data[position] and data[position + 1], so an odd-length array fails
            // with an index error on its last pass.
            while (state.position < data.size) {
                val position = state.position
                val first = data[position]
                val second = data[position + 1]
                // Rebuilds the int from its high and low 16-bit halves, which gives back the same
                // bits.
                state.left = ((first shr 16).toChar().code shl 16) + first.toChar().code
                state.right = ((second shr 16).toChar().code shl 16) + second.toChar().code
                CipherState.permuteKeys(table)
                // Sixteen rounds each XOR the left half with one table entry, mix it through
                // reflected calls, and swap the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor table[round]
                    val mixed = CipherState.roundValue(state.left)
                    val next = try {
                        val method = MethodRegistry.lookup(-1837533922)
                            ?: MethodRegistry.load(
                                37, '\u0000', 0, -90110362, false, "r",
                                arrayOf<Class<*>>(Any::class.java, intType, Any::class.java, Any::class.java),
                            )
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                val lastLeft = state.left
                val lastRight = state.right
                // After the rounds, the halves are swapped back and XORed with the last two table
                // entries.
                state.right = lastLeft xor table[16]
                state.left = lastRight xor table[17]
                CipherState.permuteKeys(table)
                // A block at position 2 writes chars 4 through 7.
                val offset = state.position * 2
                output[offset] = (state.left ushr 16).toChar()
                output[offset + 1] = state.left.toChar()
                output[offset + 2] = (state.right ushr 16).toChar()
                output[offset + 3] = state.right.toChar()
                try {
                    val method = MethodRegistry.lookup(-2002435975)
                        ?: MethodRegistry.load(
                            37, '\u0000', 0, -528665855, false, "t",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Characters past length are dropped.
            return String(output, 0, length)
        }
    }
}
