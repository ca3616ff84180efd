package com.synozo.dep.digitalengagementplatform.settings

import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.common.SilentCryptographer
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences.PreferredContactInfo.LanguageEnum
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.EditContactType
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModel
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Settings preferences: contact information loads from the preferences link; a language change is
 * saved; an email change without the member's password is refused and changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class SettingsJobTest {
    private val support = AccountServerSupport().apply { signIn() }

    @After
    fun stop() = support.server.close()

    @Test
    fun contactInformationLoadsAndLanguageIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = SettingsViewModel(support.signedInApi(), support.links, SecuredPreferences(app, SilentCryptographer(app)))
        viewModel.contactInfo.observeForever {}
        viewModel.saveButtonEnabled.observeForever {}
        val saves = mutableListOf<DepResult<Unit, Unit>>()
        viewModel.postData.observeForever { saves += it }
        support.await { viewModel.contactInfo.value != null }
        val contact = (viewModel.contactInfo.value as DepResult.Success).data
        assertEquals("jane.doe@example.com", contact.email)
        assertEquals("(312) 555-0100", contact.phoneNumber)

        viewModel.setLanguage(spokenLanguage = LanguageEnum.SPANISH)
        viewModel.postLanguage()
        support.await { saves.isNotEmpty() }
        assertTrue(saves.last() is DepResult.Success)
        assertEquals("SPANISH", support.server.member("jdoe", "spokenLanguage"))

        viewModel.updateContactDetail(EditContactType.EMAIL, "jane.new@example.com")
        viewModel.postPersonalContactInfo()
        support.await { saves.size == 2 }
        assertTrue(saves.last() is DepResult.Error)
        assertEquals("jane.doe@example.com", support.server.member("jdoe", "email"))
    }
}
