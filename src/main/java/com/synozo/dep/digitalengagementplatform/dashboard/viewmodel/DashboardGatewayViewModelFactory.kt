/*
 * Builds a DashboardGatewayViewModel for a ViewModelProvider from the links provider, repository,
 * dispatcher, feature manager and message API it holds. create does not check modelClass and
 * returns the gateway view model cast to whatever type was requested.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi
import kotlinx.coroutines.CoroutineDispatcher

class DashboardGatewayViewModelFactory(
    private val linksResourceProvider: LinksResourceProvider,
    private val repository: DashboardRepository,
    private val dispatcher: CoroutineDispatcher,
    private val launchDarklyManager: LaunchDarklyManager,
    private val justForYouApi: JustForYouApi
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The view model takes the repository before the links provider, the reverse of this
        // factory's constructor order.
        @Suppress("UNCHECKED_CAST")
        return DashboardGatewayViewModel(
            repository,
            linksResourceProvider,
            dispatcher,
            launchDarklyManager,
            justForYouApi
        ) as T
    }
}
