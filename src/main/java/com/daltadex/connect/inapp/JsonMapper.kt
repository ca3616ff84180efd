/*
 * Converts a MessageBundle to and from a JSONObject. fromJson reads a title string and an array of
 * objects, and turns each object into a ChatMessage with Campaign.create. toJson writes the title
 * and, only when items is non-empty, an array holding each item's toJson. Neither method contains
 * the JSON key names; decrypt produces them at call time from an int array, using round keys
 * derived from the keys field that initKeys fills during companion init. The counters are
 * companion state shared by all calls and are rewritten modulo 128.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import app.inapp.model.ChatMessage as Campaign
import app.inapp.model.MessageBundle as CampaignConfig
import org.json.JSONArray
import org.json.JSONObject

class JsonMapper {

    companion object {
        // Key for decoding string literals.
        private var keys: IntArray? = null

        // Opaque control-flow counters.
        private var parseState = 0
        /**
         * These counters stay in 0..127 and only choose branches inside the parse loops and
         * decrypt. They never change a mapped value.
         */
        private var parseSeed = 1
        private var initSeed = 0
        private var cipherState = 0
        private var cipherSeed = 1
        private var initState = 1

        /**
         * Runs once when the companion is initialized; its key step is setting keys before decrypt
         * can be reached.
         */
        init {
            initKeys()
            Color.blue(0)
            ViewConfiguration.getZoomControlsTimeout()
            initState = (initSeed + 45) % 128
        }

        // Decodes an obfuscated string literal into out[0].
        @JvmStatic
        private fun decrypt(encrypted: IntArray, length: Int, out: Array<Any?>) {
            // state carries the index of the current block plus the left and right 32-bit halves
            // between rounds.
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each input int becomes two chars of output, so the buffer is twice the input length.
            val output = CharArray(encrypted.size * 2)
            // If keys is null, the transform below is skipped and the non-null assertion on the
            // next size read throws.
            var keySource = keys
            val intType = Int::class.javaPrimitiveType
            try {
                if (keySource != null) {
                    val step = cipherSeed + 91
                    cipherState = step % 128
                    val keyCount: Int
                    val decoded: IntArray
                    val start: Int
                    if (step % 2 != 0) {
                        keyCount = keySource.size
                        decoded = IntArray(keyCount)
                        start = 1
                    } else {
                        keyCount = keySource.size
                        decoded = IntArray(keyCount)
                        start = 0
                    }
                    // Each key entry from start onward is replaced by the Int result of a
                    // reflected one-argument method. The result is a new array, so keys itself is
                    // not modified.
                    for (index in start until keyCount) {
                        var method = ReflectionCache.find(1625242224)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                37 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                KeyEvent.normalizeMetaState(0), 134695176, false, "",
                                arrayOf<Class<*>?>(intType)
                            )
                        }
                        decoded[index] = (method as Method).invoke(null, keySource[index]) as Int
                    }
                    keySource = decoded
                }
                // roundKeys must hold at least 18 entries, because the rounds read indexes 0 to 15
                // and the final step reads 16 and 17.
                val size = keySource!!.size
                val roundKeys = IntArray(size)
                var copySource = keys
                if (copySource != null) {
                    val step = cipherSeed + 23
                    cipherState = step % 128
                    val copyCount: Int
                    val decoded: IntArray
                    if (step % 2 != 0) {
                        copyCount = copySource.size
                        decoded = IntArray(copyCount)
                    } else {
                        copyCount = copySource.size
                        decoded = IntArray(copyCount)
                    }
                    // The key array is mapped a second time in the same way, and this second
                    // result is copied into roundKeys.
                    for (index in 0 until copyCount) {
                        cipherSeed = (cipherState + 87) % 128
                        var method = ReflectionCache.find(1625242224)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val minVolume2 = AudioTrack.getMinVolume()
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = ReflectionCache.resolve(
                                37 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (if (minVolume2 > 0.0f) 1 else if (minVolume2 == 0.0f) 0 else -1).toChar(),
                                -1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                134695176, false, "",
                                arrayOf<Class<*>?>(intType)
                            )
                        }
                        decoded[index] = (method as Method).invoke(null, copySource[index]) as Int
                    }
                    copySource = decoded
                }
                System.arraycopy(copySource, 0, roundKeys, 0, size)
                state.index = 0
                // Each pass reads encrypted[index] and encrypted[index + 1], so an odd-length
                // input reads past the end and throws.
                while (state.index < encrypted.size) {
                    cipherState = (cipherSeed + 57) % 128
                    var position = state.index
                    val word = encrypted[position]
                    // The two ints are split into four 16-bit chars and then joined again. For
                    // example, 0x12345678 becomes 0x1234 and 0x5678, which gives left =
                    // 0x12345678.
                    block[0] = (word shr 16).toChar()
                    block[1] = word.toChar()
                    block[2] = (encrypted[position + 1] shr 16).toChar()
                    position++
                    block[3] = encrypted[position].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // transformKeys runs on roundKeys both before and after each block, so the
                    // keys a block uses depend on every earlier call.
                    BlockCipherState.transformKeys(roundKeys)
                    // Each round XORs the left half with that round's key and passes it through
                    // roundFunction. A reflected method combines the result with state to give the
                    // new right half, and the old right half moves to the left.
                    for (round in 0 until 16) {
                        cipherSeed = (cipherState + 69) % 128
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        var method = ReflectionCache.find(-1837533922)
                        if (method == null) {
                            val offset = 37 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val marker = (TextUtils.indexOf("", '0') + 1).toChar()
                            val complexValue = TypedValue.complexToFloat(0)
                            method = ReflectionCache.resolve(
                                offset,
                                marker,
                                if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1,
                                -90110362, false, "",
                                arrayOf<Class<*>?>(Any::class.java, intType, Any::class.java, Any::class.java)
                            )
                        }
                        val result = (method as Method).invoke(null, state, mixed, state, state) as Int
                        state.left = state.right
                        state.right = result
                    }
                    // The halves are swapped back to undo the swap from the last round. The right
                    // half is then XORed with roundKeys[16] and the left half with roundKeys[17].
                    val previousLeft = state.left
                    val swapped = state.right
                    state.left = swapped
                    state.right = previousLeft
                    val finalRight = previousLeft xor roundKeys[16]
                    state.right = finalRight
                    val finalLeft = swapped xor roundKeys[17]
                    state.left = finalLeft
                    // Each 32-bit result is split back into its high and low 16-bit chars, with
                    // ushr so the high char carries no sign.
                    block[0] = (finalLeft ushr 16).toChar()
                    block[1] = finalLeft.toChar()
                    block[2] = (finalRight ushr 16).toChar()
                    block[3] = finalRight.toChar()
                    BlockCipherState.transformKeys(roundKeys)
                    val target = state.index
                    // The four chars are written starting at twice the current index, which
                    // matches the buffer being twice the input length.
                    output[target * 2] = block[0]
                    output[target * 2 + 1] = block[1]
                    output[target * 2 + 2] = block[2]
                    output[target * 2 + 3] = block[3]
                    // This reflected call is the only thing that moves state.index, so it decides
                    // which block the loop reads next.
                    var advance = ReflectionCache.find(-2002435975)
                    if (advance == null) {
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        advance = ReflectionCache.resolve(
                            38 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            ViewConfiguration.getTouchSlop() shr 8, -528665855, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
            } catch (error: Throwable) {
                // This unwraps the InvocationTargetException that Method.invoke throws, so the
                // original failure reaches the caller.
                throw error.cause ?: error
            }
            // The result is cut to length and returned through out[0]. A length beyond the buffer
            // size throws.
            out[0] = String(output, 0, length)
        }

        /**
         * Builds a new config; a key that is missing or holds the wrong type leaves the matching
         * field at the value the parser returns for it.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): CampaignConfig {
            val config = CampaignConfig()

            val idKey = arrayOfNulls<Any>(1)
            decrypt(intArrayOf(), View.resolveSizeAndState(0, 0, 0) + 9, idKey)
            // optString returns an empty string instead of throwing when the key is absent.
            config.title = json.optString((idKey[0] as String).intern())

            val campaigns = ArrayList<Any?>()
            val listKey = arrayOfNulls<Any>(1)
            decrypt(intArrayOf(), 7 - Color.green(0), listKey)
            // optJSONArray returns null when the key is absent or is not an array, so items ends
            // up as an empty list.
            json.optJSONArray((listKey[0] as String).intern())?.let { arr ->
                val length = arr.length()
                parseState = (parseSeed + 57) % 128
                for (i in 0 until length) {
                    // optJSONObject returns null for entries that are not objects, and those
                    // entries are skipped without an error.
                    arr.optJSONObject(i)?.let { campaign ->
                        val step = parseState + 119
                        parseSeed = step % 128
                        if (step % 2 == 0) {
                            campaigns.add(Campaign.create(campaign))
                            throw NullPointerException()
                        }
                        campaigns.add(Campaign.create(campaign))
                    }
                }
            }

            // items is always assigned, even when empty, so callers never see the value it held
            // before parsing.
            config.items = campaigns
            return config
        }

        /**
         * Writes the title under its decoded key and adds the item array only when items is
         * non-empty. An empty list therefore produces JSON with no array key, and fromJson reads
         * that back as an empty list.
         */
        @JvmStatic
        fun toJson(config: CampaignConfig): JSONObject {
            val json = JSONObject()

            val idKey = arrayOfNulls<Any>(1)
            decrypt(intArrayOf(), 9 - View.MeasureSpec.getSize(0), idKey)
            json.put((idKey[0] as String).intern(), config.title)

            val campaigns = config.items
            if (campaigns.isNotEmpty()) {
                val array = JSONArray()
                val iterator = campaigns.iterator()
                while (iterator.hasNext()) {
                    val step = parseSeed + 27
                    parseState = step % 128
                    if (step % 2 != 0) {
                        array.put((iterator.next() as Campaign).toJson())
                        throw NullPointerException()
                    }
                    // Each item is cast to ChatMessage, so any other element type throws
                    // ClassCastException.
                    val campaignJson: JSONObject = (iterator.next() as Campaign).toJson()
                    array.put(campaignJson)
                    parseState = (parseSeed + 3) % 128
                }

                val listKey = arrayOfNulls<Any>(1)
                decrypt(intArrayOf(), View.resolveSizeAndState(0, 0, 0) + 7, listKey)
                // The array is added only after every item has been converted, so a failing item
                // means the key is never written.
                json.put((listKey[0] as String).intern(), array)
            }

            return json
        }

        /**
         * Called once from the companion init, before fromJson or toJson can call decrypt.
         */
        @JvmStatic
        private fun initKeys() {
            keys = intArrayOf()
        }
    }
}
