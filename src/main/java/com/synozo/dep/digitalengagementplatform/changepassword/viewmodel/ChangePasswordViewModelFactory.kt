/*
 * Builds ChangePasswordViewModel instances for ViewModelProvider, passing in the API, JSON mapper
 * and authentication service that the factory was created with.
 */
package com.synozo.dep.digitalengagementplatform.changepassword.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fasterxml.jackson.databind.ObjectMapper
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordApi
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass

@DebugOpenClass
open class ChangePasswordViewModelFactory(
    private val changePasswordApi: ChangePasswordApi,
    private val mapper: ObjectMapper,
    private val authenticationService: AuthenticationService
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself. Any
        // other class falls through to IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChangePasswordViewModel::class.java)) {
            // The unchecked cast holds because the check above ensures T is
            // ChangePasswordViewModel or one of its supertypes.
            return ChangePasswordViewModel(changePasswordApi = changePasswordApi, mapper = mapper, authenticationService = authenticationService) as T
        }
        throw IllegalArgumentException("ViewModel not found")
    }
}
