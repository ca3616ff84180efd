/*
 * Converts in-app message JSON into DeviceContext objects and back, adding a list of MessageItem
 * entries that sits in an array inside a child object. fromJson goes through parseMessage, which
 * lets the superclass read the common fields and then collects the items. toJsonWithItems does the
 * reverse: it starts from the superclass JSON and nests the items array inside the child object.
 * The keys for that child object and its array are built at runtime by decryptString from numeric
 * arguments. decryptString resolves its per-character helper methods by reflection through
 * MethodCache and needs the key set by the companion's init block.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.daltadex.connect.inapp.InAppModels.InAppMessage
import com.daltadex.connect.inapp.InAppModels.MessageType
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONObject

/**
 * Specialises the base parser for DeviceContext, so messages it creates, reads or writes carry
 * MessageItem entries on top of the base fields.
 */
class InAppMessageParser : AbstractMessageParser<DeviceContext>() {

    /**
     * Delegates to parseMessage, so a non-null result is a DeviceContext whose items have been
     * set, and a null from the superclass stays null.
     */
    override fun fromJson(json: JSONObject): ParseResult? {
        nextState2 = (currentState + 29) % 128
        val message = parseMessage(json)
        val state = currentState + 13
        nextState2 = state % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        return message
    }

    /**
     * Returns the DeviceContext built by createMessage; items are not filled here but attached
     * afterwards by parseMessage.
     */
    override fun buildMessage(
        id: String,
        campId: String,
        type: MessageType,
        expiration: String,
        metadata: JSONObject
    ): InAppMessage {
        val state = nextState2 + 19
        currentState = state % 128
        return if (state % 2 == 0) {
            createMessage(id, campId, type, expiration, metadata).also {
                throw NullPointerException()
            }
        } else {
            createMessage(id, campId, type, expiration, metadata)
        }
    }

    private fun createMessage(
        id: String,
        campId: String,
        type: MessageType,
        expiration: String,
        metadata: JSONObject
    ): DeviceContext {
        // Only the id, campaign id, type and expiration are set here, and the items list stays as
        // DeviceContext starts it until setItems is called.
        val message = DeviceContext().apply {
            setId(id)
            setCampaignId(campId)
            setType(type)
            setExpiration(expiration)
        }
        val state = currentState + 5
        nextState2 = state % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        return message
    }

