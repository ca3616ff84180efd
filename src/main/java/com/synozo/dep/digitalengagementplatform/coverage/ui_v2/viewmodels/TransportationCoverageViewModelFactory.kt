/*
 * Builds a TransportationCoverageViewModel for ViewModelProvider, handing it the content API,
 * links provider and dispatcher held by this factory.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.TransportationContentApi
import kotlinx.coroutines.CoroutineDispatcher

class TransportationCoverageViewModelFactory(
    val transportationContentApi: TransportationContentApi,
    val linksResourceProvider: LinksResourceProvider,
    val dispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so the unchecked cast is correct only when the provider requests
     * TransportationCoverageViewModel, and any other type fails where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TransportationCoverageViewModel(
            transportationContentApi = transportationContentApi,
            linksResourceProvider = linksResourceProvider,
            dispatcher = dispatcher,
        ) as T
    }
}
