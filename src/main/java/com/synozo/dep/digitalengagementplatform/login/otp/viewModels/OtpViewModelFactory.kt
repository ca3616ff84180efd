/*
 * Builds an OTPViewModel from the stored service and dispatcher, whatever class is requested.
 */
package com.synozo.dep.digitalengagementplatform.login.otp.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.login.AuthenticationService

import kotlinx.coroutines.CoroutineDispatcher

class OtpViewModelFactory(
    private val authenticationService: AuthenticationService,
    val dispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast means a request for another ViewModel type fails only where the
        // result is used.
        return OTPViewModel(authenticationService, dispatcher) as T
    }
}
