/*
 * Walks the coverage tab through one activity: first the plan list, then each plan's detail
 * screen. Between plans it returns to the list with the back icon or the back dispatcher.
 * BenefitsServer opens the tab, reads the visible texts and clicks by text. Every check waits for
 * a text that only the target screen shows before it reads, because loading is asynchronous. The
 * spending cache is cleared first, so a value left by another test cannot feed the details.
 */
package com.synozo.dep.digitalengagementplatform.coverage

import com.synozo.android.providerfinderil.R
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.ComposeScreen
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageActivity
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The coverage tab lists the member's plans; tapping a plan card opens its details from the
 * member data (medical with the CPW cell of a member who has one, then back and the transportation plan's ride scheduling articles and its expanded
 * details, the dental plan's members and highlights, the prescription plan's Rx numbers and copays).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class CoverageScreenTest {
    /**
     * JUnit makes a new instance for each test, so the clear runs before each test while this
     * field initializes.
     */
    private val server = BenefitsServer().also { SpendingRepository.clear() }

    @After
    fun stop() = server.close()

    @Test
    fun coverageCardsOpenThePlanDetails() {
        val activity = server.openTab(R.id.action_coverage, CoverageActivity::class.java)
        server.await { "MAPD" in server.texts(activity) }
        // The filter keeps only the four plan labels, so the assertion checks their order on
        // screen and ignores all other text.
        assertEquals(listOf("PPO", "RX", "DPPO", "MAPD"), server.texts(activity).filter { it in setOf("PPO", "RX", "DPPO", "MAPD") })

        server.click(activity, "PPO")
        server.await { "JANE DOE" in server.texts(activity) }
        val details = server.texts(activity)
        assertTrue(details.toString(), details.containsAll(listOf("JANE DOE", "AMY DOE", "Dr. ANNA SMITH", "$1,440.00 Spent", activity.getString(R.string.cpw_header))))
        // The toolbar's info and back buttons show their icons and take taps; the CPW cell opens its dialog's content.
        fun button(label: String) = ComposeScreen.nodes(activity).first {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label)
        }.also { assertTrue(it.size.width > 0 && it.size.height > 0) }
        // The action is invoked straight from the semantics node rather than through a text click,
        // since the icon has no text.
        button("Info").config[SemanticsActions.OnClick].action!!()
        server.await { activity.getString(R.string.coverage_terms) in server.texts(activity) }
        server.click(activity, "cpw_cell")
        server.await { activity.getString(R.string.cpw_more_info) in server.texts(activity) }

        // The back icon is the one whose content description is the empty string.
        button("").config[SemanticsActions.OnClick].action!!()
        server.await { "MAPD" in server.texts(activity) }
        server.click(activity, activity.getString(R.string.transportation_services_title))
        server.await { activity.getString(R.string.schedule_a_ride) in server.texts(activity) }
        val ride = server.texts(activity)
        // The string resources are formatted with the state name, so the check follows the
        // resource wording.
        assertTrue(ride.toString(), ride.containsAll(listOf("XOF987654321", "H0107", activity.getString(R.string.mapd_main_content_desc, "Illinois"),
            activity.getString(R.string.transportation_disclaimer), activity.getString(R.string.mapd_footer, "Illinois"))))
        server.click(activity, "SHOW MORE DETAILS")
        server.await { "NEED ASSISTANCE" in server.texts(activity) }
        val expanded = server.texts(activity)
        assertTrue(expanded.toString(), expanded.containsAll(listOf(activity.getString(R.string.modivcare_phone_title), "MORE INFORMATION", "SHOW LESS DETAILS")))

        // The back dispatch leaves the expanded transportation details and returns to the plan
        // list.
        activity.onBackPressedDispatcher.onBackPressed()
        server.await { "DPPO" in server.texts(activity) }
        server.click(activity, "DPPO")
        server.await { "PREVENTIVE CARE" in server.texts(activity) }
        val dental = server.texts(activity)
        // The dental plan lists only its own members, so a member shown for another plan must be
        // absent.
        assertTrue(dental.toString(), dental.containsAll(listOf(activity.getString(R.string.coverage_type_dental), "JANE DOE", "AMY DOE",
            "In-Network", "100% covered")) && "JOHN DOE" !in dental)

        activity.onBackPressedDispatcher.onBackPressed()
        server.await { "RX" in server.texts(activity) }
        server.click(activity, "RX")
        server.await { activity.getString(R.string.copay_highlights) in server.texts(activity) }
        val rx = server.texts(activity)
        // The Rx numbers and the copay rows come from the prescription plan's member data in the
        // server.
        assertTrue(rx.toString(), rx.containsAll(listOf("004336", "ADV", "Generic", "$10", "Preferred brand", "You pay 20%")))
    }
}
