/*
 * ViewModelProvider factory that builds a PrescriptionHistoryViewModel from the API, links
 * provider and dispatcher it holds, whatever class is requested.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import kotlinx.coroutines.CoroutineDispatcher

@DebugOpenClass
open class PrescriptionHistoryViewModelFactory(
    private val api: PrescriptionHistoryApi,
    private val linksResourceProvider: LinksResourceProvider,
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so asking for any other ViewModel type fails only where the
        // result is used.
        return PrescriptionHistoryViewModel(api, linksResourceProvider, dispatcher) as T
    }
}
