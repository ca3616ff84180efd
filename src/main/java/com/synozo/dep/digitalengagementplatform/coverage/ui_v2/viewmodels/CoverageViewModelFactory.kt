/*
 * Builds a CoverageViewModel for ViewModelProvider, passing each one the coverage and spending
 * APIs, the links resource provider and the coroutine dispatcher held by this factory.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi
import kotlinx.coroutines.CoroutineDispatcher

class CoverageViewModelFactory(
    private val coverageApi: CoverageApi,
    private val spendingApi: SpendingApi,
    private val linksResourceProvider: LinksResourceProvider,
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is never checked, so the cast holds only when the provider asks for
     * CoverageViewModel. For any other class, the erased cast passes here and fails later where
     * the caller uses the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CoverageViewModel(
            coverageApi = coverageApi,
            spendingApi = spendingApi,
            linksResourceProvider = linksResourceProvider,
            dispatcher = dispatcher
        ) as T
    }
}
