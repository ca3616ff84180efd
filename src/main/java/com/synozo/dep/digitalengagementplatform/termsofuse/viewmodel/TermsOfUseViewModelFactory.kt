/*
 * Supplies ViewModelProvider with a TermsOfUseViewModel built from the given API, authentication
 * service and dispatcher.
 */
package com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.login.AuthenticationService

import kotlinx.coroutines.CoroutineDispatcher

class TermsOfUseViewModelFactory(
    private val termsOfUseApi: TermsOfUseApi,
    private val authenticationService: AuthenticationService,
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * Any requested class that TermsOfUseViewModel is assignable to gets a new instance, cast
     * unchecked to T. Every other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(TermsOfUseViewModel::class.java)) {
            TermsOfUseViewModel(
                api = termsOfUseApi,
                authenticationService = authenticationService,
                dispatcher = dispatcher
            ) as T
        } else {
            throw IllegalArgumentException("ViewModel not found")
        }
    }
}
