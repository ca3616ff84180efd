/*
 * Runs the app's start-up, base-resource load, sign-in and token refresh against a local
 * DepStandInServer that is started before each test and closed after it. Each test builds the view
 * model, links provider, AuthenticationService and TokenManager itself from the app's module
 * classes instead of taking them from the app component. Tests that sign in call loadBaseResource
 * first, so the links provider handed to the authentication service already holds the server's
 * links. The token refresh test then sends a request through the app's token interceptor alone,
 * with no Authorization header added by the test.
 */
package com.synozo.dep.digitalengagementplatform

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.injection.ViewModelFactory
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService
import com.synozo.dep.digitalengagementplatform.login.LoginError
import com.synozo.dep.digitalengagementplatform.login.LoginViewModel
import com.synozo.dep.digitalengagementplatform.login.model.UserAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import depserver.DepStandInServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** DEP start, base resource, login and token refresh against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class DepCoreJobsTest {
    /**
     * All three are set in setUp before each test, so any test body can use them.
     */
    private lateinit var server: DepStandInServer
    private lateinit var app: DepApplication
    private lateinit var module: DepApplicationModule

    @Before
    fun setUp() {
        // Started before anything else because startServer also sets the system properties that
        // point the app's API and base-resource hosts at this server.
        server = AccountServerSupport.startServer()
        app = RuntimeEnvironment.getApplication() as DepApplication
        module = DepApplicationModule(app)
    }

    /**
     * JUnit runs this even when a test fails, so no server is left running into the next test.
     */
    @After
    fun tearDown() = server.close()

    /**
     * Each call builds a new provider over the same app, so links stored through one provider are
     * read back through another, as the base-resource test expects.
     */
    private fun links() = DepApplicationLinksModule().provideLinksResourceProvider(app)

    /**
     * Builds a LoginViewModel from the module's own providers and asks it for the base resource,
     * then runs the main looper through ComposeScreen.await until a result arrives (at most 20 s,
     * else "timed out"). It returns the Success or Failure value as it stands.
     */
    private fun loadBaseResource(): LoginViewModel.BaseResourceResult {
        val api = DepApplicationApiModule().provideBaseResourceApi(module.provideBasicRetrofit(module.providesBuildConfigManager()))
        val viewModel = LoginViewModel(api, links(), authService(TokenManager()), module.provideSecuredPreferences(app, module.provideSilentCryptographer(app)), DepApplicationApiModule().provideDeviceRegistrationApi(module.provideNoAuthRetrofit()))
        viewModel.getBaseResource()
        ComposeScreen.await { viewModel.baseResourceResult.value != null }
        return viewModel.baseResourceResult.value!!
    }

    /**
     * Built on the no-auth Retrofit, because both sign-in calls happen before the service has any
     * access token.
     */
    private fun authService(tokenManager: TokenManager): AuthenticationService =
        DepApplicationServiceModule().createAuthenticationService(module.provideNoAuthRetrofit(), links(), tokenManager, module.providesBuildConfigManager())

    /** jdoe's two sign-in steps: password (with this device), then the token exchange. */
    private suspend fun signIn(service: AuthenticationService) = service.authenticateWithAuthToken(
        "jdoe", ((service.authenticateWithDevice("jdoe", "Sunny-Day-42", "device-1") as DepResult.Success).data as UserAuthenticationResponse).tokenId
    )

    /**
     * Checks that the app registers itself as the instance and that creating the base activity
     * fills its injected view-model factory and links provider.
     */
    @Test
    fun appStartsAndInjectsTheBaseActivity() {
        assertEquals(app, DepApplication.getInstance())
        val activity = Robolectric.buildActivity(DepAppCompatActivity::class.java).create().get()
        assertTrue(activity.viewModelFactory is ViewModelFactory)
        assertNotNull(activity.linksResourceProvider)
    }

    /**
     * The first load succeeds and stores the server's home link as base URL plus "/home".
     */
    @Test
    fun baseResourceStoresServerLinksAndUpdateRequiredIsReported() {
        assertEquals(LoginViewModel.BaseResourceResult.Success, loadBaseResource())
        assertEquals(server.baseUrl() + "/home", links().getLinks().homeLink?.href)

        // The server's minimum version is raised to 99.0, so the next load has to come back as a
        // Failure whose error type mentions UPDATE_REQUIRED; the cast fails the test if it does
        // not.
        server.data.setProperty("app.minimumVersion", "99.0")
        val failure = loadBaseResource() as LoginViewModel.BaseResourceResult.Failure
        assertTrue(failure.apiError.type!!.contains("UPDATE_REQUIRED"))
    }

    @Test
    fun loginStoresTokensAndWrongPasswordIsInvalidCredentials() = runBlocking {
        loadBaseResource()
        val tokens = TokenManager()
        val service = authService(tokens)

        // A wrong password must give DepResult.Error carrying INVALID_CREDENTIALS, not a thrown
        // exception; the cast fails the test otherwise.
        val wrong = service.authenticateWithDevice("jdoe", "wrong", "device-1") as DepResult.Error
        assertEquals(LoginError.INVALID_CREDENTIALS, wrong.error)

        assertTrue(signIn(service) is DepResult.Success)
        assertNotNull(tokens.accessToken)

        // A plain OkHttp client with the bearer header set by hand shows that the stored access
        // token alone is enough for the home link, without the app's interceptor.
        val home = OkHttpClient().newCall(Request.Builder().url(links().getLinks().homeLink!!.href!!)
            .header("Authorization", "Bearer ${tokens.accessToken}").build()).execute()
        assertTrue(home.body!!.string().contains("MID100200300"))
    }

    @Test
    fun expiredAccessTokenIsRefreshedBeforeTheNextCall() = runBlocking {
        loadBaseResource()
        val tokens = TokenManager()
        val service = authService(tokens)
        signIn(service)
        val expired = tokens.accessToken
        // Only the expiry date is moved, to one second in the past; the access token itself is
        // kept so the test can tell whether it was replaced.
        tokens.expirationDate = Date(System.currentTimeMillis() - 1000)

        // The client has only the app's token interceptor. The test passes only if that
        // interceptor sees the expiry, refreshes through the service and attaches the new token
        // itself.
        val client = OkHttpClient.Builder().addInterceptor(DepApplicationTokenManagerModule().createTokenInterceptor(tokens, service, links())).build()
        val home = client.newCall(Request.Builder().url(links().getLinks().homeLink!!.href!!).build()).execute()

        // The token must have changed and the request must succeed, which shows the refresh
        // happened before the call and not after a 401.
        assertNotEquals(expired, tokens.accessToken)
        assertEquals(200, home.code)
    }
}
