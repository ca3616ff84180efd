package com.synozo.dep.digitalengagementplatform

import androidx.fragment.app.Fragment
import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService
import com.synozo.dep.digitalengagementplatform.login.model.UserAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import depserver.DepStandInServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * Starts the DEP stand-in server, points the app at it, stores its base-resource links the way
 * login does, and builds the APIs on the app's own Retrofit setups (no-auth, and the signed-in
 * one with the token interceptor). Tests using it run with application = DepApplication.
 */
class AccountServerSupport {
    val server: DepStandInServer = startServer()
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

    /**
     * Signs [user] in through the app component's own authentication service, so the component's
     * token manager (the one its screens' APIs use) holds the access token.
     */
    fun signInApp(user: String = "jdoe"): Unit = runBlocking {
        val component = app.depApplicationComponent
        val field = component.javaClass.getDeclaredField("authenticationService").apply { isAccessible = true }
        val service = (field.get(component) as javax.inject.Provider<*>).get() as AuthenticationService
        val session = service.authenticateWithDevice(user, server.member(user, "password"), "device-1") as DepResult.Success
        check(service.authenticateWithAuthToken(user, (session.data as UserAuthenticationResponse).tokenId) is DepResult.Success)
        app.setCurrentUsername(user)
    }

    /** Shows [screen] in the app's base activity (injected by the app component), as a settings screen is hosted. */
    fun <F : Fragment> show(screen: F): F = screen.also {
        val activity = Robolectric.buildActivity(DepAppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /** What the stand-in server has sent to [address] so far, one line each. */
    fun outbox(address: String): List<String> = server.data.getProperty("outbox.$address", "").lines().filter { it.isNotEmpty() }

    fun await(done: () -> Boolean) = ComposeScreen.await(done)

    companion object {
        /** Starts the stand-in server and points the app's API and base-resource hosts at it. */
        fun startServer(): DepStandInServer = DepStandInServer.start().also {
            System.setProperty("dep.apiBaseUrl", it.baseUrl())
            System.setProperty("dep.baseResourceUrl", it.baseUrl() + "/baseResources/v4")
        }
    }
}
