/*
 * Opens the pre-authorization screen, checks the first summary row and opens its detail. It then
 * goes back, switches the pager to the referral page and opens the first referral's detail. Each
 * care.await takes a lambda that returns a view or null, and the test continues with the view it
 * returns, so every wait is also the lookup. Detail and list share view ids such as
 * request_id_value, so each wait adds a condition that shows which screen is displayed.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pre-authorization and referral lists and their details, answered from the member's authorizations. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class PreAuthReferralJobTest {
    private val care = CareTestServer()

    @After
    fun tearDown() = care.close()

    @Test
    fun preAuthorizationsAreListedAndOneOpensItsDetail() {
        val activity = Robolectric.buildActivity(PreAuthReferralActivity::class.java).setup().get()
        // Waits until the recycler has laid out at least one row.
        val list = care.await { activity.findViewById<RecyclerView>(R.id.pre_auth_summary_recycler_view)?.takeIf { it.childCount > 0 } }
        val first = list.getChildAt(0)
        // The first row is request A-1001 for the subscriber.
        assertEquals("A-1001", first.requireViewById<TextView>(R.id.request_id_value).text)
        assertEquals("JANE DOE", first.requireViewById<TextView>(R.id.member_value).text)

        first.requireViewById<View>(R.id.view_details_label).performClick()
        // request_id_value also appears in list rows, so the wait also requires
        // treatment_setting_value to be present and the id text to be filled.
        val requestId = care.await { activity.findViewById<TextView>(R.id.request_id_value)?.takeIf { activity.findViewById<View>(R.id.treatment_setting_value) != null && it.text.isNotEmpty() } }
        assertEquals("A-1001", requestId.text)
        // takeIf(isShown) yields null for a hidden label, so the assertion fails on a hidden label
        // instead of passing on its text.
        assertEquals(activity.getString(R.string.pre_auth_request_id), activity.requireViewById<TextView>(R.id.pre_auth_request_id_label).takeIf { it.isShown }?.text?.toString())
        assertEquals("OUTPATIENT", activity.requireViewById<TextView>(R.id.treatment_setting_value).text)
        // A later attending entry without a name leaves the named one shown.
        assertEquals("SAMUEL PARK", activity.requireViewById<TextView>(R.id.requesting_provider_value).text)

        // Back to the lists: the partially approved referral's detail shows that status, overall and on its service line.
        activity.onBackPressedDispatcher.onBackPressed()
        // After back, the pager is awaited until its adapter is set.
        val pager = care.await { activity.findViewById<ViewPager>(R.id.pre_auth_view_pager)?.takeIf { it.adapter != null } }
        // The referral page is found by its title rather than a fixed index; first() throws if no
        // page has that title.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == activity.getString(R.string.referral_title) }
        val referrals = care.await { activity.findViewById<RecyclerView>(R.id.referral_summary_recycler_view)?.takeIf { it.childCount > 0 } }
        referrals.getChildAt(0).requireViewById<View>(R.id.view_details_label).performClick()
        // getChildAt returns null until the first service line is laid out, so the wait returns
        // that row.
        val line = care.await { activity.findViewById<RecyclerView>(R.id.services_recycler_view)?.getChildAt(0) }
        assertEquals("R-2001", activity.requireViewById<TextView>(R.id.request_id_value).text)
        // Both the overall status and the service line's status read the partially approved
        // string.
        assertEquals(activity.getString(R.string.partially_approved), activity.requireViewById<TextView>(R.id.overall_status_value).text)
        assertEquals(activity.getString(R.string.partially_approved), line.requireViewById<TextView>(R.id.service_request_status_value).text)
    }
}
