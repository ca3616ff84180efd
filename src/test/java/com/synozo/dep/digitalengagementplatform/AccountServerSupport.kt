package com.synozo.dep.digitalengagementplatform

import android.os.Looper
import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.login.model.UserAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import depserver.DepStandInServer
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * Starts the DEP stand-in server, points the app at it, stores its base-resource links the way
 * login does, and builds the APIs on the app's own Retrofit setups (no-auth, and the signed-in
 * one with the token interceptor). Tests using it run with application = DepApplication.
 */
class AccountServerSupport {
    val server: DepStandInServer = DepStandInServer.start().also { System.setProperty("dep.apiBaseUrl", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as DepApplication
    private val module = DepApplicationModule(app)
    val links = DepApplicationLinksModule().provideLinksResourceProvider(app)
    val tokens = TokenManager()
    val retrofit: Retrofit = module.provideNoAuthRetrofit()
    private val auth = DepApplicationServiceModule().createAuthenticationService(retrofit, links, tokens, module.providesBuildConfigManager())
    val authRetrofit: Retrofit = module.provideRetrofit(
        module.provideOkHttpClient(DepApplicationTokenManagerModule().createTokenInterceptor(tokens, auth, links), module.providesBuildConfigManager()),
        module.provideObjectMapper()
    )

    init {
        val baseResource = runBlocking {
            DepApplicationApiModule().provideBaseResourceApi(module.provideBasicRetrofit(module.providesBuildConfigManager()))
                .fetchBaseResource(server.baseUrl() + "/baseResources/v4", "IL")
        }
        links.setLinks(baseResource.body()!!.links!!.toLinks("BASE_RESOURCE"))
    }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    inline fun <reified T> signedInApi(): T = authRetrofit.create(T::class.java)

    /** Signs [user] in through the app's authentication service, so [tokens] holds the access token. */
    fun signIn(user: String = "jdoe", password: String = server.member(user, "password")): Unit = runBlocking {
        val session = auth.authenticateWithDevice(user, password, "device-1") as DepResult.Success
        check(auth.authenticateWithAuthToken(user, (session.data as UserAuthenticationResponse).tokenId) is DepResult.Success)
    }

    /** What the stand-in server has sent to [address] so far, one line each. */
    fun outbox(address: String): List<String> = server.data.getProperty("outbox.$address", "").lines().filter { it.isNotEmpty() }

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
