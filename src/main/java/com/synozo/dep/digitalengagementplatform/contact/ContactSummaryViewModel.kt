/*
 * Loads the contact list for the Contact Us screen and exposes it as LiveData. loadContactInfo
 * launches a coroutine on the injected dispatcher and uses a feature flag to choose the endpoint.
 * A successful body goes to publishContacts, and any other result publishes a single fallback
 * technical-support contact. publishContacts drops contacts without a phone number and adds the
 * fallback when no technical-support entry is left, so every list that is published is non-empty
 * and includes such a contact.
 */
package com.synozo.dep.digitalengagementplatform.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

@DebugOpenClass
class ContactSummaryViewModel(
    private val contactSummaryApi: ContactSummaryApi,
    dispatcher: CoroutineDispatcher,
    private val launchDarklyManager: LaunchDarklyManager,
) : ViewModel() {
    /**
     * Only this view model writes the list; callers see it through the read-only data property
     * below.
     */
    private val mutableData = MutableLiveData<List<Contact>>()
    val data: LiveData<List<Contact>> = mutableData
    // Exceptions thrown while loading are swallowed.
    private val coroutineScope = dispatcher + CoroutineExceptionHandler { _: CoroutineContext, _: Throwable ->
    }

    /**
     * A new instance is built on each call. It is used both when the fetch gives no usable body
     * and when no technical-support contact with a phone number is present.
     */
    private fun buildFallbackContact(): Contact =
        Contact(
            label = ContactLabel.TECHNICAL_SUPPORT,
            type = "technical support",
            phone = Phone(number = "8005550100", tty = ""),
            operationHours = emptyList(),
        )

    /**
     * Example: for [billing with phone, technical support with empty number], only billing is kept
     * and hasTechSupport stays false, so [billing, fallback] is published; a null or empty list
     * publishes just [fallback].
     */
    private fun publishContacts(result: ContactSummaryResponse) {
        val validContacts = mutableListOf<Contact>()
        var hasTechSupport = false
        result.contacts?.forEach { contact ->
            if (!contact.phone?.number.isNullOrEmpty()) {
                // Only contacts that passed the phone check count here, so a technical-support
                // entry without a number still triggers the fallback.
                if (contact.label == ContactLabel.TECHNICAL_SUPPORT) {
                    hasTechSupport = true
                }
                validContacts.add(contact)
            }
        }

        if (result.contacts.isNullOrEmpty() || !hasTechSupport) {
            validContacts.add(buildFallbackContact())
        }

        // postValue may be called off the main thread; observers receive the list on the main
        // thread.
        mutableData.postValue(validContacts)
    }

    fun loadContactInfo(
        url: String,
        name: String?,
    ) {
        // The injected dispatcher replaces viewModelScope's main dispatcher, so results are posted
        // to the main thread. An exception during the fetch is swallowed, so nothing is published.
        viewModelScope.launch(coroutineScope) {
            val contactSummaryResponse =
                if (launchDarklyManager.isFeatureEnabled(Feature.CONTACT_US)) {
                    // With the flag on, the redirect endpoint also receives the name, and a null
                    // name is sent as an empty string.
                    contactSummaryApi.fetchContactSummaryWithRedirect(url, name.orEmpty())
                } else {
                    contactSummaryApi.fetchContactSummary(url)
                }
            // A null response, a non-successful status or a null body all leave result null, which
            // leads to the fallback-only list.
            val result = contactSummaryResponse?.takeIf { response -> response.isSuccessful }?.body()

            if (result != null) {
                publishContacts(result)
            } else {
                mutableData.postValue(listOf(buildFallbackContact()))
            }
        }
    }
}
