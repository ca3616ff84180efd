package com.synozo.dep.digitalengagementplatform.eap

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI
import com.synozo.dep.digitalengagementplatform.eap.ui.EapViewModel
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

/** The employee assistance screen's data: fetched from the program link in the member's language. */
@RunWith(RobolectricTestRunner::class)
class EapViewModelTest {

    @Test
    fun loadsResourcesFromTheProgramLinkInTheDeviceLanguage() {
        var language: String? = null
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/eap") { exchange ->
            language = exchange.requestHeaders.getFirst("Accept-Language")
            val body = """{"title":"Help","content":"<p>Free</p><ul><li>a</li><li>b</li></ul>","resources":[
                {"title":"Counseling","_links":{"phone":{"href":"8005550123","title":"Call us"}}},
                {"title":"Portal","_links":{"web":{"href":"https://eap.example","title":"Visit"}}}],"_links":{}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val links = LinksResourceProvider(RuntimeEnvironment.getApplication())
            links.addLinks(setOf(LinkObject("employee-assistance-program", Link("$base/eap", "EAP"))))
            val api = Retrofit.Builder().baseUrl("$base/")
                .addConverterFactory(JacksonConverterFactory.create(ObjectMapperUtils.getJacksonObjectMapper()))
                .build().create(EapAPI::class.java)
            val viewModel = EapViewModel(api, Dispatchers.IO, links)
            viewModel.getData()
            val deadline = System.currentTimeMillis() + 5000
            while (viewModel.data.value == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val state = viewModel.data.value
            assertTrue(state is EapViewModel.EAPViewState.Success)
            val resources = (state as EapViewModel.EAPViewState.Success).eapData.resources
            assertEquals(listOf("Counseling", "Portal"), resources.map { it.resourceTitle })
            assertEquals("1-800-555-0123", resources[0].phoneLink)
            assertEquals("https://eap.example", resources[1].webLink)
            assertEquals(java.util.Locale.getDefault().language, language)
        } finally {
            server.stop(0)
        }
    }
}
