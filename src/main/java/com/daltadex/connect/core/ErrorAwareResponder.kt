/*
 * Adapts a two-argument callback to ResponseHandler. onResult casts the result to ApiResponse, and
 * deliverResponse then calls the callback exactly once, always with a new, empty JSONObject first.
 * When data is present, the given error passes unchanged. Otherwise a missing error is replaced by
 * a REST_FAILURE ErrorInfo whose message is a decoded prefix followed by the status code. The
 * companion's decodeText produces that prefix.
 */
package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import api.ApiResponse
import api.ResponseHandler
import org.json.JSONObject
import java.lang.reflect.Method

class ErrorAwareResponder(private val responder: (Any?, Any?) -> Any?) : ResponseHandler {

    private fun deliverResponse(response: ApiResponse?, error: ErrorInfo?) {
        val responseJson = JSONObject()
        // With data present, the original error goes through as it is, even when it is null.
        if (response != null && response.data != null) {
            responder(responseJson, error)
            return
        }
        var resolvedError = error
        if (resolvedError == null) {
            // Null when the response itself is null. StringBuilder.append then writes the text
            // "null" in place of a code.
            val statusCode = response?.statusCode
            // 61 is only the starting capacity, and the builder grows if the message is longer.
            val builder = StringBuilder(61)
            // Color.argb(0, 0, 0, 0) packs four zero channels, so code is 0.
            val code = Color.argb(0, 0, 0, 0)
            val result = arrayOfNulls<Any>(1)
            decodeText("", code, result)
            val message = builder.append((result[0] as String).intern()).append(statusCode).toString()
            resolvedError = ErrorInfo(ErrorType.REST_FAILURE, message)
        }
        responder(responseJson, resolvedError)
    }

    override fun onResult(result: Any?, error: ErrorInfo?) {
        deliverResponse(result as ApiResponse?, error)
    }

    companion object
    {
        // Used two ways: XORed with a constant for CharCursor.prepare, and passed raw as the third
        // argument of each helper call.
        private var decodeKey = 7508292943106289664L

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decodeText(inputString: String?, code: Int, result: Array<Any?>) {
            val inputChars = inputString?.toCharArray()
            val cursor = CharCursor()
            val decodedChars = CharCursor.prepare(decodeKey xor 0xc63523295b362164uL.toLong(), inputChars, code)
            // The first four prepared characters are a repeating key and are never rewritten. For
            // example, index 9 mixes with the character at 9 % 4 = 1 and gets position 5.
            cursor.index = 4
            while (cursor.index < decodedChars.size) {
                val index = cursor.index
                cursor.position = index - 4
                val position = cursor.position
                val mixed = (decodedChars[index].code xor decodedChars[index % 4].code).toLong()
                val offset = position.toLong()
                val key = decodeKey
                val decodedChar = try {
                    // Loaded once when not cached. It takes the mixed value, the position and the
                    // key as longs and returns the char that overwrites the slot in place.
                    var decodeMethod = ReflectionLoader.find(1690444152)
                    if (decodeMethod == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val character = (50636 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                        val lastIndex = TextUtils.lastIndexOf("", '0') + 37
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                        val longType = Long::class.javaPrimitiveType!!
                        decodeMethod = ReflectionLoader.load(character, lastIndex, degreesSign, -1640751358, false, "",
                            arrayOf<Class<*>>(longType, longType, longType))
                    }
                    (decodeMethod as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the helper's own exception propagates.
                    throw e.cause ?: e
                }
                decodedChars[index] = decodedChar
                try {
                    // Only this helper advances cursor.index, so the loop ends only if the helper
                    // moves it forward.
                    var advanceMethod = ReflectionLoader.find(-1632907349)
                    if (advanceMethod == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        advanceMethod = ReflectionLoader.load(
                            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 50635).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 36,
                            ViewConfiguration.getPressedStateDuration() shr 16,
                            1683878353, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key characters, so the result has length size - 4.
            result[0] = String(decodedChars, 4, decodedChars.size - 4)
        }
    }
}
