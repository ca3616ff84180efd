/*
 * Opens the employee assistance screen from its home tile, using the intent that
 * DepMsgServer.openTile returns. The header and resource list are read once the server's program
 * is bound. One test follows the default program, including a tap on the counselor's number. The
 * other replaces the program's HTML content to see how a single list item fills the header
 * bullets.
 */
package com.synozo.dep.digitalengagementplatform.eap

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel.DashboardType
import com.synozo.dep.digitalengagementplatform.eap.ui.EapActivity
import com.synozo.dep.digitalengagementplatform.messages.DepMsgServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The employee assistance program, opened from its home tile, loaded from the stand-in server for member jdoe. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class EapJobTest {
    private val s = DepMsgServer()

    @After
    fun stop() = s.close()

    @Test
    fun programOfTheMembersEmployerIsShownAndItsCounselorCanBeCalled() {
        val home = s.openHome()
        // The screen is built from the intent the home tile started, so it receives whatever
        // extras the tile passes.
        val activity = Robolectric.buildActivity(EapActivity::class.java, s.openTile(home, DashboardType.EmployeeAssistance)).setup().get()
        val resources = activity.requireViewById<RecyclerView>(R.id.resource_rv)
        // Row 1 is the second resource, so waiting for it means both rows are laid out.
        s.await { resources.findViewHolderForAdapterPosition(1) != null }

        // The spinner is gone once loading has ended.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.eap_progress_spinner).visibility)
        assertEquals("Employee assistance program - Lakeside Manufacturing", activity.requireViewById<TextView>(R.id.header_title).text.toString())
        // The second bullet comes from the content's second list item.
        assertEquals("At no cost to you", activity.requireViewById<TextView>(R.id.header_bullet_point2).text.toString())
        val counseling = resources.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Call a counselor", counseling.requireViewById<TextView>(R.id.eap_phone_title).text.toString())
        val phone = counseling.requireViewById<TextView>(R.id.eap_phone_number)
        assertEquals("1-800-555-0144", phone.text.toString())
        phone.performClick()
        val call = shadowOf(activity).nextStartedActivity
        // The dial URI is compared by its trailing digits, so formatting and a leading 1 do not
        // matter.
        assertTrue(call.data!!.schemeSpecificPart.filter(Char::isDigit).endsWith("8005550144"))
        assertEquals("Get started", resources.findViewHolderForAdapterPosition(1)!!.itemView
            .requireViewById<TextView>(R.id.eap_web_link_label).text.toString())
    }

    @Test
    fun aProgramWithOneListItemShowsItAndLeavesTheSecondBulletEmpty() {
        // The content has one list item, and the data property is set before home opens so the
        // program loads with it.
        s.server.data.setProperty("app.eap.content", "<p>Free, confidential help.</p><ul><li>Available any time</li></ul>")
        val activity = Robolectric.buildActivity(EapActivity::class.java, s.openTile(s.openHome(), DashboardType.EmployeeAssistance)).setup().get()
        // Waiting on the first bullet covers the asynchronous load before both bullets are read.
        s.await { activity.requireViewById<TextView>(R.id.header_bullet_point1).text.isNotEmpty() }
        assertEquals("Available any time", activity.requireViewById<TextView>(R.id.header_bullet_point1).text.toString())
        // The missing second item leaves the second bullet empty.
        assertEquals("", activity.requireViewById<TextView>(R.id.header_bullet_point2).text.toString())
    }
}
