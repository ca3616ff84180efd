/*
 * Adds a fixed clientId header to every outgoing OkHttp request. It turns I/O failures into a
 * locally built 500 response, so callers get a Response instead of an exception.
 */
package com.synozo.dep.digitalengagementplatform.interceptor

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.MediaType.Companion.toMediaType
import java.io.IOException

class ClientIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(
                chain.request().newBuilder()
                    .addHeader("clientId", "YOUR_OAUTH_CLIENT_ID")
                    .build(),
            )
        } catch (e: IOException) {
            // When the exception has no message, fixed fallback text is used instead, and that
            // text becomes both the status message and the JSON-typed body.
            val message = e.localizedMessage ?: "IOException occurred."
            return Response.Builder()
                .protocol(Protocol.HTTP_2)
                .body(message.toResponseBody("application/json".toMediaType()))
                .request(chain.request())
                .code(500)
                .message(message)
                .build()
        }
    }
}
