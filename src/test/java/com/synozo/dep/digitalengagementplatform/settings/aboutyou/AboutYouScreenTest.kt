package com.synozo.dep.digitalengagementplatform.settings.aboutyou

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardJobsTest
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import depserver.DepStandInServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * About you from settings (a group member, signed in to home), with the show-sogi-preferences flag
 * on: the gender identity section shows, an answer is chosen on the edit screen and Save stores it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class AboutYouScreenTest {
    private val server = DepStandInServer.start()

    @After
    fun stop() {
        System.clearProperty("dep.launchDarklyUrl")
        server.close()
    }

    @Test
    fun memberAnswersGenderIdentity() {
        server.data.setProperty("member.jdoe.flags.show-sogi-preferences", "true")
        server.data.setProperty("member.jdoe.lineOfBusiness", "GROUP")
        val home = DashboardJobsTest.signInToHome(server)
        home.binding.bottomNavView.binding.bottomNavBar.selectedItemId = R.id.action_settings
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settings.requireViewById<View>(R.id.about_you_button).performClick()
        val empty = settings.getString(R.string.gender_identity_empty)
        waitFor { node(settings.window.decorView, empty) != null }
        click(settings.window.decorView, empty)

        val answer = "Nonbinary, Genderqueer, or not exclusively female or male"
        waitFor { node(settings.window.decorView, answer) != null }
        click(settings.window.decorView, answer)
        click(settings.window.decorView, settings.getString(R.string.save))
        waitFor { server.member("jdoe", "genderidentity") == "GQ" }
    }

    /** The clickable Compose node showing [text] in the window's Compose views. */
    private fun node(view: View, text: String): SemanticsNode? {
        if (view is ViewRootForTest) {
            return generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
                .flatten().firstOrNull { n ->
                    n.config.getOrNull(SemanticsActions.OnClick) != null &&
                        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
                }
        }
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { node(g.getChildAt(it), text) } }
    }

    private fun click(view: View, text: String) {
        node(view, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Runs the main looper and Compose's frames until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(done())
    }
}
