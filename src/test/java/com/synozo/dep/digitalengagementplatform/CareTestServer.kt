package com.synozo.dep.digitalengagementplatform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.ClaimDetailsFragment
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import depserver.DepStandInServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.Date

/**
 * The care jobs' test start: the stand-in server, its base resource's `_links` stored as the app
 * stores them, and the member signed in (the component's token manager holds their access token and SSO cookie).
 */
class CareTestServer(member: String = "jdoe") : AutoCloseable {
    val app = RuntimeEnvironment.getApplication() as DepApplication
    val server: DepStandInServer = DepStandInServer.start()

    init {
        val module = DepApplicationModule(app)
        val api = DepApplicationApiModule().provideBaseResourceApi(module.provideBasicRetrofit(module.providesBuildConfigManager()))
        val links = runBlocking { api.fetchBaseResource(server.baseUrl() + "/baseResources/v4", "IL") }.body()!!.links!!
        LinksResourceProvider(app).setLinks(links.toLinks("BASE_RESOURCE"))
        val tokens = ClaimDetailsFragment().also { app.depApplicationComponent.inject(it) }.tokenManager
        tokens.accessToken = server.issueAccessToken(member)
        tokens.expirationDate = Date(System.currentTimeMillis() + 3_600_000)
        tokens.ssoCookie = server.issueAccessToken(member)
    }

    /** A view model as the app's screens get it, from the component's view-model factory. */
    inline fun <reified T : ViewModel> viewModel(): T {
        val activity = Robolectric.buildActivity(DepAppCompatActivity::class.java).create().get()
        return ViewModelProvider(activity, activity.viewModelFactory)[T::class.java]
    }

    /** Waits (up to 10 s) for [read] to give a value. */
    fun <T : Any> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            read()?.let { return it }
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        error("no value in time")
    }

    override fun close() = server.close()
}
