/*
 * Builds a DashboardViewModel for a ViewModelProvider from the repository, spending API,
 * dispatcher, links provider and two feature managers it holds. create first checks the requested
 * class and throws IllegalArgumentException if it does not match, then passes its fields on in the
 * view model's constructor order.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager
import kotlinx.coroutines.CoroutineDispatcher

class DashboardViewModelFactory(
    private val repository: DashboardRepository,
    private val spendingApi: SpendingApi,
    private val dispatcher: CoroutineDispatcher,
    private val linkResourceProvider: LinksResourceProvider,
    private val featureManager: FeatureManager,
    private val launchDarklyManager: LaunchDarklyManager
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts DashboardViewModel and any of its supertypes, so a request for
        // ViewModel itself also passes.
        if (!modelClass.isAssignableFrom(DashboardViewModel::class.java)) {
            throw IllegalArgumentException("ViewModel not found")
        }
        // After the check above, T is DashboardViewModel or a supertype of it, so this cast holds.
        @Suppress("UNCHECKED_CAST")
        return DashboardViewModel(
            repository,
            spendingApi,
            dispatcher,
            linkResourceProvider,
            featureManager,
            launchDarklyManager
        ) as T
    }
}
