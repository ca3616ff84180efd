package com.synozo.dep.digitalengagementplatform

import android.os.Looper
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.interceptor.ClientIdInterceptor
import com.synozo.dep.digitalengagementplatform.retrofit.BaseResourceApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import standin.account.AccountServer

/**
 * Starts the account stand-in server, stores its base-resource links the way login does, and
 * builds the APIs on a Retrofit set up like the app's no-auth one.
 */
class AccountServerSupport(member: AccountServer.Member = AccountServer.Member()) {
    val server = AccountServer(member).start()
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl + "/")
        .client(OkHttpClient.Builder().followRedirects(false).addInterceptor(ClientIdInterceptor()).build())
        .addConverterFactory(JacksonConverterFactory.create())
        .build()
    val links = LinksResourceProvider(RuntimeEnvironment.getApplication())

    init {
        val baseResource = runBlocking {
            retrofit.create(BaseResourceApi::class.java).fetchBaseResource(server.baseUrl + "/base-resource", "IL")
        }
        links.setLinks(baseResource.body()!!.links!!.toLinks("BASE_RESOURCE"))
    }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /** Runs the main looper until [done] holds (requests run on other threads). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
