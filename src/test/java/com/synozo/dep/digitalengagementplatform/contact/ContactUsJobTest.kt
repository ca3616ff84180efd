/*
 * Drives the contact-us screen from home. The settings tab is chosen, the settings screen is built
 * from the intent home fired, and its contact button fires the intent for the contact list. The
 * list is read once the server's answer has bound a first row. A tap on a number and a tap on the
 * chat card are then checked through the intents they start. Each step builds the next activity
 * from the previous activity's last started intent, so the order of taps matters.
 */
package com.synozo.dep.digitalengagementplatform.contact

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.chat.ChatActivity
import com.synozo.dep.digitalengagementplatform.messages.DepMsgServer
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Contact us (its flag on), reached from home's settings tab, loaded from the stand-in server for member jdoe. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class ContactUsJobTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop
     * closes afterwards.
     */
    private val s = DepMsgServer()

    @After
    fun stop() = s.close()

    @Test
    fun theMembersNumbersAreListedATappedNumberIsDialedAndTheChatCardStartsAChat() {
        // With the contact-us flag on, the numbers come from the contact-us link with its name as redirectUri.
        s.server.data.setProperty("member.jdoe.flags.contact-us", "true")
        val home = s.openHome()
        // Selecting the tab only records a start intent, because Robolectric does not launch it;
        // the next line builds the settings activity from that intent.
        home.binding.bottomNavView.binding.bottomNavBar.selectedItemId = R.id.action_settings
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settings.requireViewById<View>(R.id.contact_button).performClick()
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.contact_list_view)
        // The list loads asynchronously, so the test waits until an adapter exists and row 0 has a
        // view holder.
        s.await { list.adapter != null && list.findViewHolderForAdapterPosition(0) != null }

        // Only rows with a laid-out view holder can be read here; the !! fails the test if a row
        // has none.
        val numbers = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(R.id.contact_phone_number).text.toString()
        }
        // Digits are compared instead of text, so dashes or spaces do not matter, and endsWith
        // allows extra leading digits.
        val digits = numbers.map { it.filter(Char::isDigit) }
        assertTrue(numbers.toString(), digits.any { it.endsWith("8005550111") })
        assertTrue(numbers.toString(), digits.any { it.endsWith("8005550122") })

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.contact_phone_number)
        first.performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The dial URI's number must carry the same digits as the tapped row, whatever separators
        // each one uses.
        assertEquals(first.text.toString().filter(Char::isDigit), call.data!!.schemeSpecificPart.filter(Char::isDigit))

        // The member's links have live chat, so the chat card shows and starts a chat.
        val chatCard = activity.requireViewById<View>(R.id.live_chat_card_view)
        // isShown needs the card and all of its ancestors to be visible, not just the card.
        assertTrue(chatCard.isShown)
        chatCard.performClick()
        assertEquals(ChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
