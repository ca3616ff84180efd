/*
 * Tests a pushed inbox message from end to end. A MESSAGE_RECEIVED event is dispatched with an
 * alert payload, and the test checks the notification it posts. It then stores two inbox messages
 * and feeds the notification's intent through the login helpers until the inbox opens. Each test
 * instance builds its own DepMsgServer, which sets system properties and signs the app in, and
 * stop() clears them afterwards. The messages are stored before the inbox activity is set up,
 * because its list is read right after setup.
 */
package com.synozo.dep.digitalengagementplatform.messages

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.ListView
import broadcast.EventDispatcher
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxMessageStore
import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContent
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.messages.acoustic.InboxActivity
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest
import core.EventType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A pushed inbox message. The push SDK's broadcast reaches the receiver the manifest declares, which
 * posts its notification; tapping it starts the app, whose login (member jdoe, stand-in server) opens the inbox, which
 * lists the stored message (expired ones are dropped).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class PushInboxJobTest {
    /**
     * Built in the field initializer, so the server is running and the app is signed in before the
     * test method starts.
     */
    private val s = DepMsgServer()

    @After
    fun stop() = s.close()

    @Test
    fun aPushedMessageIsNotifiedAndItsNotificationOpensTheInboxAfterLogin() {
        val app = RuntimeEnvironment.getApplication()
        EventDispatcher.dispatch(app, EventType.MESSAGE_RECEIVED, Bundle().apply {
            putString("alert", """{"subject":"Your new ID card","alert":"It is ready in the app","notification-action":{"type":"openApp"}}""")
        }, null)
        // Idling runs whatever the dispatch queued on the main thread, so the notification exists
        // before the notification manager is read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no notification or more than one was posted.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Your new ID card", shadowOf(notification).contentTitle.toString())
        // m1 expires one day (86,400,000 ms) from now and m0 expired one day ago, so only m1 is
        // expected in the final list.
        InboxMessageStore.getInstance(app).add(RichContent("m1", "Your new ID card", Date(System.currentTimeMillis() + 86_400_000)))
        InboxMessageStore.getInstance(app).add(RichContent("m0", "Last year's survey", Date(System.currentTimeMillis() - 86_400_000)))

        // The notification's content intent is unwrapped to the Intent it was built from, and that
        // Intent opens the login screen.
        val login = DepStartTest.openLoginScreen(shadowOf(notification.contentIntent).savedIntent)
        DepStartTest.signIn(login, "jdoe", s.server.member("jdoe", "password"))
        // The inbox is built from the intent the login actually started for InboxActivity, not
        // from a fresh intent.
        val inbox = Robolectric.buildActivity(InboxActivity::class.java, DepStartTest.opens(login, InboxActivity::class.java)).setup().get()
        // Takes the first child of the content root as the ListView; a different layout would fail
        // this cast.
        val list = inbox.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        assertEquals(listOf("Your new ID card"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
    }
}
