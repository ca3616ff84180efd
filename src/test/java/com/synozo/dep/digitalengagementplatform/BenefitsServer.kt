package com.synozo.dep.digitalengagementplatform

import com.sun.net.httpserver.HttpServer
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.network.LinkObject
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils
import depserver.BenefitsEndpoints
import java.net.InetSocketAddress
import retrofit2.Retrofit
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.jackson.JacksonConverterFactory

/** The benefits stand-in server on a free local port, with its links stored as the app stores them. */
class BenefitsServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val base = "http://127.0.0.1:${server.address.port}"
    val links = LinksResourceProvider(RuntimeEnvironment.getApplication())
    val retrofit: Retrofit = Retrofit.Builder().baseUrl("$base/")
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperUtils.getJacksonObjectMapper())).build()

    init {
        BenefitsEndpoints.register(server, base, BenefitsEndpoints.load())
        server.start()
        links.addLinks(BenefitsEndpoints.links(base).map { (k, href) -> LinkObject(k, Link(href, null)) }.toSet())
        System.setProperty("dep.claimsPortalUrl", base)
    }

    override fun close() = server.stop(0)
}
