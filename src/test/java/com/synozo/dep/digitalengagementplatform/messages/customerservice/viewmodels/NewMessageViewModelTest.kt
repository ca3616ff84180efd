package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.network.LinkObject
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.net.InetSocketAddress

/** Sending a customer-service message posts the multipart form to the create-message link. */
@RunWith(RobolectricTestRunner::class)
class NewMessageViewModelTest {

    @Test
    fun sendPostsTheMessageToTheCreateMessageLink() {
        val received = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received += exchange.requestMethod + " " + exchange.requestURI.path + " " +
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = """{"errors":[]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val context = RuntimeEnvironment.getApplication()
            val links = LinksResourceProvider(context)
            links.addLinks(setOf(LinkObject("uib-createMessage", Link("$base/messages/create", "create"))))
            val retrofit = Retrofit.Builder().baseUrl("$base/")
                .addConverterFactory(JacksonConverterFactory.create(ObjectMapperUtils.getJacksonObjectMapper()))
                .build()
            val viewModel = NewMessageViewModel(
                retrofit.create(CustomerServiceMessagesApi::class.java), retrofit.create(CoverageApi::class.java),
                links, Dispatchers.IO,
            )
            viewModel.setCategory("Claims")
            viewModel.setMessageSubjectLine("Question")
            viewModel.setMessageBody("Where is my claim?")
            viewModel.sendMessage(null, context)
            val deadline = System.currentTimeMillis() + 5000
            while (viewModel.state.value !is NewMessageViewModel.NewMessageState.SendMessageSuccess &&
                System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(NewMessageViewModel.NewMessageState.SendMessageSuccess, viewModel.state.value)
            assertEquals(1, received.size)
            assertTrue(received[0], received[0].startsWith("POST /messages/create "))
            assertTrue(received[0], received[0].contains("name=\"uibMessage\"") && received[0].contains("Where is my claim?"))
        } finally {
            server.stop(0)
        }
    }
}
