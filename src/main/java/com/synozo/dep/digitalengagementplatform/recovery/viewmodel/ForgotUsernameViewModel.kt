/*
 * Drives username recovery: requestUsername looks up the recovery URL from the links provider,
 * calls the API with the email, and publishes the outcome as a ForgotUserNameState through a
 * StateFlow that starts at Initial. Each call runs in its own viewModelScope coroutine, which is
 * cancelled when the ViewModel is cleared.
 */
package com.synozo.dep.digitalengagementplatform.recovery.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameApi

import kotlinx.coroutines.launch
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ForgotUsernameViewModel(
    private val forgotUsernameApi: ForgotUsernameApi,
    private val linksResourceProvider: LinksResourceProvider
) : ViewModel() {

    private val _forgotUsernameStateFlow = MutableStateFlow<ForgotUserNameState>(ForgotUserNameState.Initial)
    val forgotUsernameStateFlow: StateFlow<ForgotUserNameState> = _forgotUsernameStateFlow

    fun requestUsername(email: String) {
        viewModelScope.launch {
            val links = linksResourceProvider.getLinks().usernameRecoveryLink
            val url = links?.href

            // url is null whenever links is null, so the url check alone decides this; a missing
            // link ends the request before any API call.
            if (links == null || url == null) {
                _forgotUsernameStateFlow.emit(ForgotUserNameState.Error(Throwable("URL doesn't exist")))
                return@launch
            }

            val result = try {
                forgotUsernameApi.forgotUsername(email, url)
            } catch (e: IOException) {
                _forgotUsernameStateFlow.emit(ForgotUserNameState.Error(e))
                return@launch
            }
            if (result.isSuccessful) {
                // Success is a single object, so after an earlier success the StateFlow value
                // stays equal and collectors are not notified again.
                _forgotUsernameStateFlow.emit(ForgotUserNameState.Success)
            } else {
                _forgotUsernameStateFlow.emit(ForgotUserNameState.Error(Throwable(result.message())))
            }
        }
    }

    sealed class ForgotUserNameState {
        object Initial : ForgotUserNameState()
        object Success : ForgotUserNameState()
        data class Error(val error: Throwable) : ForgotUserNameState()
    }

}
