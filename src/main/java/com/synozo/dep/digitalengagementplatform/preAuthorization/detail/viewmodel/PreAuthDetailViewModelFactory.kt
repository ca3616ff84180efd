/*
 * Builds PreAuthDetailViewModel from the api and dispatcher it holds, for ViewModelProvider.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationDetailApi

import kotlinx.coroutines.CoroutineDispatcher

open class PreAuthDetailViewModelFactory(
    val api: PreAuthorizationDetailApi,
    val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is requested, a PreAuthDetailViewModel is returned and cast unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PreAuthDetailViewModel(
            preAuthorizationDetailApi = api,
            dispatcher = dispatcher
        ) as T
}
