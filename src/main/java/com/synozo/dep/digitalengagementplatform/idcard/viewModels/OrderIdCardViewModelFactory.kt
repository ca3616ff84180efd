/*
 * Supplies OrderIdCardViewModel instances to ViewModelProvider, passing the order API and the
 * dispatcher that its submission coroutine runs on.
 */
package com.synozo.dep.digitalengagementplatform.idcard.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.idcard.apis.OrderIdCardApi

import kotlinx.coroutines.CoroutineDispatcher

class OrderIdCardViewModelFactory(
    val api: OrderIdCardApi,
    val coroutineDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the cast to T is unchecked.
        return OrderIdCardViewModel(api, coroutineDispatcher) as T
    }
}
