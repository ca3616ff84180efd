/*
 * Builds MyHealthHistoryViewModel for a ViewModelProvider, passing along the API and link provider
 * the factory was constructed with; any other requested class fails with IllegalArgumentException.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.MyHealthHistoryApi

class MyHealthHistoryViewModelFactory(
    private val myHealthHistoryApi: MyHealthHistoryApi,
    private val linksResourceProvider: LinksResourceProvider
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of MyHealthHistoryViewModel, which is what
        // makes the unchecked cast to T hold.
        if (modelClass.isAssignableFrom(MyHealthHistoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MyHealthHistoryViewModel(myHealthHistoryApi, linksResourceProvider) as T
        }
        throw IllegalArgumentException("ViewModel not found")
    }
}
