package com.synozo.dep.digitalengagementplatform.messages

import android.os.Looper
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule
import com.synozo.dep.digitalengagementplatform.DepApplicationLinksModule
import com.synozo.dep.digitalengagementplatform.DepApplicationModule
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService
import com.synozo.dep.digitalengagementplatform.login.model.UserAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import depserver.DepStandInServer
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in server for the contact, messages, chat and EAP job tests: base resource links stored
 * by the app, and member jdoe signed in through the app component's own authentication service.
 */
class DepMsgServer : AutoCloseable {
    val server: DepStandInServer = DepStandInServer.start()
    val app = RuntimeEnvironment.getApplication() as DepApplication

    init {
        System.setProperty("dep.apiBaseUrl", server.baseUrl())
        System.setProperty("dep.baseResourceUrl", server.baseUrl() + "/baseResources/v4")
        val module = DepApplicationModule(app)
        val api = DepApplicationApiModule().provideBaseResourceApi(module.provideBasicRetrofit(module.providesBuildConfigManager()))
        val links = DepApplicationLinksModule().provideLinksResourceProvider(app)
        runBlocking {
            api.fetchBaseResource(server.baseUrl() + "/baseResources/v4", "IL").body()!!.links!!.toLinks("BASE_RESOURCE").let(links::setLinks)
        }
        val component = app.depApplicationComponent
        val field = component.javaClass.getDeclaredField("authenticationService").apply { isAccessible = true }
        val service = (field.get(component) as Provider<*>).get() as AuthenticationService
        runBlocking {
            val signedIn = service.authenticateWithDevice("jdoe", "Sunny-Day-42", "device-1") as DepResult.Success
            service.authenticateWithAuthToken("jdoe", (signedIn.data as UserAuthenticationResponse).tokenId)
        }
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        check(done()) { "timed out" }
    }

    override fun close() = server.close()
}
