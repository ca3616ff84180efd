/*
 * Tests customer-service messages end to end: screens built with Robolectric, a message test
 * server for one member, and the screen's view model read directly. open() goes through home's
 * messages button. show() builds a fresh screen whose view model loads again from the server,
 * which is how the tests see server-side changes such as deletes and read state. shown() resolves
 * the nav host's current fragment, so tests can wait for the detail, new-message and search
 * destinations. Lists are read through bound view holders after waiting for layout. A small
 * downloads provider and a registered output stream capture what an opened attachment writes.
 */
package com.synozo.dep.digitalengagementplatform.messages

import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.DetailRecyclerViewItem
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.NewMessage
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceCreateNewMessageFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessageDetailFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessagesActivity
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessagesSearchFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Customer-service messages through their screens, answered by the stand-in server for member jdoe. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class CustomerServiceMessagesJobTest {
    /**
     * Started for each test instance and closed after each test.
     */
    private val s = DepMsgServer()

    @After
    fun stop() = s.close()

    /** The messages screen as the member opens it: home's messages button. */
    private fun open(): Pair<CustomerServiceMessagesActivity, CustomerServiceMessagesViewModel> {
        val home = s.openHome()
        home.binding.messagesButton.performClick()
        // The intent home queued carries whatever extras a member's tap would.
        return show(shadowOf(home).nextStartedActivity)
    }

    /** A messages screen opened anew, which lists what the server now holds. */
    private fun show(intent: Intent? = null): Pair<CustomerServiceMessagesActivity, CustomerServiceMessagesViewModel> {
        // When intent is null, the screen starts with no extras.
        val activity = Robolectric.buildActivity(CustomerServiceMessagesActivity::class.java, intent).setup().get()
        // Returns the view model held in this activity's store for this class, creating it if none
        // exists there yet.
        val viewModel = ViewModelProvider(activity)[CustomerServiceMessagesViewModel::class.java]
        // observeForever keeps sentMessages active without a lifecycle owner. The empty observer
        // is never removed.
        viewModel.sentMessages.observeForever {}
        // The screen counts as ready once the inbox has any value, even an empty list.
        s.await { viewModel.inboxMessages.value != null }
        return activity to viewModel
    }

    private fun CustomerServiceMessagesActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.customer_service_messages_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun inboxListsOpensAndDeletesAMessage() {
        val (activity, viewModel) = open()
        val list = activity.requireViewById<RecyclerView>(R.id.messages_recycler_view)
        // The inbox is listed in the server's order, and the sent list starts with a single
        // message.
        assertEquals(listOf("Flu shots are covered", "Your October claim", "Care program follow-up"), subjects(list, 3))
        assertEquals(listOf("M-1003"), viewModel.sentMessages.value!!.map { it.msgId })
        // Position 1 is the October claim message.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        s.await { activity.shown() is CustomerServiceMessageDetailFragment }
        // Waits for the reply chain, so the detail rows read below exist.
        s.await { viewModel.selectedMessage.value?.replyChainMessages?.isNotEmpty() == true }

        // The opened message's options button, then delete, then the dialog's confirming button.
        val rows = activity.shown().view!!.requireViewById<RecyclerView>(R.id.detail_recycler_view)
        // The expanded message's position is looked up in the adapter's current list instead of
        // being assumed.
        val at = (rows.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.indexOfFirst { it is DetailRecyclerViewItem.ExpandedMessage }
        s.await { rows.findViewHolderForAdapterPosition(at) != null }
        // The opened message names its receiver.
        val opened = (rows.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList[at] as DetailRecyclerViewItem.ExpandedMessage
        // receiver is a string resource id, so the expected text is built with getString.
        assertEquals("To: " + activity.getString(opened.receiver), rows.findViewHolderForAdapterPosition(at)!!.itemView.requireViewById<TextView>(R.id.receiver).text.toString())
        rows.findViewHolderForAdapterPosition(at)!!.itemView.requireViewById<View>(R.id.messageOptions).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.options_delete, 0)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Leaving the detail screen is the sign that the delete has finished on the screen side.
        s.await { activity.shown() !is CustomerServiceMessageDetailFragment }

        // Opened again, the list comes from the server: the claim message is gone and the rest kept their state.
        val (_, again) = show()
        assertEquals(listOf("M-1002", "M-1004"), again.inboxMessages.value!!.map { it.msgId })
        // filterUnread narrows the view model's inbox in place to the unread messages, which here
        // is M-1004 alone.
        again.filterUnread()
        assertEquals(listOf("M-1004"), again.inboxMessages.value!!.map { it.msgId })
    }

    @Test
    fun aNewMessageIsSentToTheServerAndListedInSent() {
        val (activity, viewModel) = open()
        activity.requireViewById<View>(R.id.new_message_fab).performClick()
        s.await { activity.shown() is CustomerServiceCreateNewMessageFragment }
        val form = activity.shown().view!!
        // Waits until the category adapter holds all five entries, since the categories arrive
        // after the form opens.
        s.await { (form.requireViewById<android.widget.AutoCompleteTextView>(R.id.new_message_dropdown).adapter?.count ?: 0) == 5 }
        val categories = form.requireViewById<android.widget.AutoCompleteTextView>(R.id.new_message_dropdown)
        // Calls the dropdown's item listener directly with position 2 and id 2. A throwaway
        // ListView sharing the adapter serves as the AdapterView argument. Position 2 is the
        // Billing category checked below.
        categories.onItemClickListener!!.onItemClick(android.widget.ListView(activity).apply { adapter = categories.adapter }, null, 2, 2)
        form.requireViewById<TextView>(R.id.new_message_subject_input).text = "Premium question"
        form.requireViewById<TextView>(R.id.message_body).text = "Why did my premium change in November?"
        // Sends through the toolbar action, as a tap on that menu item would.
        form.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.send_message_action, 0)

        // The sent list grows from one message to two once the server has taken the new message.
        s.await { viewModel.sentMessages.value?.size == 2 }
        // The new message is the one that is not the single message sent before.
        val sent = viewModel.sentMessages.value!!.first { it.msgId != "M-1003" }
        assertEquals("Premium question", sent.msgSubjectLine)
        assertEquals("Billing", sent.msgSubject)
        assertEquals("Why did my premium change in November?", sent.msgBody)
        // Written as JSON, a quote and a line break stay inside their own field.
        val json = JSONObject(NewMessage(msgSubjectLine = "\"Premium\" question", msgBody = "Why?\nThanks").toString())
        assertEquals("\"Premium\" question", json.getString("msgSubjectLine"))
        assertEquals("Why?\nThanks", json.getString("msgBody"))
    }

    private fun subjects(list: RecyclerView, count: Int): List<String> {
        // A list that grows after its first layout is laid out again at the next frame.
        s.await { list.adapter?.itemCount == count && list.findViewHolderForAdapterPosition(count - 1) != null }
        // Reads each row's subject in adapter order.
        return (0 until count).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(R.id.message_subject).text.toString()
        }
    }

    /** The inbox's unread messages as the server holds them, read by a newly opened screen. */
    private fun unreadOnServer(): List<String> {
        // Each call builds a new screen, so every poll inside s.await reads the server again.
        val (_, viewModel) = show()
        viewModel.filterUnread()
        return viewModel.inboxMessages.value!!.map { it.msgId }
    }

    /** Opens the search screen from the toolbar and types [text]; gives the search view. */
    private fun search(activity: CustomerServiceMessagesActivity, text: String): View {
        // Taps the toolbar's search item through the activity's menu.
        shadowOf(activity).clickMenuItem(R.id.search_action_item)
        s.await { activity.shown() is CustomerServiceMessagesSearchFragment }
        val search = activity.shown().view!!
        search.requireViewById<EditText>(R.id.search_input).setText(text)
        return search
    }

    @Test
    fun searchListsTheMessagesMatchingTheTypedTextOrHavingAttachments() {
        val (activity, viewModel) = open()
        // The search is done on the typed text alone, with no submit.
        val search = search(activity, "claim")
        s.await { search.findViewById<RecyclerView>(R.id.messages_recycler_view)?.adapter != null }
        val inbox = search.requireViewById<RecyclerView>(R.id.messages_recycler_view)
        // Only one inbox message matches "claim", and the sent list is unchanged.
        assertEquals(listOf("Your October claim"), subjects(inbox, 1))
        assertEquals(listOf("M-1003"), viewModel.sentMessages.value!!.map { it.msgId })
        // The recommended searches make way for the results, and come back when the search is cleared.
        val recommended = search.requireViewById<View>(R.id.unread_filter)
        // The recommended filters stay hidden while results are shown.
        assertFalse(recommended.isShown)

        search.requireViewById<View>(R.id.clear_text_btn).performClick()
        assertTrue(recommended.isShown)
        // The attachments filter lists the two messages that have files, in inbox order.
        search.requireViewById<View>(R.id.attachments_filter).performClick()
        assertEquals(listOf("Your October claim", "Care program follow-up"), subjects(inbox, 2))
    }

    @Test
    fun aSearchWithoutMatchesShowsTheNoResultsViewAlone() {
        val search = search(open().first, "premiums")
        // The no-results view and the empty-inbox view are separate views; only the first may
        // show.
        s.await { search.findViewById<View>(R.id.no_search_results_view)?.isShown == true }
        assertFalse(search.requireViewById<View>(R.id.empty_message_view).isShown)
    }

    @Test
    fun anOpenedMessageIsReadOnTheServerIsMarkedUnreadAgainAndItsAttachmentOpens() {
        // Registers the downloads provider under the media authority, so inserts into the
        // downloads table reach it.
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        val (activity, _) = open()
        val saved = ByteArrayOutputStream()
        // Anything written to this URI goes into saved. It is the same URI that Downloads.insert
        // returns for this file name.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "CarePlan.pdf"), saved)
        val list = activity.requireViewById<RecyclerView>(R.id.messages_recycler_view)
        s.await { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // "Care program follow-up", unread, two files
        s.await { activity.shown() is CustomerServiceMessageDetailFragment }
        // Opening the message marks it read on the server, which leaves M-1001 as the only unread
        // message.
        s.await { unreadOnServer() == listOf("M-1001") }

        val rows = activity.shown().view!!.requireViewById<RecyclerView>(R.id.detail_recycler_view)
        s.await { rows.findViewHolderForAdapterPosition(1) != null }
        // The options menu on row 1 marks the message unread; row 0 is read below for its
        // attachments.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.messageOptions).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.options_mark_unread, 0)
        // The server then lists M-1004 as unread again, after M-1001.
        s.await { unreadOnServer() == listOf("M-1001", "M-1004") }

        val files = rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<RecyclerView>(R.id.all_attachments_recycler_view)
        assertEquals(listOf("CarePlan.pdf", "Checklist.pdf"), (0 until files.adapter!!.itemCount).map {
            files.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(R.id.attachment_title).text.toString()
        })
        files.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.attachment_title).performClick()
        // Opening an attachment saves it and then starts a view intent; the test waits for that
        // intent.
        s.await { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        // The view intent points at the URI the downloads provider returned when the file was
        // inserted.
        assertEquals(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "CarePlan.pdf"), shadowOf(activity).nextStartedActivity.data)
        // The written bytes are decoded as UTF-8: the file name, the subject and the body, joined
        // by newlines.
        assertEquals("CarePlan.pdf\nCare program follow-up\nA nurse will call you about your care plan.", saved.toString(Charsets.UTF_8))
    }

    /** The device's downloads store, which Robolectric lacks: an inserted download is named by its file name. */
    class Downloads : ContentProvider() {
        override fun onCreate() = true
        /**
         * Appends the inserted DISPLAY_NAME to the table URI, and values!! throws if an insert
         * passes no values.
         */
        override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        /**
         * query and getType give null, and update and delete report zero rows changed.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
        override fun getType(uri: Uri) = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    }
}
