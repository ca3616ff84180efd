/*
 * Loads the member's preferred contact settings from a URL taken from the links provider, and
 * sends back a paperless opt-in built from them. getPaperlessDialogFlag stores the fetched
 * settings in contactPreferences. postPaperlessPreferences reads that cached value to build its
 * request, so it should run after a successful fetch, or every text goes out as null. Both methods
 * do nothing when the link or its href is missing. The update's progress is published through
 * updatePaperlessPrefs, and all network work runs on the injected dispatcher.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences.PreferredContactInfo.PlanNotifications
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.ContactInformation
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PaperlessPreferencesViewModel(
    private val preferencesApi: PreferencesApiNew,
    private val linksResourceProvider: LinksResourceProvider,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val contactPreferencesLiveData =
        MutableLiveData<ContactPreferences.PreferredContactInfo?>()
    val contactPreferences: LiveData<ContactPreferences.PreferredContactInfo?> =
        contactPreferencesLiveData

    private val updatePaperlessPrefsLiveData = MutableLiveData<UpdatePaperlessPrefState?>()
    val updatePaperlessPrefs: LiveData<UpdatePaperlessPrefState?> = updatePaperlessPrefsLiveData

    /**
     * Each of the three sections is sent with its first argument fixed to true. Only its text is
     * copied from the last fetched preferences, and that text is null when nothing has been
     * loaded.
     */
    private fun buildContactInformation(): ContactInformation = ContactInformation(
        memberFeedback =
        PlanNotifications(
            true,
            text = contactPreferences.value?.memberFeedback?.text
        ),
        policyDocuments =
        PlanNotifications(
            true,
            text = contactPreferences.value?.policyDocuments?.text
        ),
        healthAndWellBeing =
        PlanNotifications(
            true,
            text = contactPreferences.value?.healthAndWellBeing?.text
        )
    )

    // Failures in launched coroutines are reported to analytics.
    private val coroutineContext: CoroutineContext = CoroutineExceptionHandler { _, exception ->
        Analytics.reportException("paperless_preferences_error", exception)
    } + dispatcher

    /**
     * A blank URL skips the call. Only a successful response with a body replaces the LiveData
     * value, so a failed fetch keeps whatever value was there before.
     */
    fun getPaperlessDialogFlag() {
        linksResourceProvider.getLinks().preferencesLink?.href?.let { url ->
            if (url.isNotBlank()) {
                viewModelScope.launch(coroutineContext) {
                    val resp = preferencesApi.getPreferredContactInfo(url, true)
                    if (resp.isSuccessful && resp.body() != null) {
                        // postValue is used because the coroutine may run off the main thread on
                        // the injected dispatcher.
                        contactPreferencesLiveData.postValue(
                            resp.body()!!.preferredContactInfo)
                    }
                }
            }
        }
    }

    fun postPaperlessPreferences() {
        linksResourceProvider.getLinks().preferencesLink?.href?.let { url ->
            viewModelScope.launch(coroutineContext) {
                // Loading is posted before the request so observers can show progress while the
                // call is in flight.
                updatePaperlessPrefsLiveData.postValue(UpdatePaperlessPrefState.Loading)
                val result = try {
                    preferencesApi.postPreferredContactInfo(buildContactInformation(), url)
                } catch (e: Exception) {
                    updatePaperlessPrefsLiveData.postValue(UpdatePaperlessPrefState.Initial)
                    // Rethrowing lets the exception reach the handler in coroutineContext, which
                    // reports it to analytics.
                    throw e
                }
                if (result.isSuccessful) {
                    updatePaperlessPrefsLiveData.postValue(UpdatePaperlessPrefState.Success)
                } else {
                    // A rejected response resets to Initial. An exception thrown by the call also
                    // resets to Initial and then goes to the handler.
                    updatePaperlessPrefsLiveData.postValue(UpdatePaperlessPrefState.Initial)
                }
            }
        }
    }

    /**
     * The states an update moves through: Loading, then Success or Initial. The LiveData holds
     * null until the first post.
     */
    sealed interface UpdatePaperlessPrefState {
        object Initial : UpdatePaperlessPrefState
        object Loading : UpdatePaperlessPrefState
        object Success : UpdatePaperlessPrefState
    }
}
