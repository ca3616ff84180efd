/*
 * Stamps every request with the app version and a User-Agent built from BuildConfigManager values.
 * I/O failures become a local 500 response that carries the error text as its body.
 */
package com.synozo.dep.digitalengagementplatform.interceptor

import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class VersionInterceptor(private val buildConfigManager: BuildConfigManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            // The existing User-Agent is removed before the new one is added, so only this value
            // is sent. For example, corpCode 7, versionName 2.1 and osVersion 14 give a value
            // ending in "7/2.1 (Android 14)".
            return chain.proceed(
                    chain.request().newBuilder()
                            .addHeader("Version", buildConfigManager.versionName)
                            .removeHeader("User-Agent")
                            .addHeader(
                                    "User-Agent",
                                    "ExampleHealth${buildConfigManager.corpCode}/${buildConfigManager.versionName} " +
                                            "(Android ${buildConfigManager.osVersion})"
                            )
                            .build(),
            )
        } catch (e: IOException) {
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
