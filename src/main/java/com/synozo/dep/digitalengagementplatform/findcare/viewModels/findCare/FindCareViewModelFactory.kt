/*
 * Creates FindCareViewModel for a ViewModelProvider, passing it the API, dispatcher, links
 * provider and feature manager held by this factory. Asking for any class that FindCareViewModel
 * cannot be assigned to throws IllegalArgumentException.
 */
package com.synozo.dep.digitalengagementplatform.findcare.viewModels.findCare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Factory class to inject dispatcher for Find care view model
 */
class FindCareViewModelFactory(
    private val findCareApi: FindCareApi,
    val dispatcher: CoroutineDispatcher,
    private val linksResourceProvider: LinksResourceProvider,
    private val launchDarklyManager: LaunchDarklyManager
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check is true for FindCareViewModel itself or any of its supertypes, such as
        // ViewModel, so the unchecked cast to T cannot fail in those cases.
        if (modelClass.isAssignableFrom(FindCareViewModel::class.java)) {
            return FindCareViewModel(
                findCareApi,
                dispatcher,
                linksResourceProvider,
                launchDarklyManager
            ) as T
        }
        throw IllegalArgumentException("ViewModel not found")
    }
}
