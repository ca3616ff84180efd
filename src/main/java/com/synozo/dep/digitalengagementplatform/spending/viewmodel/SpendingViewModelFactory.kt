/*
 * Builds SpendingViewModel instances for ViewModelProvider, handing each one the same SpendingApi,
 * LinksResourceProvider and CoroutineDispatcher passed to this factory.
 */
package com.synozo.dep.digitalengagementplatform.spending.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi

import kotlinx.coroutines.CoroutineDispatcher

class SpendingViewModelFactory(
    val spendingApi: SpendingApi,
    val linksResourceProvider: LinksResourceProvider,
    val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every call returns a new SpendingViewModel, whatever modelClass is requested; the result
        // is cast unchecked to T.
        return SpendingViewModel(spendingApi, linksResourceProvider, dispatcher) as T
    }
}
