/*
 * Walks the health-history screen through its visits and test-results views for the default
 * member. It then switches to the child through the member dialog and checks that a cancelled
 * choice is not kept. Each step waits with ComposeScreen.await for text before clicking, because
 * data arrives from CareTestServer asynchronously. Test frames are switched on when the server is
 * created and default frames are restored in tearDown, so later tests are unaffected. After each
 * back press the visits title is awaited before the next click.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.ComposeScreen
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryActivity
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My health history: the providers the member saw and their test results, then another member's visits. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class, qualifiers = "w400dp-h1200dp")
class MyHealthHistoryJobTest {
    /**
     * The frame switch happens along with server creation, before any activity is built.
     */
    private val care = CareTestServer().also { ComposeScreen.useTestFrames() }

    @After
    fun tearDown() {
        // Restores default frames before the server closes, even when the test failed.
        ComposeScreen.useDefaultFrames()
        care.close()
    }

    @Test
    fun providersAndTestResultsAreShownPerMember() {
        val screen = Robolectric.buildActivity(MyHealthHistoryActivity::class.java).setup().get()
        // Matches substrings, so a name inside a longer text counts as shown.
        fun shows(text: String) = ComposeScreen.texts(screen).any { text in it }
        // The visits title is upper-cased with the default locale, while the results title below
        // uses Locale.ROOT.
        val visits = screen.getString(R.string.doctor_visits_reported_services_title).uppercase()
        ComposeScreen.await { shows(visits) && shows("JANE DOE") }

        ComposeScreen.click(screen, visits)
        ComposeScreen.await { shows("SAMUEL PARK") }
        // The default member's visits show the imaging provider but not the child's allergy
        // clinic.
        assertTrue(shows("NORTH SHORE IMAGING") && !shows("LAKESHORE"))

        screen.onBackPressedDispatcher.onBackPressed()
        ComposeScreen.await { shows(visits) }
        ComposeScreen.click(screen, screen.getString(R.string.test_results_title).uppercase(Locale.ROOT))
        ComposeScreen.await { shows("LIPID PANEL") }
        assertTrue(!shows("ALLERGEN"))

        // The child's history, chosen in the member dialog.
        screen.onBackPressedDispatcher.onBackPressed()
        ComposeScreen.await { shows(visits) }
        // Opens the member dialog by its tag rather than by text.
        ComposeScreen.click(screen, "members_button_tag")
        ComposeScreen.await { shows("AMY DOE") }
        ComposeScreen.click(screen, "AMY DOE")
        ComposeScreen.click(screen, screen.getString(R.string.ok))
        // Waiting for the dialog prompt to disappear confirms that OK closed the dialog before
        // visits is clicked.
        ComposeScreen.await { shows("AMY DOE") && !shows(screen.getString(R.string.select_a_member)) }
        ComposeScreen.click(screen, visits)
        ComposeScreen.await { shows("LAKESHORE ALLERGY CLINIC") }
        assertTrue(!shows("SAMUEL PARK"))

        // A choice cancelled in the dialog is not taken by OK when it is opened again.
        screen.onBackPressedDispatcher.onBackPressed()
        ComposeScreen.await { shows(visits) }
        val dialog = screen.getString(R.string.select_a_member)
        ComposeScreen.click(screen, "members_button_tag")
        ComposeScreen.await { shows("JANE DOE") }
        // Jane Doe is chosen and then cancelled; reopening the dialog and pressing OK must keep
        // Amy Doe, so the child's clinic shows again.
        ComposeScreen.click(screen, "JANE DOE")
        ComposeScreen.click(screen, screen.getString(R.string.cancel))
        ComposeScreen.await { !shows(dialog) }
        ComposeScreen.click(screen, "members_button_tag")
        ComposeScreen.await { shows(dialog) }
        ComposeScreen.click(screen, screen.getString(R.string.ok))
        ComposeScreen.await { !shows(dialog) }
        ComposeScreen.click(screen, visits)
        ComposeScreen.await { shows("LAKESHORE ALLERGY CLINIC") }
    }
}
