package com.synozo.dep.digitalengagementplatform.justForYou

import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel.DashboardType
import com.synozo.dep.digitalengagementplatform.justForYou.ui.JustForYouActivity
import com.synozo.dep.digitalengagementplatform.messages.DepMsgServer
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Just For You, opened from its home tile, lists the server's engagement opportunities. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class JustForYouJobTest {
    private val s = DepMsgServer()

    @After
    fun stop() = s.close()

    @Test
    fun theHomeTileOpensTheMembersOpportunities() {
        val home = s.openHome()
        val screen = Robolectric.buildActivity(JustForYouActivity::class.java, s.openTile(home, DashboardType.YouShouldKnow)).setup().get()
        s.await { texts(screen.window.decorView).size >= 2 }
        assertEquals(
            listOf("Flu shots are covered at no cost at in-network pharmacies.", "A nurse can help you manage a chronic condition."),
            texts(screen.window.decorView).filter { it.endsWith(".") }
        )
    }
}
