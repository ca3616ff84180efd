/*
 * Converts in-app message models to and from JSON: createModel reads an id, a message type and the
 * text inside an optional nested object, then passes them with the raw JSON to the subclass's
 * buildMessage, while toJson adds the same kinds of fields to the base class output. Every key
 * comes from decode at run time, which feeds each character through two reflectively resolved
 * methods that share one CipherState. Nothing in decode's loops changes state.index itself, so
 * progress depends on the second reflective call.
 */
package com.daltadex.connect.inapp

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import org.json.JSONException
import org.json.JSONObject
import app.sdk.StringHelper

/**
 * createModel is final, so subclasses cannot change how the common fields are read and only build
 * the concrete message.
 */
abstract class AbstractMessageParser<T : InAppModels.InAppMessage?> : BaseJsonConverter<T?>() {
    final override fun createModel(type: String, json: JSONObject): InAppModels.InAppMessage? {
        // optString yields an empty string for a missing key, so inAppId is never null.
        val inAppId = json.optString(decode("", signOf(ViewConfiguration.getScrollFriction()) + 6520).intern())
        // A type that fromValue does not recognise, or a missing one, falls back to GENERIC.
        val messageType = InAppModels.MessageType.Companion.fromValue(
            json.optString(decode("", 13764 - signOf(SystemClock.elapsedRealtime())).intern())
        ) ?: InAppModels.MessageType.GENERIC
        val message = json.optJSONObject(decode("", 19441 - View.combineMeasuredStates(0, 0)).intern())
        // A missing nested object gives empty content rather than null.
        var content: String =
            if (message != null) message.optString(
                decode("", (ViewConfiguration.getTapTimeout() shr 16) + 4007).intern()
            ) ?: "" else ""
        // The raw JSON is passed on so subclasses can read fields of their own.
        return buildMessage(type, inAppId, messageType, content, json)
    }

    @Throws(JSONException::class)
    override fun toJson(source: T?): JSONObject {
        // Builds on the base class output so its fields are kept.
        val jsonObject = super.toJson(source)
        // In org.json, putting a null value removes the key, so a null source leaves these fields
        // out.
        jsonObject.put(
            decode("", 6522 - signOf(ViewConfiguration.getScrollFriction())).intern(),
            source?.id
        )
        jsonObject.put(
            decode("", View.resolveSizeAndState(0, 0, 0) + 13763).intern(),
            source?.getType()?.value()
        )
        val message = JSONObject()
        // Blank content is not written, which leaves the nested object empty; createModel then
        // reads it back as an empty string.
        if (StringHelper.isNotBlank(source?.content)) {
            message.put(
                decode("", 4006 - signOf(ExpandableListView.getPackedPositionForChild(0, 0))).intern(),
                source?.content
            )
        }
        // The nested object is always written, even when empty.
        jsonObject.put(decode("", View.resolveSizeAndState(0, 0, 0) + 19441).intern(), message)
        return jsonObject
    }

    abstract fun buildMessage(type: String, inAppId: String, messageType: InAppModels.MessageType, content: String, json: JSONObject): InAppModels.InAppMessage?

    companion object {
        private const val SEED = -2248157203059415388L

        // Restores an obfuscated string by running each character through reflectively resolved cipher steps.
        private fun decode(text: String, key: Int): String {
            val chars = text.toCharArray()
            val state = CipherState()
            state.key = key
            // Holds the masked result for each character so that the first pass finishes before
            // any characters are built.
            val values = LongArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                val i = state.index
                val value = invokeCached(-965722372, {
                    MethodResolver.resolve(
                        38 - signOf(SystemClock.uptimeMillis()),
                        View.combineMeasuredStates(0, 0).toChar(),
                        ViewConfiguration.getPressedStateDuration() shr 16,
                        -1364701820, false, "",
                        arrayOf<Class<*>>(java.lang.Integer.TYPE, Any::class.java, Any::class.java)
                    )
                }, chars[i].code, state, state) as Long
                // The same mask, derived from SEED, is applied to every character.
                values[i] = value xor (SEED xor 0x234a7f815eaf4eeeL)
                invokeCached(291297863, {
                    MethodResolver.resolve(
                        37 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        Process.getGidForName("") + 1,
                        2038737215, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            val result = CharArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                val i = state.index
                // Only the low 16 bits of each value survive the conversion to Char.
                result[i] = values[i].toInt().toChar()
                invokeCached(291297863, {
                    MethodResolver.resolve(
                        36 - TextUtils.lastIndexOf("", '0'),
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(),
                        signOf(ExpandableListView.getPackedPositionForGroup(0)),
                        2038737215, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            return String(result)
        }

        // Looks up the cached method (resolving it on first use) and invokes it, rethrowing the underlying cause.
        private fun invokeCached(id: Int, resolve: () -> Any?, vararg args: Any?): Any? {
            try {
                // When the cache has no entry for id, the lambda resolves the method instead.
                val method = MethodResolver.cached(id) ?: resolve()
                // The null receiver means a static method is invoked.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the reflective wrapper, so callers see the exception the invoked method
                // threw; a throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // NaN fails both comparisons and therefore yields -1.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
    }
}
