/*
 * Builds RegistrationConfirmationViewModel for a ViewModelProvider, passing it the API, dispatcher
 * and links provider held by this factory.
 */
package com.synozo.dep.digitalengagementplatform.registration.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi
import kotlinx.coroutines.CoroutineDispatcher

open class RegistrationConfirmationViewModelFactory(
    private val api: RegistrationApi,
    private val dispatcher: CoroutineDispatcher,
    private val linksResourceProvider: LinksResourceProvider,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RegistrationConfirmationViewModel(
            registrationApi = api,
            dispatcher = dispatcher,
            linksResourceProvider = linksResourceProvider
        ) as T
    }
}
