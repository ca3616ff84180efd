package com.synozo.dep.digitalengagementplatform

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.network.LinkObject
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils
import depserver.DepStandInServer
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** The stand-in server with member jdoe signed in, its benefits links stored as the app stores them. */
class BenefitsServer : AutoCloseable {
    val server: DepStandInServer = DepStandInServer.start()
    val base = server.baseUrl()
    val token: String = server.issueAccessToken("jdoe")
    val links = LinksResourceProvider(RuntimeEnvironment.getApplication())
    val retrofit: Retrofit = Retrofit.Builder().baseUrl("$base/")
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperUtils.getJacksonObjectMapper())).build()

    init {
        links.addLinks(listOf("claims", "coverage", "tiered-spending-summary", "spending-accounts")
            .map { LinkObject(it, Link("$base/$it", null)) }.toSet())
        System.setProperty("dep.claimsPortalUrl", base)
    }

    override fun close() = server.close()
}
