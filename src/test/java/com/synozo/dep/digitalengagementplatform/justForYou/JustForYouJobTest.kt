/*
 * Opens Just For You through the home screen's tile on a message test server and reads the
 * screen's visible texts. After at least two texts appear, it keeps those ending in a period and
 * compares them with the two expected bodies. It then finds the single text view holding the nurse
 * body and checks its link spans and its movement method.
 */
package com.synozo.dep.digitalengagementplatform.justForYou

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel.DashboardType
import com.synozo.dep.digitalengagementplatform.justForYou.ui.JustForYouActivity
import com.synozo.dep.digitalengagementplatform.messages.DepMsgServer
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // Polls until the server's items are rendered; texts walks the whole window.
        s.await { texts(screen.window.decorView).size >= 2 }
        assertEquals(
            listOf("Flu shots are covered at no cost at in-network pharmacies.", "A nurse can help you manage a chronic condition. Meet them at www.example.com/nurses today."),
            texts(screen.window.decorView).filter { it.endsWith(".") }
        )
        // The body's HTML link stays beside its linked web address, and both can be tapped.
        val body = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "A nurse", View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
        assertEquals(
            setOf("https://www.example.com/care-team", "http://www.example.com/nurses"),
            (body.text as Spanned).getSpans(0, body.text.length, URLSpan::class.java).map { it.url }.toSet()
        )
        // Without LinkMovementMethod the spans would be drawn, but taps on them would not follow
        // the links.
        assertTrue(body.movementMethod is LinkMovementMethod)
    }
}
