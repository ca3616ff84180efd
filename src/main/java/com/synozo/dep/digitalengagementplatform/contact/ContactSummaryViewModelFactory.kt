/*
 * Supplies ContactSummaryViewModel to the ViewModelProvider, passing along the API, dispatcher and
 * feature manager it was built with.
 */
package com.synozo.dep.digitalengagementplatform.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager

import kotlinx.coroutines.CoroutineDispatcher

class ContactSummaryViewModelFactory(
    private val contactSummaryApi: ContactSummaryApi,
    private val dispatcher: CoroutineDispatcher,
    private val launchDarklyManager: LaunchDarklyManager,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(ContactSummaryViewModel::class.java)) {
            ContactSummaryViewModel(contactSummaryApi, dispatcher, launchDarklyManager) as T
        } else {
            throw IllegalArgumentException("ViewModel not found")
        }
}
