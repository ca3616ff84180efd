/*
 * Checks the header interceptors on a bare OkHttp client against a JDK HttpServer bound to a free
 * loopback port. The first test records the headers the server received and compares them after
 * stopping it. The second frees a port before calling it and expects a response code rather than
 * an exception.
 */
package com.synozo.dep.digitalengagementplatform.interceptor

import android.app.Application
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import org.robolectric.annotation.Config

/** DEP API requests carry the clientId and Contract headers; a failed connection becomes a local 500. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestHeadersTest {

    /**
     * The client-id interceptor runs before the contract one, and each test builds its own client.
     */
    private fun client(contract: ContractInterceptor.ContractType) = OkHttpClient.Builder()
        .addInterceptor(ClientIdInterceptor())
        .addInterceptor(ContractInterceptor(contract))
        .build()

    @Test
    fun apiRequestCarriesClientIdAndContractHeaders() {
        val seen = mutableMapOf<String, String?>()
        // Port 0 lets the OS pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen["clientId"] = exchange.requestHeaders.getFirst("clientId")
            seen["Contract"] = exchange.requestHeaders.getFirst("Contract")
            // The length 2 matches the two bytes of "{}" written next.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/claims"
            client(ContractInterceptor.ContractType.V3).newCall(Request.Builder().url(url).build()).execute().use {
                assertEquals(200, it.code)
            }
        } finally {
            // Stopped in finally so that a failed call does not leave the port bound. The handler
            // filled the map before the response came back.
            server.stop(0)
        }
        assertEquals("YOUR_OAUTH_CLIENT_ID", seen["clientId"])
        assertEquals("v3", seen["Contract"])
    }

    @Test
    fun unreachableServerGivesLocal500() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val port = server.address.port
        // Stopped at once, so nothing is listening on this port when the call is made.
        server.stop(0)
        // execute returns a response here instead of throwing, and use closes it.
        client(ContractInterceptor.ContractType.NEW)
            .newCall(Request.Builder().url("http://127.0.0.1:$port/home").build()).execute().use {
                assertEquals(500, it.code)
            }
    }
}
