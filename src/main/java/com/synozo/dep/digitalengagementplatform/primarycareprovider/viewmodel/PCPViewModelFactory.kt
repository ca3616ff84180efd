/*
 * Supplies PCPViewModel instances to the Android ViewModel machinery. It passes along the
 * find-care API, the primary care provider API, a coroutine dispatcher and a links resource
 * provider, all received at construction.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi
import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import kotlinx.coroutines.CoroutineDispatcher

@DebugOpenClass
open class PCPViewModelFactory(
    private val findCareApi: FindCareApi,
    private val primaryCareProviderApi: PrimaryCareProviderAPI,
    private val dispatcher: CoroutineDispatcher,
    private val linksResourceProvider: LinksResourceProvider
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a new PCPViewModel from the held dependencies, cast to
     * T. It therefore fits only requests for PCPViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PCPViewModel(findCareApi, primaryCareProviderApi, dispatcher, linksResourceProvider) as T
    }
}
