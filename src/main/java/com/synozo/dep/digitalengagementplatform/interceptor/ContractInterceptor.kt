/*
 * Tags each request with a Contract header whose value comes from the ContractType given at
 * construction. On an I/O failure it returns a local 500 response with a fixed body instead of
 * throwing.
 */
package com.synozo.dep.digitalengagementplatform.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class ContractInterceptor(private val contractType: ContractType): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(
                chain.request().newBuilder()
                    .addHeader("Contract", contractType.headerValue)
                    .build(),
            )
        } catch (e: IOException) {
            val message = e.localizedMessage
            return Response.Builder()
                .protocol(Protocol.HTTP_2)
                .request(chain.request())
                .code(500)
                .message(message)
                .body("Internal Server Error".toResponseBody("application/json".toMediaTypeOrNull()))
                .build()
        }
    }

    /**
     * Each constant carries the exact lowercase string sent in the header, e.g. V2 sends
     * "Contract: v2".
     */
    enum class ContractType(val headerValue: String) {
        NEW("new"),
        V2("v2"),
        V3("v3")
    }
}
