/*
 * Opens the pharmacy tools hub and waits for both of its cards. It follows the find-a-pharmacy
 * card to the search field and comes back, then follows the prescriptions card until a drug from
 * the member's history appears. Compose content fills in after setup, so every check waits through
 * ComposeScreen.await.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.ComposeScreen
import com.synozo.dep.digitalengagementplatform.DepApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pharmacy tools hub: its two cards open the pharmacy search and the prescription history. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class, qualifiers = "w400dp-h1200dp")
class PharmacyToolsJobTest {
    private val care = CareTestServer()

    @After
    fun tearDown() = care.close()

    @Test
    fun hubCardsOpenFindAPharmacyAndPrescriptionHistory() {
        val hub = Robolectric.buildActivity(PharmacyToolsActivity::class.java).setup().get()
        // Waiting on the prescriptions title first means both cards are composed before the
        // find-pharmacy title is asserted.
        ComposeScreen.await { hub.getString(R.string.prescription_history) in ComposeScreen.texts(hub) }
        assertTrue(hub.getString(R.string.find_pharmacy_title) in ComposeScreen.texts(hub))

        ComposeScreen.click(hub, "open_find_pharmacy")
        ComposeScreen.await { ComposeScreen.showsTag(hub, "SEARCH_PHARMACY") }

        // Back returns from the search to the hub, and the prescriptions card tag is awaited
        // before it is clicked.
        hub.onBackPressedDispatcher.onBackPressed()
        ComposeScreen.await { ComposeScreen.showsTag(hub, "open_prescriptions_test_tag") }
        ComposeScreen.click(hub, "open_prescriptions_test_tag")
        ComposeScreen.await { ComposeScreen.texts(hub).any { "ATORVASTATIN 20 MG" in it } }
    }
}
