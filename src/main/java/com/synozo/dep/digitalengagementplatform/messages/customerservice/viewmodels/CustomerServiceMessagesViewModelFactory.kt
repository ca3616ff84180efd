/*
 * Builds a CustomerServiceMessagesViewModel and passes on the four constructor dependencies in the
 * same order.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils

import kotlinx.coroutines.CoroutineDispatcher

@DebugOpenClass
class CustomerServiceMessagesViewModelFactory(
    private val api: CustomerServiceMessagesApi,
    private val dispatcher: CoroutineDispatcher,
    private val linksResourceProvider: LinksResourceProvider,
    private val base64Utils: Base64Utils
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so the cast to T is unchecked. This factory must only be asked
     * for CustomerServiceMessagesViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
    CustomerServiceMessagesViewModel(api, dispatcher, linksResourceProvider, base64Utils) as T
}
