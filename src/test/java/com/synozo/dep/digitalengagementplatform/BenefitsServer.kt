package com.synozo.dep.digitalengagementplatform

import android.app.Activity
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import depserver.DepStandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in server for the claims, coverage and spending tests: base resource links stored by
 * the app and member jdoe signed in to the app component ([AccountServerSupport]); the claims
 * portal host of the EOB download points at the server.
 */
class BenefitsServer : AutoCloseable {
    val support = AccountServerSupport()
    val server: DepStandInServer = support.server
    val base = server.baseUrl()
    val links = support.links

    init {
        ComposeScreen.useTestFrames()
        System.setProperty("dep.claimsPortalUrl", base)
        support.signIn()
        support.signInApp()
    }

    /** An API on the signed-in Retrofit setup. */
    inline fun <reified T> api(): T = support.signedInApi()

    /** Opens the home screen and taps the bottom navigation tab [tab]; returns the screen it starts. */
    fun <A : Activity> openTab(tab: Int, screen: Class<A>): A {
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        home.binding.bottomNavView.binding.bottomNavBar.selectedItemId = tab
        return Robolectric.buildActivity(screen, shadowOf(home).nextStartedActivity).setup().get()
    }

    fun await(done: () -> Boolean) = ComposeScreen.await(done)

    fun texts(activity: Activity): List<String> = ComposeScreen.texts(activity)

    fun click(activity: Activity, text: String) = ComposeScreen.click(activity, text)

    override fun close() {
        ComposeScreen.useDefaultFrames()
        server.close()
    }
}

