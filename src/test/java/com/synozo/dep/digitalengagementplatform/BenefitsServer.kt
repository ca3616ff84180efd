package com.synozo.dep.digitalengagementplatform

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.network.LinkObject
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils
import android.os.Looper
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.ClaimDetailsFragment
import depserver.DepStandInServer
import java.time.Duration
import java.util.Date
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** Member jdoe signed in to the app's own component: its token manager holds the server's access token. */
    fun signIn() {
        val tokens = ClaimDetailsFragment().also { (RuntimeEnvironment.getApplication() as DepApplication).depApplicationComponent.inject(it) }.tokenManager
        tokens.accessToken = token
        tokens.expirationDate = Date(System.currentTimeMillis() + 3_600_000)
    }

    /** Runs the main looper until [done] holds (at most 10 s). */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
        }
    }

    override fun close() = server.close()
}
