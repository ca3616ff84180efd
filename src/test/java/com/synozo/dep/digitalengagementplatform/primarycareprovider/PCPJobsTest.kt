package com.synozo.dep.digitalengagementplatform.primarycareprovider

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.ComposeScreen
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.MGEligibilityFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPActivity
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPMemberFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchResultsFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPViewDetailsFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmNewPCPFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmReviewAndSubmitFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmSelectReasonFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmationFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PcpMgAddressConfirmationStep
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest
import depserver.DepStandInServer
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The member's PCP (with its NPI) on the PCP screen, then a PCP searched by name and medical
 * group number near a zip code, chosen from the results and confirmed step by step through to the
 * confirmation screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class PCPJobsTest {
    private val care = CareTestServer()

    @After
    fun tearDown() = care.close()

    @Test
    fun aPcpFoundNearAZipIsChosenAndConfirmedAndThenListedForTheMember() {
        val screen = Robolectric.buildActivity(PCPActivity::class.java).setup().get()
        fun shown() = DepStartTest.texts(screen.window.decorView)
        val pages = (screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        /** The view [id] of the step [page] once that step is shown and the view can be used. */
        fun <V : View> on(page: KClass<out Fragment>, id: Int): V {
            fun find() = pages.primaryNavigationFragment?.takeIf { page.isInstance(it) }?.view?.findViewById<V>(id)?.takeIf { it.isShown && it.isEnabled }
            ComposeScreen.await { find() != null }
            return find()!!
        }
        care.await { shown().takeIf { texts -> texts.any { "Samuel Park" in it } } }
        assertTrue(shown().toString(), shown().contains("NPI: 1234567891"))
        // In this (Illinois) app the member chooses a medical group: the notice, then the eligibility questions.
        fun ok() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        on<View>(PCPMemberFragment::class, R.id.btn_select_new_pcp).performClick()
        ok()
        on<View>(MGEligibilityFragment::class, R.id.none_apply).performClick()
        on<View>(MGEligibilityFragment::class, R.id.btn_continue).performClick()

        // Search: distance, start date from the picker, zip code, the name and medical group number typed.
        on<View>(PCPSearchFragment::class, R.id.distance_dropdown).performClick()
        ok()
        on<View>(PCPSearchFragment::class, R.id.effective_date_dropdown).performClick()
        val picker = care.await { pages.fragments.filterIsInstance<MaterialDatePicker<*>>().firstOrNull()?.dialog }
        picker.requireViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        on<EditText>(PCPSearchFragment::class, R.id.location_et).setText("60062")
        on<EditText>(PCPSearchFragment::class, R.id.provider_medical_name_et).setText("Lopez")
        on<EditText>(PCPSearchFragment::class, R.id.medical_group_number_et).setText("G-100")
        on<View>(PCPSearchFragment::class, R.id.search_btn).performClick()

        // The one result near 60062 with that name in that group (not Elena Lopez of another group, nor Samuel Park): its details, then "choose this".
        val results = on<RecyclerView>(PCPSearchResultsFragment::class, R.id.pcp_results_rv)
        care.await { results.getChildAt(0) }
        assertEquals(1, results.adapter!!.itemCount)
        assertEquals("Maria Lopez, MD", results.getChildAt(0).requireViewById<TextView>(R.id.tv_pcp_name).text.toString())
        // On a device with no map app, tapping an address (here and on the next steps) starts nothing.
        shadowOf(screen.application).checkActivities(true)
        results.getChildAt(0).requireViewById<View>(R.id.tv_pcp_address).performClick()
        results.getChildAt(0).requireViewById<View>(R.id.pcp_view_details).performClick()
        assertEquals("Maria Lopez, MD", on<TextView>(PCPViewDetailsFragment::class, R.id.tv_pcp_name).text.toString())
        on<View>(PCPViewDetailsFragment::class, R.id.btn_choose_this_pcp).performClick()

        // New PCP (for the member, by name), mailing address, reason, review and submit; each step says which it is.
        assertEquals(screen.getString(screen.pcpViewModel.labels.newConfirmationSelectionFor, "Jane Doe"),
            on<TextView>(PCPConfirmNewPCPFragment::class, R.id.tv_pcp_selection_name).text.toString())
        assertEquals(screen.getString(R.string.pcp_step_1_of_4), on<TextView>(PCPConfirmNewPCPFragment::class, R.id.tv_step_1).text.toString())
        on<View>(PCPConfirmNewPCPFragment::class, R.id.tv_pcp_address).performClick()
        on<View>(PCPConfirmNewPCPFragment::class, R.id.btn_pcp_continue).performClick()
        on<View>(PcpMgAddressConfirmationStep::class, R.id.btn_pcp_continue).performClick()
        val reasons = on<RecyclerView>(PCPConfirmSelectReasonFragment::class, R.id.rv_pcp_change_reason)
        care.await { reasons.getChildAt(0) }.performClick()
        on<View>(PCPConfirmSelectReasonFragment::class, R.id.btn_pcp_continue).performClick()
        on<View>(PCPConfirmReviewAndSubmitFragment::class, R.id.btn_pcp_continue).performClick()

        // The confirmation screen; Done goes back to the member's PCPs, now with the new one from the server.
        val done = on<View>(PCPConfirmationFragment::class, R.id.btn_done)
        assertTrue(shown().toString(), shown().contains(screen.getString(screen.pcpViewModel.labels.pcpMgUpdatedConfirmationLabel)))
        done.performClick()
        care.await { shown().takeIf { texts -> texts.any { "Maria Lopez" in it } } }
        // The new PCP's row gives its start date, in its label too.
        val date = shown().first { it.startsWith(screen.getString(R.string.label_start_date, "")) }.removePrefix(screen.getString(R.string.label_start_date, ""))
        assertTrue(shown().toString(), date.isNotEmpty() && screen.getString(R.string.label_future_pcp, date) in shown())
    }

    /** In a language the app has no texts of its own for (French), the medical group questions open in English. */
    @Test
    @Config(qualifiers = "fr")
    fun theMedicalGroupQuestionsOpenInAnotherLanguage() {
        val screen = Robolectric.buildActivity(PCPActivity::class.java).setup().get()
        care.await { DepStartTest.texts(screen.window.decorView).takeIf { texts -> texts.any { "Samuel Park" in it } } }
        screen.requireViewById<View>(R.id.btn_select_new_pcp).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        care.await { screen.findViewById<View>(R.id.none_apply)?.takeIf { it.isShown } }
    }

    /** An answer to the update that the app can't read ends the update in an error rather than loading for ever. */
    @Test
    fun anUnreadableUpdateAnswerEndsInAnError() {
        val screen = Robolectric.buildActivity(PCPActivity::class.java).setup().get()
        care.await { DepStartTest.texts(screen.window.decorView).takeIf { texts -> texts.any { "Samuel Park" in it } } }
        care.server.route("POST", "/care/pcp/update") { DepStandInServer.Answer(200, "Service busy") }
        screen.pcpViewModel.updatePCP()
        care.await { screen.pcpViewModel.updatePCPState.value as? PCPViewModel.ViewState.Error }
    }
}
