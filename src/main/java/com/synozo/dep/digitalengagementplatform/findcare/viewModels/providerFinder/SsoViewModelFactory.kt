/*
 * Builds ProviderFinderViewModel with the API, links provider and dispatcher held by the factory.
 * Any other requested ViewModel class throws IllegalArgumentException.
 */
package com.synozo.dep.digitalengagementplatform.findcare.viewModels.providerFinder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.findcare.api.SsoApi
import kotlinx.coroutines.CoroutineDispatcher

class SsoViewModelFactory(
    private val ssoApi: SsoApi,
    private val linksResourceProvider: LinksResourceProvider,
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of ProviderFinderViewModel, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(ProviderFinderViewModel::class.java))
            return ProviderFinderViewModel(ssoApi, linksResourceProvider, dispatcher) as T
        throw IllegalArgumentException("ViewModel not found")
    }
}
