package com.synozo.dep.digitalengagementplatform.pharmacy.history

import androidx.compose.ui.semantics.SemanticsActions
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.ComposeScreen
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.pharmacy.PharmacyToolsActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Prescription history per member with the detail dialog, from the pharmacy hub, answered from the member's data. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class, qualifiers = "w400dp-h1200dp")
class PrescriptionHistoryJobTest {
    private val care = CareTestServer()

    @After
    fun tearDown() = care.close()

    @Test
    fun eachMembersPrescriptionsAreListedAndOneOpensItsCostDetails() {
        val hub = Robolectric.buildActivity(PharmacyToolsActivity::class.java).setup().get()
        ComposeScreen.await { ComposeScreen.texts(hub).isNotEmpty() }
        ComposeScreen.click(hub, "open_prescriptions_test_tag")
        fun shows(text: String) = ComposeScreen.texts(hub).any { text in it }
        ComposeScreen.await { shows("AMOXICILLIN 500 MG") }
        assertTrue(shows("JANE DOE") && shows("ATORVASTATIN 20 MG") && !shows("ALBUTEROL INHALER"))

        // The picker offers the subscriber and the child; the spouse, an adult dependant, is left out.
        ComposeScreen.click(hub, "members_button_tag")
        ComposeScreen.await { shows("AMY DOE") }
        assertFalse(shows("JOHN DOE"))
        ComposeScreen.click(hub, "AMY DOE")
        // The picker's confirm button (its last action) reports the chosen member.
        ComposeScreen.nodes(hub).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        ComposeScreen.await { shows("ALBUTEROL INHALER") }
        assertFalse(shows("ATORVASTATIN 20 MG"))

        // A prescription opens its cost details: allowed 60.00 less 45.00 paid by the plan.
        ComposeScreen.click(hub, "ALBUTEROL INHALER")
        ComposeScreen.await { shows(hub.getString(R.string.prescription_details)) }
        assertTrue(shows("$15.00"))
    }
}
