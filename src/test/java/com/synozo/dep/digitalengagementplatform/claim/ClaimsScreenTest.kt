package com.synozo.dep.digitalengagementplatform.claim

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.claim.ui.ClaimActivity
import depserver.BenefitsEndpoints
import depserver.DepStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 1 and 2: the claims tab lists the member's claims; status, type, provider, member and date filters narrow the list and show the filter count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class ClaimsScreenTest {
    private val server = BenefitsServer()

    @After
    fun stop() = server.close()

    private fun claimsScreen(): ClaimActivity {
        return server.openTab(R.id.action_claim, ClaimActivity::class.java)
    }

    private fun shownClaims(activity: ClaimActivity) =
        activity.findViewById<RecyclerView>(R.id.claim_list_view)?.adapter?.itemCount

    @Test
    fun claimsTabListsTheMembersClaims() {
        val activity = claimsScreen()
        server.await { shownClaims(activity) == 4 }
        assertEquals(4, shownClaims(activity))
    }

    @Test
    fun aFailedLoadIsRetriedFromTheErrorView() {
        // The claims answer breaks off once; the error view's retry then loads the list.
        server.server.route("GET", "/claims") { DepStandInServer.Answer(200, "{\"claims\": [") }
        val activity = claimsScreen()
        val error = activity.findViewById<View>(R.id.claim_summaries_error_view)!!
        server.await { error.visibility == View.VISIBLE }
        BenefitsEndpoints.register(server.server)
        error.findViewById<View>(R.id.error_retry_button)!!.performClick()
        server.await { shownClaims(activity) == 4 }
    }

    /** Ticks each of [labels] in the checkbox list [listId], once it shows. */
    private fun tick(activity: ClaimActivity, listId: Int, vararg labels: String) {
        server.await { (activity.findViewById<RecyclerView>(listId)?.childCount ?: 0) > 0 }
        val boxes = activity.findViewById<RecyclerView>(listId)!!
        val shown = (0 until boxes.childCount).map { boxes.getChildAt(it).findViewById<CheckBox>(R.id.checkbox_item)!! }
        labels.forEach { label -> shown.first { it.text == label }.performClick() }
    }

    /** Opens the filter screen, ticks [label] in the checkbox list [listId] and applies the filters. */
    private fun applyCheckboxFilter(activity: ClaimActivity, listId: Int, label: String) {
        shadowOf(activity).clickMenuItem(R.id.filter_action_item)
        tick(activity, listId, label)
        activity.findViewById<View>(R.id.apply_filter_button)!!.performClick()
    }

    /** From the filter screen, opens the provider or member screen through [header], ticks [labels] and applies them there. */
    private fun pickCustomFilters(activity: ClaimActivity, header: Int, vararg labels: String) {
        server.await { activity.findViewById<View>(header) != null }
        activity.findViewById<View>(header)!!.performClick()
        tick(activity, R.id.check_box_group_child_container, *labels)
        shadowOf(activity).clickMenuItem(R.id.apply_action_item)
    }

    @Test
    fun statusAndTypeFiltersNarrowTheListAndShowTheCount() {
        val activity = claimsScreen()
        server.await { shownClaims(activity) == 4 }
        applyCheckboxFilter(activity, R.id.claim_status_recycler_view, activity.getString(R.string.paid))
        server.await { shownClaims(activity) == 2 }
        assertEquals(2, shownClaims(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.claim_filter_count)!!.visibility)

        // The paid claims are one medical and one pharmacy claim; the kept status filter and a medical type filter leave one.
        applyCheckboxFilter(activity, R.id.claim_type_recycler_view, activity.getString(R.string.claim_type_medical))
        server.await { shownClaims(activity) == 1 }
        assertEquals(1, shownClaims(activity))

        // Reset, then two providers (a medical and a dental claim) through the provider screen.
        shadowOf(activity).clickMenuItem(R.id.filter_action_item)
        server.await { activity.findViewById<View>(R.id.apply_filter_button) != null }
        shadowOf(activity).clickMenuItem(R.id.reset_action_item)
        pickCustomFilters(activity, R.id.claim_filter_select_provider_header, "City Clinic", "Bright Smiles Dental")
        server.await { activity.findViewById<View>(R.id.apply_filter_button) != null }
        activity.findViewById<View>(R.id.apply_filter_button)!!.performClick()
        server.await { shownClaims(activity) == 2 }
        assertEquals(2, shownClaims(activity))

        // The kept providers and the member AMY DOE leave her dental claim.
        shadowOf(activity).clickMenuItem(R.id.filter_action_item)
        pickCustomFilters(activity, R.id.claim_filter_select_member_header, "AMY DOE")
        server.await { activity.findViewById<View>(R.id.apply_filter_button) != null }
        activity.findViewById<View>(R.id.apply_filter_button)!!.performClick()
        server.await { shownClaims(activity) == 1 }
        assertEquals(1, shownClaims(activity))

        // Her dental claim is not paid: the Paid status leaves none, and the "no match" view's button clears the filters.
        applyCheckboxFilter(activity, R.id.claim_status_recycler_view, activity.getString(R.string.paid))
        server.await { activity.findViewById<View>(R.id.empty_error_screen)?.visibility == View.VISIBLE }
        val clear = activity.findViewById<View>(R.id.empty_error_screen)!!.findViewById<TextView>(R.id.error_retry_button)!!
        assertEquals("Clear filters", clear.text)
        clear.performClick()
        server.await { shownClaims(activity) == 4 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_error_screen)!!.visibility)

        // Reset, then a custom range typed into the date picker of the date screen: Feb 1 - May 31, 2026 holds the March and May claims.
        shadowOf(activity).clickMenuItem(R.id.filter_action_item)
        server.await { activity.findViewById<View>(R.id.claim_filter_select_date_range_header) != null }
        shadowOf(activity).clickMenuItem(R.id.reset_action_item)
        activity.findViewById<View>(R.id.claim_filter_select_date_range_header)!!.performClick()
        server.await { activity.findViewById<View>(R.id.custom_date_range) != null }
        activity.findViewById<View>(R.id.custom_date_range)!!.performClick()
        server.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirm_button) != null }
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<TextInputLayout>(R.id.mtrl_picker_text_input_range_start)!!.editText!!.setText("02/01/2026")
        picker.findViewById<TextInputLayout>(R.id.mtrl_picker_text_input_range_end)!!.editText!!.setText("05/31/2026")
        picker.findViewById<View>(R.id.confirm_button)!!.performClick()
        assertEquals("Feb 01, 2026 - May 31, 2026", activity.findViewById<TextView>(R.id.custom_date_range)!!.text)
        shadowOf(activity).clickMenuItem(R.id.apply_action_item)
        server.await { activity.findViewById<View>(R.id.apply_filter_button) != null }
        activity.findViewById<View>(R.id.apply_filter_button)!!.performClick()
        server.await { shownClaims(activity) == 2 }
        assertEquals("2 of 4 claims", activity.findViewById<TextView>(R.id.claim_filter_count)!!.text)
    }

    @Test
    fun applyingCustomRangeWithoutPickingOneKeepsTheDateFilter() {
        val activity = claimsScreen()
        server.await { shownClaims(activity) == 4 }
        shadowOf(activity).clickMenuItem(R.id.filter_action_item)
        server.await { activity.findViewById<View>(R.id.claim_filter_select_date_range_header) != null }
        activity.findViewById<View>(R.id.claim_filter_select_date_range_header)!!.performClick()
        server.await { activity.findViewById<View>(R.id.custom_date_range) != null }
        activity.findViewById<View>(R.id.last_thirty_days)!!.performClick()
        activity.findViewById<View>(R.id.custom_date_range)!!.performClick()
        server.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.cancel_button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_button)!!.performClick()
        shadowOf(activity).clickMenuItem(R.id.apply_action_item)
        server.await { activity.findViewById<View>(R.id.apply_filter_button) != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.selected_date_range)!!.visibility)
    }
}
