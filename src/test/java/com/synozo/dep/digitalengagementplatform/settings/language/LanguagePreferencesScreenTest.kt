/*
 * Opens the language preferences entry of SettingsActivity against a signed-in account server,
 * picks Spanish as the spoken language, saves, and checks what the server stores. Both tests share
 * saveSpanishAsSpokenLanguage, which returns only once the server holds SPANISH. They differ only
 * in whether a written language is on file beforehand, and each then checks that the save left the
 * written language as it found it.
 */
package com.synozo.dep.digitalengagementplatform.settings.language

import android.view.View
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivityTest
import com.synozo.dep.digitalengagementplatform.settings.language.ui.LanguagePreferencesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Language preferences from settings: the member's languages load, Spanish is chosen as spoken language, and Save stores it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class LanguagePreferencesScreenTest {
    /**
     * signInApp runs at construction, so each test starts signed in before any activity is built.
     */
    private val support = AccountServerSupport().apply { signInApp() }

    @After
    fun stop() = support.server.close()

    @Test
    fun memberChoosesSpanishAsSpokenLanguage() {
        saveSpanishAsSpokenLanguage()
        // Saving the spoken language must not touch the written one, which stays ENGLISH.
        assertEquals("ENGLISH", support.server.member("jdoe", "writtenLanguage"))
    }

    /** A member with no written language on file saves the spoken one alone. */
    @Test
    fun memberWithoutAWrittenLanguageSavesTheSpokenOneAlone() {
        // The key is removed before the screen opens, so the screen loads a member with no written
        // language.
        support.server.data.remove("member.jdoe.writtenLanguage")
        saveSpanishAsSpokenLanguage()
        // The save must not fill in a written language that was absent.
        assertNull(support.server.member("jdoe", "writtenLanguage"))
    }

    private fun saveSpanishAsSpokenLanguage() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val screen = SettingsActivityTest.openEntry<LanguagePreferencesFragment>(settings, R.id.language_preferences_button)
        // The data view turns visible only after the languages load; clicking earlier would act on
        // a form with nothing loaded.
        support.await { screen.binding.dataView.visibility == View.VISIBLE }

        screen.binding.spokenLanguageSpanish.performClick()
        screen.binding.saveLanguagesButton.performClick()
        // The save is asynchronous, so the test waits on the server's value rather than on the UI.
        support.await { support.server.member("jdoe", "spokenLanguage") == "SPANISH" }
    }
}