    /**
     * Serialises through the superclass toJson first and then, only when the message has items,
     * nests them as an array inside a child object. A null message counts as having no items, and
     * with no items the superclass JSON is returned as it is.
     */
    fun toJsonWithItems(message: DeviceContext?): JSONObject {
        val state = nextState2 + 85
        currentState = state % 128
        val result = super.toJson(message)
        if (state % 2 == 0) {
            74 / 0
        }
        val buttons: List<MessageItem> = message?.getItems() ?: emptyList()

        if (buttons.isNotEmpty()) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val pointLength = PointF.length(0.0f, 0.0f)
            // An existing child object is reused, so any fields already written into it are kept.
            // Color.red(0) is 0, so the seed is 156; the shift is 5 while uptime is positive, and
            // the length is 7 because PointF.length(0, 0) is 0.
            var metadata = result.optJSONObject(
                decryptString(
                    156 - Color.red(0),
                    6 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                    false,
                    "",
                    7 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                ).intern()
            )
            if (metadata != null) {
                // The child is taken out of the result here and put back below once the items
                // array has been added to it.
                result.remove(
                    decryptString(
                        KeyEvent.getModifierMetaStateMask().toByte() + 157,
                        5 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        false,
                        "",
                        ExpandableListView.getPackedPositionType(0L) + 7
                    ).intern()
                )
            } else {
                // Without an existing child, a fresh object ends up holding only the items array.
                metadata = JSONObject()
            }

            // Each item becomes one JSON object through toJsonObject, in the order getItems()
            // returns them.
            val buttonsJson = JSONArray()
            buttons.forEach {
                val itemState = nextState2 + 73
                currentState = itemState % 128
                if (itemState % 2 == 0) {
                    buttonsJson.put(it.toJsonObject())
                    throw NullPointerException()
                }
                buttonsJson.put(it.toJsonObject())
            }
            // The items array is stored under a key decoded with reverse set to true, unlike the
            // keys used for the child object itself.
            metadata.put(
                decryptString(
                    157 - KeyEvent.getDeadChar(0, 0),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 7,
                    true,
                    "",
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8
                ).intern(),
                buttonsJson
            )
            // Re-adds the child object to the result; JSONObject.put replaces any value already
            // stored under that key.
            result.put(
                decryptString(
                    156 - (KeyEvent.getMaxKeyCode() shr 16),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 5,
                    false,
                    "",
                    TextUtils.indexOf("", '0') + 8
                ).intern(),
                metadata
            )
        }
        return result
    }

    /**
     * Reads the base fields through the superclass, then collects items from an array one level
     * down in a child object; a null from the superclass returns null and no items are read.
     */
    fun parseMessage(json: JSONObject): DeviceContext? {
        val message = super.fromJson(json) as DeviceContext?
        if (message != null) {
            // Starts empty, so a message whose JSON lacks the child object or the array still gets
            // an empty, non-null items list.
            val items = ArrayList<MessageItem>()
            // optJSONObject returns null when the key is missing or holds a non-object, which
            // skips item parsing instead of throwing.
            val metadata = json.optJSONObject(
                decryptString(
                    155 - MotionEvent.axisFromString(""),
                    5 - Color.red(0),
                    false,
                    "",
                    TextUtils.getCapsMode("", 0, 0) + 7
                ).intern()
            )
            if (metadata != null) {
                val itemsJson = metadata.optJSONArray(
                    decryptString(
                        156 - MotionEvent.axisFromString(""),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 7,
                        true,
                        "",
                        TextUtils.lastIndexOf("", '0', 0, 0) + 9
                    ).intern()
                )
                if (itemsJson != null) {
                    val state = currentState + 7
                    nextState2 = state % 128
                    val length = itemsJson.length()
                    // Walks every index of the array. optJSONObject yields null for entries that
                    // are not objects, so those entries are dropped; for example, an array holding
                    // an object, the number 5 and another object gives two items.
                    for (index in 0 until length) {
                        val itemJson = itemsJson.optJSONObject(index)
                        if (itemJson != null) {
                            nextState2 = (currentState + 29) % 128
                            items.add(MessageItem.fromJson(itemJson))
                        }
                    }
                }
            }
            // This call is reached on every non-null path, so it replaces whatever items list
            // createMessage left.
            message.setItems(items)
            return message
        }
        return null
    }

    companion object {
        private var key = 0

        // Counters that only feed the opaque branch checks.
        private var nextState2 = 0
        private var currentState = 1
        private var counter2 = 0
        private var savedState = 0
        private var stateIndex = 1
        private var resultState = 1

        /**
         * initKey must run before any decryptString call, because the key it assigns is passed to
         * the reflected mixing method for every character.
         */
        init {
            initKey()
            TextUtils.indexOf("", "", 0)
            Color.argb(0, 0, 0, 0)
            SystemClock.elapsedRealtime()
            val state = counter2 + 103
            resultState = state % 128
            if (state % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Assigns the key that decryptString hands to its first reflected call; the companion's
         * init block calls it.
         */
        internal fun initKey() {
            key = -302444316
        }

        /**
         * Decodes an obfuscated key: every character is shifted by [seed] and mixed through a
         * reflectively resolved method, then the result is rotated by [shift] and optionally reversed.
         */
        private fun decryptString(
            seed: Int,
            shift: Int,
            reverse: Boolean,
            encoded: String,
            length: Int
        ): String {
            val chars = encoded.toCharArray()
            val state = ShiftCipherState()
            // The output has the requested length, so encoded must supply at least that many
            // characters or chars[position] throws.
            var result = CharArray(length)

            state.index = 0
            savedState = (stateIndex + 37) % 128

            // Nothing in this loop body increments state.index, so the loop moves forward only
            // through the second reflected call, which receives state.
            while (state.index < length) {
                stateIndex = (savedState + 97) % 128
                val position = state.index
                state.current = chars[position]
                // First step for each character adds seed to its code, and toChar keeps the low 16
                // bits; for example, seed 156 and code 10 give 166.
                result[position] = (seed + state.current.code).toChar()
                val shifted = result[position]

                // The shifted character and key go to a method that is looked up in MethodCache by
                // id and resolved when the lookup misses; its Char result replaces the shifted
                // value.
                result[position] = try {
                    var method = MethodCache.find(-1954068100)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodCache.resolve(
                            37 - View.MeasureSpec.getMode(0),
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            TextUtils.getOffsetBefore("", 0),
                            -480298492,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown to surface the original error; a Throwable without a cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }

                try {
                    var method = MethodCache.find(-1155142531)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodCache.resolve(
                            ImageFormat.getBitsPerPixel(0) + 38,
                            View.MeasureSpec.getSize(0).toChar(),
                            1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            -738353403,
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
            // Rotates left by shift: the characters from position shift onward move to the front
            // and the first shift characters go to the end. For example, length 5 with shift 2
            // turns abcde into cdeab, and shift must not exceed length.
            if (shift > 0) {
                stateIndex = (savedState + 37) % 128
                state.shift = shift
                val tmp = CharArray(length)
                System.arraycopy(result, 0, tmp, 0, length)
                System.arraycopy(
                    tmp, 0,
                    result, length - state.shift,
                    state.shift
                )
                System.arraycopy(
                    tmp, state.shift,
                    result, 0,
                    length - state.shift
                )
            }
            // Reverses the rotated text into tmp; here too the loop depends on the reflected call
            // to advance state.index.
            if (reverse) {
                val tmp = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    tmp[state.index] = result[length - state.index - 1]
                    try {
                        var method = MethodCache.find(-1155142531)
                        if (method == null) {
                            method = MethodCache.resolve(
                                Color.rgb(0, 0, 0) + 16777253,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                KeyEvent.normalizeMetaState(0),
                                -738353403,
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
                result = tmp
            }

            return String(result)
        }
    }
}
