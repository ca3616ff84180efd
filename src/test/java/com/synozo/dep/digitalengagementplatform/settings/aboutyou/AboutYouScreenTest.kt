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
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** About you from settings: the ethnicity card opens the edit screen, an answer is chosen and Save stores it on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class AboutYouScreenTest {
    private val support = AccountServerSupport().apply { signInApp() }

    @After
    fun stop() = support.server.close()

    @Test
    fun memberAnswersEthnicity() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.requireViewById<View>(R.id.about_you_button).performClick()
        val empty = settings.getString(R.string.ethnicity_empty)
        waitFor { node(settings.window.decorView, empty) != null }
        click(settings.window.decorView, empty)

        val answer = "Hispanic or Latino"
        waitFor { node(settings.window.decorView, answer) != null }
        click(settings.window.decorView, answer)
        click(settings.window.decorView, settings.getString(R.string.save))
        waitFor { support.server.member("jdoe", "ethnic") == "21352" }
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
