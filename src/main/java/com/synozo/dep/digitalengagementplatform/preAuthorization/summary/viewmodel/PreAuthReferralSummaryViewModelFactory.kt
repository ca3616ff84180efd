/*
 * Builds PreAuthReferralSummaryViewModel instances for the lifecycle ViewModelProvider. Each one
 * receives the API, coroutine dispatcher and feature-flag manager that this factory was
 * constructed with. A request for any other class is rejected with an IllegalArgumentException.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationApi

import kotlinx.coroutines.CoroutineDispatcher

@Suppress("UNCHECKED_CAST")
class PreAuthReferralSummaryViewModelFactory(
    private val preAuthorizationApi: PreAuthorizationApi,
    val dispatcher: CoroutineDispatcher,
    private val launchDarklyManager: LaunchDarklyManager,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of the view model, and in either
        // case the unchecked cast to T holds.
        return if (modelClass.isAssignableFrom(PreAuthReferralSummaryViewModel::class.java)) {
            PreAuthReferralSummaryViewModel(preAuthorizationApi, dispatcher, launchDarklyManager) as T
        } else {
            throw IllegalArgumentException("ViewModel not found")
        }
    }
}
