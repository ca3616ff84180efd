/*
 * Builds a PharmacySearchViewModel for ViewModelProvider, handing it the API, links provider and
 * coroutine dispatcher that were given to this factory.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass

import kotlinx.coroutines.CoroutineDispatcher

@DebugOpenClass
open class PharmacySearchViewModelFactory(
    private val api: PharmacySearchApi,
    private val linksResourceProvider: LinksResourceProvider,
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so the cast to T only succeeds when PharmacySearchViewModel or
     * one of its supertypes is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PharmacySearchViewModel(api, linksResourceProvider, dispatcher) as T
}
