/*
 * Holds the state of resending the verification email and exposes it as LiveData for the fragment
 * to observe. resendEmail posts ResendingEmail, calls the registration API in viewModelScope and
 * then posts success or error, while resetState returns to Default. Every update uses postValue,
 * so when several are posted before the main thread runs, observers see only the last one.
 */
package com.synozo.dep.digitalengagementplatform.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * ViewModel for the verification screen
 */
@DebugOpenClass
open class VerifyEmailViewModel constructor(private val registrationApi: RegistrationApi) : ViewModel() {

    /**
     * The states are singleton objects, so a when over them needs no else branch.
     */
    sealed class ViewState {
        object Default : ViewState()
        object ResendingEmail : ViewState()
        object ResendingEmailSuccess : ViewState()
        object ResendingEmailError : ViewState()
    }

    val viewState = MutableLiveData<ViewState>(ViewState.Default)

    fun resendEmail(href: String?, username: String?) {
        // Missing input fails at once, without any request.
        if (href == null || username == null) {
            viewState.postValue(ViewState.ResendingEmailError)
            return
        }
        viewState.postValue(ViewState.ResendingEmail)
        viewModelScope.launch {
            val result = try {
                registrationApi.requestUserNameReminder(username, href)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            viewState.postValue(
                if (result?.isSuccessful == true) {
                    ViewState.ResendingEmailSuccess
                } else {
                    ViewState.ResendingEmailError
                }
            )
        }
    }

    fun resetState() {
        viewState.postValue(ViewState.Default)
    }
}
