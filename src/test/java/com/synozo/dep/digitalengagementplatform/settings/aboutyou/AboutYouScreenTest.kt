package com.synozo.dep.digitalengagementplatform.settings.aboutyou

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.ComposeScreen
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardJobsTest
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * About you from settings (a group member, signed in to home) with the show-sogi-preferences flag on:
 * the member's race shows; ethnicity and the flag's sections (gender identity, sexual orientation, pronouns) are each answered
 * on the edit screen, Save stores the answer on the server and About you then shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class AboutYouScreenTest {
    private val server = AccountServerSupport.startServer()

    @After
    fun stop() {
        ComposeScreen.useDefaultFrames()
        DashboardJobsTest.close(server)
    }

    @Test
    fun withTheSogiFlagOnTheMemberAnswersAboutYou() {
        ComposeScreen.useTestFrames()
        server.data.setProperty("member.jdoe.flags.show-sogi-preferences", "true")
        server.data.setProperty("member.jdoe.lineOfBusiness", "GROUP")
        val home = DashboardJobsTest.signInToHome(server)
        home.binding.bottomNavView.binding.bottomNavBar.selectedItemId = R.id.action_settings
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settings.requireViewById<View>(R.id.about_you_button).performClick()

        val intro = settings.getString(R.string.race_ethnicity_body)
        // The race the server holds for the member shows on About you.
        ComposeScreen.await { intro in ComposeScreen.texts(settings) && "White" in ComposeScreen.texts(settings) }
        // section placeholder -> answer -> what the server then holds
        listOf(
            Triple(R.string.ethnicity_empty, "Hispanic or Latino", "ethnic" to "21352"),
            Triple(R.string.gender_identity_empty, "Nonbinary, Genderqueer, or not exclusively female or male", "genderidentity" to "GQ"),
            Triple(R.string.sexual_orientation_empty, "Bisexual", "sexualOrientation" to "BI"),
            Triple(R.string.pronouns_empty, "She/her/hers", "preferredPronouns" to "S"),
        ).forEach { (empty, answer, stored) ->
            val section = settings.getString(empty)
            ComposeScreen.await { section in ComposeScreen.texts(settings) }
            ComposeScreen.click(settings, section)
            ComposeScreen.await { answer in ComposeScreen.texts(settings) }
            ComposeScreen.click(settings, answer)
            // The answer is a change, so Save turns on.
            val save = settings.getString(R.string.save)
            ComposeScreen.await {
                ComposeScreen.nodes(settings).any { n ->
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == save } && SemanticsProperties.Disabled !in n.config
                }
            }
            ComposeScreen.click(settings, save)
            ComposeScreen.await { server.member("jdoe", stored.first) == stored.second }
            // Back on About you, the section shows the answer.
            ComposeScreen.await { intro in ComposeScreen.texts(settings) && answer in ComposeScreen.texts(settings) }
        }
    }
}
