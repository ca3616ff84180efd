/*
 * Supplies IdCardViewModel instances to the lifecycle ViewModelProvider, passing in the two APIs,
 * the coroutine dispatcher and the feature-flag manager it was built with.
 */
package com.synozo.dep.digitalengagementplatform.idcard.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.idcard.apis.IdCardApi

import kotlinx.coroutines.CoroutineDispatcher

class IdCardViewModelFactory(
    private val idCardApi: IdCardApi,
    private val contactSummaryApi: ContactSummaryApi,
    val dispatcher: CoroutineDispatcher,
    private val launchDarklyManager: LaunchDarklyManager
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not consulted; the generic cast to T is unchecked, which is
        // why the warning is suppressed above.
        return IdCardViewModel(idCardApi, contactSummaryApi, dispatcher,launchDarklyManager) as T
    }
}
