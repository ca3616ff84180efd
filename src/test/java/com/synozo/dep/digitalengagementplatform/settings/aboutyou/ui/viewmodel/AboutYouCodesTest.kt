/*
 * Tests AboutYouViewModel's code selection and its load and save error states without a server.
 * The default api is a proxy that throws on any call. The third test overrides just the two
 * preference calls with an object that delegates the rest to that proxy: one counts loads and
 * returns no contact info, the other throws IOException. Dispatchers.Unconfined lets each call
 * finish before the next assertion. The links provider gets a "preferences" link so the view model
 * has a URL to request.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.network.LinkObject
import com.synozo.dep.digitalengagementplatform.network.Links
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYouType
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.toAboutYouDetail
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesPostResponseNew
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferredPronounsDetailDTO
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.ContactInformation
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/** Race allows several codes, the other types one; "ASKU" (chose not to answer) stands alone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutYouCodesTest {
    /**
     * Any call on this proxy throws, so the selection tests fail if they reach the network.
     */
    private val api = Proxy.newProxyInstance(PreferencesApiNew::class.java.classLoader, arrayOf(PreferencesApiNew::class.java)) { _, _, _ -> error("no call expected") } as PreferencesApiNew
    private val viewModel = AboutYouViewModel(api, LinksResourceProvider(RuntimeEnvironment.getApplication()), Dispatchers.Unconfined)

    @Test
    fun raceIsMultipleChoiceAndAskuIsExclusive() {
        // startEdit picks the type whose selection rules the later toggleCode calls follow.
        viewModel.startEdit(AboutYouType.RACE)
        viewModel.toggleCode("2106-3")
        viewModel.toggleCode("2028-9")
        assertEquals(setOf("2106-3", "2028-9"), viewModel.codes.value.newCodes)
        // Toggling a chosen code again removes it.
        viewModel.toggleCode("2106-3")
        assertEquals(setOf("2028-9"), viewModel.codes.value.newCodes)
        viewModel.toggleCode("ASKU")
        // Choosing ASKU clears every other code.
        assertEquals(setOf("ASKU"), viewModel.codes.value.newCodes)
        viewModel.toggleCode("2028-9")
        // Choosing any other code clears ASKU.
        assertEquals(setOf("2028-9"), viewModel.codes.value.newCodes)

        viewModel.startEdit(AboutYouType.PRONOUNS)
        viewModel.toggleCode("LA29518-0")
        viewModel.toggleCode("LA29519-8")
        // For single-choice types a new code replaces the old one.
        assertEquals(setOf("LA29519-8"), viewModel.codes.value.newCodes)
    }

    /** Pronoun codes the server sends without a description show the app's own labels. */
    @Test
    fun pronounCodesWithoutDescriptionShowTheirLabels() {
        // Each code is built with a null description; mapping to the detail fills in
        // "They/them/theirs" for "T" and "Other" for "OTH".
        assertEquals(listOf("They/them/theirs", "Other"), listOf("T", "OTH").map { PreferredPronounsDetailDTO(it, null).toAboutYouDetail().description })
    }

    /** Preferences without contact info end in Error and are fetched again; a save that fails on the network ends in PostError. */
    @Test
    fun loadWithoutContactInfoIsErrorAndOfflineSaveIsPostError() {
        var loads = 0
        // Delegation with by forwards every other method to the throwing proxy, so only these two
        // overrides may run.
        val offline = object : PreferencesApiNew by api {
            override suspend fun getPreferredContactInfo(preferredContactInfoUrl: String, inquirePaperless: Boolean) =
                Response.success(ContactPreferences(null)).also { loads++ }
            override suspend fun postPreferredContactInfo(requestBody: ContactInformation, preferredContactInfoUrl: String): Response<PreferencesPostResponseNew> =
                throw IOException("offline")
        }
        val links = LinksResourceProvider(RuntimeEnvironment.getApplication())
        links.setLinks(Links(setOf(LinkObject("preferences", Link("http://127.0.0.1/preferences", null)))))
        val model = AboutYouViewModel(offline, links, Dispatchers.Unconfined)
        model.loadAboutYouData()
        assertEquals(AboutYouViewModel.AboutYouState.Error, model.aboutYouStateFlow.value)
        model.loadAboutYouData()
        // Two loads reached the api, so an Error result doesn't stop a later load from fetching
        // again.
        assertEquals(2, loads)

        model.startEdit(AboutYouType.PRONOUNS)
        // Submitting with the offline api ends in PostError; the IOException is not thrown out of
        // submitEdit.
        model.submitEdit()
        assertEquals(AboutYouViewModel.AboutYouState.PostError, model.aboutYouEditStateFlow.value)
    }
}
