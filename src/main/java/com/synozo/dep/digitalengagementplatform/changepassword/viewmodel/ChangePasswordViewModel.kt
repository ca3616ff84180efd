/*
 * Runs a password change in two steps and publishes the result as a StateFlow.
 * requestPasswordChange first authenticates with the old password to get a self-service token.
 * launchPasswordChange then posts the new password with that token from viewModelScope. Each
 * failure path (network error, failed authentication or HTTP error) ends in an Error state. Only
 * 401, 403 and 422 responses try to parse a ForgeRockError from the body. The state starts as
 * Initial and is never set back to it.
 */
package com.synozo.dep.digitalengagementplatform.changepassword.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.databind.ObjectMapper
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordApi
import com.synozo.dep.digitalengagementplatform.common.ForgeRockError
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@DebugOpenClass
open class ChangePasswordViewModel(
    private val changePasswordApi: ChangePasswordApi,
    private val mapper: ObjectMapper,
    private val authenticationService: AuthenticationService) : ViewModel() {
    private val mutablePasswordState: MutableStateFlow<ChangePasswordState> = MutableStateFlow(ChangePasswordState.Initial)
    private val passwordStateFlow: StateFlow<ChangePasswordState> = mutablePasswordState

    /**
     * The element type is declared nullable, but only non-null states are ever emitted.
     */
    open fun getPasswordState(): StateFlow<ChangePasswordState?> {
        return passwordStateFlow
    }

    private fun launchPasswordChange(
        selfServiceToken: String,
        changePasswordUrl: String,
        newPassword: String,
        currentPassword: String
    ) {
        this.viewModelScope.launch {
            // An IOException becomes Error(null), and return@launch ends the coroutine before
            // response is used.
            val response = try {
                changePasswordApi.changePassword(
                    selfServiceToken,
                    newPassword,
                    currentPassword,
                    changePasswordUrl
                )
            } catch (e: IOException) {
                Log.d("UNGateway", "VUNGateway: exception - " + e.message)
                mutablePasswordState.emit(ChangePasswordState.Error(null))
                return@launch
            }
            if (response.isSuccessful) {
                mutablePasswordState.emit(ChangePasswordState.Success)
            } else {
                // For example, a 422 response with a readable body yields Error(parsedError),
                // while a 500 response yields Error(null) without reading the body.
                if (listOf(401, 403, 422).contains(response.code())) {
                    var error: ForgeRockError? = null
                    try {
                        // Jackson parse failures extend IOException, so a malformed body leaves
                        // error null and the state becomes Error(null).
                        error = mapper.readValue(response.errorBody()!!.string(), ForgeRockError::class.java)
                    } catch (e: IOException) {
                        Log.d("UNGateway", "VUNGateway: exception - " + e.message)
                    }
                    mutablePasswordState.emit(ChangePasswordState.Error(error))
                } else {
                    mutablePasswordState.emit(ChangePasswordState.Error(null))
                }
            }
        }
    }

    fun requestPasswordChange(
        changePasswordUrl: String,
        newPassword: String,
        oldPassword: String,
        userName: String,
        selfServiceTokenUrl: String) {
        // The old password serves twice: once as the credential here, and again as currentPassword
        // in the change request.
        authenticationService.authenticateWithCredentials(selfServiceTokenUrl, userName, oldPassword)
            .onSuccess {
                launchPasswordChange(it.selfServiceToken, changePasswordUrl, newPassword, oldPassword)
            }.onError {
                // emit is a suspend function, so the error is emitted from a new coroutine in
                // viewModelScope.
                this@ChangePasswordViewModel.viewModelScope.launch {
                    mutablePasswordState.emit(ChangePasswordState.Error(null))
                }
            }
    }

    /**
     * Initial is the starting value. Error holds either a parsed server error or null when none
     * could be read.
     */
    sealed class ChangePasswordState {
        object Initial : ChangePasswordState()
        object Success : ChangePasswordState()
        data class Error(val error: ForgeRockError?) : ChangePasswordState()
    }
}
