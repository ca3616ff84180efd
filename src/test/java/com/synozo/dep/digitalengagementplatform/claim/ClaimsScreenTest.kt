package com.synozo.dep.digitalengagementplatform.claim

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.claim.ui.ClaimActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 1 and 2: the claims tab lists the member's claims; status and type filters narrow the list and show the filter count. */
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

    /** Opens the filter screen, ticks [label] in the checkbox list [listId] and applies the filters. */
    private fun applyCheckboxFilter(activity: ClaimActivity, listId: Int, label: String) {
        shadowOf(activity).clickMenuItem(R.id.filter_action_item)
        server.await { (activity.findViewById<RecyclerView>(listId)?.childCount ?: 0) > 0 }
        val boxes = activity.findViewById<RecyclerView>(listId)!!
        (0 until boxes.childCount).map { boxes.getChildAt(it).findViewById<CheckBox>(R.id.checkbox_item)!! }
            .first { it.text == label }.performClick()
        activity.findViewById<View>(R.id.apply_filter_button)!!.performClick()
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
    }
}
