/*
 * Builds RegistrationViewModel instances for a ViewModelProvider. The factory holds the membership
 * and registration APIs, the coroutine dispatcher and the ObjectMapper it was constructed with,
 * and passes the same four objects into each new view model it creates.
 */
package com.synozo.dep.digitalengagementplatform.registration.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fasterxml.jackson.databind.ObjectMapper
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi
import com.synozo.dep.digitalengagementplatform.registration.data.api.VerifyMembershipApi
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides factory for RegistrationViewModel
 */
@DebugOpenClass
class RegistrationViewModelFactory(private val verifyMembershipApi: VerifyMembershipApi,
                                   private val registrationApi: RegistrationApi,
                                   private val dispatcher: CoroutineDispatcher,
                                   private val objectMapper: ObjectMapper
) : ViewModelProvider.Factory {

    /**
     * Provides instance of RegistrationViewModel
     * @param modelClass Class instance.
     * @return RegistrationViewModel object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted, so a new RegistrationViewModel is returned for every
        // request; the unchecked cast assumes the caller asked for RegistrationViewModel.
        return RegistrationViewModel(verifyMembershipApi, registrationApi, dispatcher, objectMapper) as T
    }
}
