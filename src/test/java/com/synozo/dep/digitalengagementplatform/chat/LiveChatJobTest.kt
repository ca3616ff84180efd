/*
 * Walks live chat through its real screens against a DepMsgServer made for each test instance.
 * Tests build ChatActivity and PostChatSurveyActivity with Robolectric, click their views, and
 * poll with s.await until asynchronous work shows up. They then check views, started intents,
 * shown dialogs or properties the server recorded. ChatActivity exposes a shared client as
 * ChatActivity.currentClient, so stop clears it before closing the server to keep one test's
 * session out of the next.
 */
package com.synozo.dep.digitalengagementplatform.chat

import android.content.DialogInterface
import android.content.Intent
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.messages.DepMsgServer
import com.salesforce.android.chat.core.model.ChatSessionState
import depserver.DepStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Live chat through its screens, from home's chat button, with the stand-in server and the live-chat
 * SDK stand-in: the pre-chat form is filled from the member's survey, the chat connects, and ending it opens the
 * post-chat survey.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class LiveChatJobTest {
    private val s = DepMsgServer()

    @After
    fun stop() {
        // The client is cleared first, while the server it talked to is still open.
        ChatActivity.clearClient()
        s.close()
    }

    @Test
    fun memberChatsWithAnAgentAndIsOfferedThePostChatSurvey() {
        val home = s.openHome()
        home.binding.liveChatFab.performClick()
        // The intent home started from the chat button is used to build the chat screen, so the
        // launch path is the app's own.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        chat.requireViewById<TextView>(R.id.continue_button).performClick()
        // The first-name field filling in shows the member's survey data has arrived in the
        // pre-chat form.
        s.await { chat.findViewById<TextView>(R.id.pre_chat_first_name)?.text?.isNotEmpty() == true }
        assertEquals("Doe", chat.requireViewById<TextView>(R.id.pre_chat_last_name).text.toString())

        chat.requireViewById<TextView>(R.id.pre_chat_patient_name).text = "Jane Doe"
        // Choosing entry 2 and a patient name completes the form; the send button's enabled state
        // is then polled rather than assumed.
        chat.requireViewById<Spinner>(R.id.pre_chat_spinner).setSelection(2)
        s.await { chat.requireViewById<TextView>(R.id.pre_chat_send_button).isEnabled }
        chat.requireViewById<TextView>(R.id.pre_chat_send_button).performClick()
        s.await { ChatActivity.currentClient?.currentSessionState == ChatSessionState.Connected }

        // Ending the session must start PostChatSurveyActivity; its SESSION_ID extra later forms
        // the chatId in the expected survey page address.
        ChatActivity.endChatSession()
        val survey = shadowOf(chat).nextStartedActivity
        assertEquals(PostChatSurveyActivity::class.java.name, survey.component!!.className)
        val postChat = Robolectric.buildActivity(PostChatSurveyActivity::class.java, survey).setup().get()
        postChat.requireViewById<TextView>(R.id.btn_start_survey).performClick()
        s.await { shadowOf(postChat).peekNextStartedActivity() != null }
        val page = shadowOf(postChat).nextStartedActivity.data.toString()
        // startsWith lets further query parameters follow; the page itself is passed as the
        // failure message.
        assertTrue(page, page.startsWith("https://survey.example/post-chat?chatId=" + survey.getStringExtra("SESSION_ID") + "&mid=MID100200300"))
    }

    @Test
    fun aFailedPostChatSurveyShowsOnlyTheErrorAndItsRetryDoesTheSame() {
        // The post-chat survey path now answers 500 with an empty body.
        s.server.route("GET", "/live-chat/post-chat-survey") { DepStandInServer.Answer(500, "") }
        val survey = Intent(RuntimeEnvironment.getApplication(), PostChatSurveyActivity::class.java).putExtra("SESSION_ID", "42")
            .putExtra("URL", s.server.baseUrl() + "/live-chat/post-chat-survey?chatId={chatId}")
        val postChat = Robolectric.buildActivity(PostChatSurveyActivity::class.java, survey).setup().get()
        postChat.requireViewById<TextView>(R.id.btn_start_survey).performClick()
        // getShownDialogs counts dismissed dialogs too, so two shown with one still showing means
        // the first has closed and only the error remains. The retry must repeat this, giving four
        // shown and one showing.
        s.await { ShadowDialog.getShownDialogs().size == 2 }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        s.await { ShadowDialog.getShownDialogs().size == 4 }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    @Test
    fun continuingAgainAfterLeavingThePreChatFormOpensItOnce() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        chat.requireViewById<TextView>(R.id.continue_button).performClick()
        s.await { chat.findViewById<TextView>(R.id.pre_chat_first_name)?.text?.isNotEmpty() == true }
        // Back leaves the pre-chat form, so the second continue would open it again.
        chat.onBackPressed()
        chat.requireViewById<TextView>(R.id.continue_button).performClick()
        // There is no state to poll for a duplicate form, so await waits one second of wall-clock
        // time before the back stack is counted.
        val settled = System.currentTimeMillis() + 1000
        s.await { System.currentTimeMillis() > settled }
        assertEquals(1, chat.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun outsideChatHoursTheClosedMessageIsShown() {
        // Chat hours are set to "00:00-00:00", so the visit falls outside them.
        s.server.data.setProperty("app.liveChat.hours", "00:00-00:00")
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        chat.requireViewById<TextView>(R.id.continue_button).performClick()
        // The server records the chat event under "chatEvents.jdoe"; the test expects the away
        // event for MemberServicesQueue.
        s.await { s.server.data.getProperty("chatEvents.jdoe") != null }
        assertEquals("MemberServicesQueue:Chat/Away", s.server.data.getProperty("chatEvents.jdoe"))
    }
}
