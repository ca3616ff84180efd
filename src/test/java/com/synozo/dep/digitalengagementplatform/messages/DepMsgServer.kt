package com.synozo.dep.digitalengagementplatform.messages

import android.content.Intent
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardJobsTest
import com.synozo.dep.digitalengagementplatform.dashboard.adapter.DashboardAdapter
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel.DashboardType
import com.synozo.dep.digitalengagementplatform.justForYou.repository.JustForYouRepository
import com.synozo.dep.digitalengagementplatform.startup.StartupActivity
import depserver.DepStandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in server for the contact, messages, chat, EAP and program job tests: base resource links stored
 * by the app, and member jdoe signed in through the app component's own authentication service
 * (both done by [AccountServerSupport]).
 */
class DepMsgServer : AutoCloseable {
    private val support = AccountServerSupport()
    val server: DepStandInServer = support.server

    init {
        // The flag service and the portal host of the app's SSO links are the stand-in too.
        System.setProperty("dep.launchDarklyUrl", server.baseUrl())
        System.setProperty("dep.portalUrl", server.baseUrl())
        support.signInApp()
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun await(done: () -> Boolean) = support.await(done)

    /** The home screen after the app's start and login: the gateway loads the member's home answer (and flags), then the tiles show. */
    fun openHome(): DashboardActivity {
        // The app's start (it starts the flag client); the login it then opens is stood in for by the sign-in above.
        shadowOf(Robolectric.buildActivity(StartupActivity::class.java).setup().get()).clearNextStartedActivities()
        JustForYouRepository.clearMessages()
        return DashboardJobsTest.openHome()
    }

    /** Taps the home tile of [type] and gives the screen it starts. */
    fun openTile(home: DashboardActivity, type: DashboardType): Intent {
        val position = (home.binding.itemList.adapter as DashboardAdapter).currentList.indexOfFirst { it.type == type }
        home.binding.itemList.scrollToPosition(position)
        await { home.binding.itemList.findViewHolderForAdapterPosition(position) != null }
        home.binding.itemList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(home).nextStartedActivity
    }

    override fun close() {
        System.clearProperty("dep.launchDarklyUrl")
        System.clearProperty("dep.portalUrl")
        server.close()
    }
}
