package com.synozo.dep.digitalengagementplatform.contact

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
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

/** The contact us screen, loaded from the stand-in server for member jdoe. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class ContactUsJobTest {
    private val s = DepMsgServer()

    @After
    fun stop() = s.close()

    @Test
    fun theMembersNumbersAreListedAndATappedNumberIsDialed() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.contact_list_view)
        s.await { list.adapter != null && list.findViewHolderForAdapterPosition(0) != null }

        val numbers = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(R.id.contact_phone_number).text.toString()
        }
        val digits = numbers.map { it.filter(Char::isDigit) }
        assertTrue(numbers.toString(), digits.any { it.endsWith("8005550111") })
        assertTrue(numbers.toString(), digits.any { it.endsWith("8005550122") })

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.contact_phone_number)
        first.performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals(first.text.toString().filter(Char::isDigit), call.data!!.schemeSpecificPart.filter(Char::isDigit))
    }
}
