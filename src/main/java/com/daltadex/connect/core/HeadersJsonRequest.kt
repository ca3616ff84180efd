/*
 * Builds a Volley JSON request that sends caller-supplied headers and turns the network response
 * into an ApiResponse. parseNetworkResponse picks the charset from the response headers, decodes
 * the body, parses it as a JSON object and copies the status code and headers. At each of these
 * steps it falls back to a default instead of failing, and it never returns an error result.
 * toString returns text from the companion decode routine. That routine transforms chars two at a
 * time over repeated rounds, using methods it gets from ReflectionCache by key and loads when the
 * cache returns null.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import java.nio.charset.Charset
import kotlin.text.Charsets
import org.json.JSONObject

/**
 * The JSON body is turned into its string form once, here, and handed to JsonRequest; the headers
 * map is kept for getHeaders.
 */
internal class HeadersJsonRequest(
    method: Int,
    url: String,
    private val headers: MutableMap<String, String>,
    jsonRequest: JSONObject?,
    listener: Response.Listener<ApiResponse>,
    error: Response.ErrorListener
) : JsonRequest<ApiResponse>(method, url, jsonRequest.toString(), listener, error) {

    /**
     * Returns the map passed to the constructor itself rather than a copy, so entries the caller
     * changes later are what this reports.
     */
    override fun getHeaders(): MutableMap<String, String> = headers

    override fun parseNetworkResponse(response: NetworkResponse?): Response<ApiResponse> {
        // parseCharset falls back to UTF-8 when no charset is given; Charset.forName throws for an
        // illegal or unsupported name, and that case also lands on UTF-8.
        val encoding = try {
            Charset.forName(HttpHeaderParser.parseCharset(response?.headers, Charsets.UTF_8.name()))
        } catch (e: Exception) {
            Charsets.UTF_8
        }

        val json = try {
            // A null response or null body becomes an empty byte array, which gives an empty
            // string.
            String(response?.data ?: byteArrayOf(), encoding)
        } catch (e: Exception) {
            ""
        }

        // A null response yields statusCode -1, an empty JSONObject and an empty header map; for
        // example, a 204 with no body gives statusCode 204 and data {}.
        val apiResponse = ApiResponse(
            statusCode = response?.statusCode ?: -1,
            data = if (json.isNotBlank()) {
                try {
                    JSONObject(json)
                } catch (e: Exception) {
                    JSONObject()
                }
            } else JSONObject(),
            headers = response?.headers?.mapValues { listOf(it.value) } ?: emptyMap()
        )
        // Parse problems never reach the error listener, because this always builds a success
        // result.
        return Response.success(apiResponse, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun toString(): String {
        // The decoded text is interned, so equal results are the same String instance.
        return decode("", Color.blue(0) + 13).intern()
    }

    companion object {
        private const val SECOND_MIX_KEY = '\u1a53'
        private const val SECOND_PASS_KEY = '\u5674'
        private const val FIRST_MIX_KEY = '\uc94f'
        private const val FIRST_PASS_KEY = '\u455e'

        // Decrypts an obfuscated string two chars at a time, sixteen rounds per pair
        private fun decode(encoded: String, length: Int): String {
            val source = encoded.toCharArray()
            val cursor = PairDecodeState()
            val decoded = CharArray(source.size)
            cursor.index = 0
            val pair = CharArray(2)
            // Reads two chars per pass, so the input is consumed in pairs; nothing in this loop
            // body changes cursor.index except possibly the reflected call after each pair, which
            // must advance it for the loop to end.
            while (cursor.index < source.size) {
                pair[0] = source[cursor.index]
                pair[1] = source[cursor.index + 1]
                // Every pair starts from the same sum, which then drops by 40503 after each of the
                // 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    val low = pair[1]
                    val high = pair[0]
                    // Mixes the high char with the round sum and a key-derived constant; this mix,
                    // the high char shifted right by 5, and FIRST_PASS_KEY go with the low char
                    // into the reflected call, and the Char it returns replaces the low char.
                    val firstMix = (high.code + sum) xor ((high.code shl 4) +
                            (FIRST_MIX_KEY.code.toLong() xor 0x9ca38728cd580cb0UL.toLong()).toInt().toChar().code)
                    val firstShift = high.code ushr 5
                    val firstResult = try {
                        // The method is looked up by key in ReflectionCache and loaded only when
                        // that returns null; it is invoked as a static method with a null
                        // receiver.
                        var method = ReflectionCache.cached(-284518367)
                        if (method == null) {
                            method = ReflectionCache.load(
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 50637).toChar(),
                                35 - TextUtils.lastIndexOf("", '0', 0, 0),
                                ViewConfiguration.getDoubleTapTimeout() shr 16, 368879195, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as java.lang.reflect.Method).invoke(null, low.code, firstMix, firstShift, FIRST_PASS_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method, so rethrowing
                        // the cause surfaces the original exception to callers of decode.
                        throw e.cause ?: e
                    }
                    pair[1] = firstResult
                    val upper = pair[0]
                    // The second half of the round uses the low char just updated, so the two
                    // halves must run in this order: swapping them changes the output.
                    val secondMix = (firstResult.code + sum) xor ((firstResult.code shl 4) +
                            (SECOND_MIX_KEY.code.toLong() xor 0x9ca38728cd580cb0UL.toLong()).toInt().toChar().code)
                    val secondShift = firstResult.code ushr 5
                    val secondResult = try {
                        var method = ReflectionCache.cached(-284518367)
                        if (method == null) {
                            method = ReflectionCache.load(
                                (AndroidCharacter.getMirror('0') + 50588).toChar(),
                                TextUtils.indexOf("", "") + 36, TextUtils.getCapsMode("", 0, 0), 368879195,
                                false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as java.lang.reflect.Method).invoke(null, upper.code, secondMix, secondShift, SECOND_PASS_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = secondResult
                    sum -= 40503
                }
                // After all rounds, the pair is written back at the same positions it was read
                // from.
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                try {
                    // Both arguments are the cursor object, so the invoked method works on the
                    // shared state that controls the loop.
                    var method = ReflectionCache.cached(244252862)
                    if (method == null) {
                        method = ReflectionCache.load(
                            (50636 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 36, -1 - TextUtils.lastIndexOf("", '0'),
                            -193380668, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as java.lang.reflect.Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded array form the result.
            return String(decoded, 0, length)
        }
    }
}
