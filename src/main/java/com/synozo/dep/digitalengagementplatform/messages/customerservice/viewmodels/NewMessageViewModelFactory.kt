/*
 * Builds a NewMessageViewModel from the messages API, coverage API, links provider and dispatcher,
 * passed on in that order.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi

import kotlinx.coroutines.CoroutineDispatcher

open class NewMessageViewModelFactory(
    private val api: CustomerServiceMessagesApi,
    private val coverageApi: CoverageApi,
    private val linksResourceProvider: LinksResourceProvider,
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so the unchecked cast means this factory must only be asked for
     * NewMessageViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NewMessageViewModel(api, coverageApi, linksResourceProvider, dispatcher) as T
    }
}
