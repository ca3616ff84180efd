/*
 * Drives the resend-email action on the registration confirmation screen and reports its progress
 * through one observable state. A call to resendEmail first publishes ResendingEmail. It then
 * reads the resend link from LinksResourceProvider and calls RegistrationApi on the injected
 * dispatcher. The outcome is published as ResendingEmailSuccess or ResendingEmailError. Observers
 * start from Default.
 */
package com.synozo.dep.digitalengagementplatform.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import com.synozo.dep.digitalengagementplatform.utils.postResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.io.IOException

@DebugOpenClass
open class RegistrationConfirmationViewModel(
    private val registrationApi: RegistrationApi,
    private val dispatcher: CoroutineDispatcher,
    private val linksResourceProvider: LinksResourceProvider
) : ViewModel() {

    sealed class ViewState {
        object Default : ViewState()
        object ResendingEmail : ViewState()
        object ResendingEmailSuccess : ViewState()
        object ResendingEmailError : ViewState()
    }

    /**
     * Publicly typed as read-only LiveData, while the instance is mutable; the methods below
     * publish through postResult.
     */
    open val resendEmailViewState: LiveData<ViewState> = MutableLiveData<ViewState>(ViewState.Default)

    open fun resendEmail(userName: String) {
        // Published before the coroutine starts, so observers see the in-progress state before any
        // outcome.
        resendEmailViewState.postResult(ViewState.ResendingEmail)
        // When the links carry no resend link, the request is still sent, with an empty href.
        val href = linksResourceProvider.getLinks().resendEmailLink?.href ?: ""
        viewModelScope.launch(dispatcher) {
            try {
                // Only the HTTP success flag is checked; the response body is not read.
                if (registrationApi.requestUserNameReminder(userName, href).isSuccessful) {
                    resendEmailViewState.postResult(ViewState.ResendingEmailSuccess)
                } else {
                    resendEmailViewState.postResult(ViewState.ResendingEmailError)
                }
            } catch (e: IOException) {
                resendEmailViewState.postResult(ViewState.ResendingEmailError)
            }
        }
    }
}
