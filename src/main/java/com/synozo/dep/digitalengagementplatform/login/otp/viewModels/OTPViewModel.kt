/*
 * Drives the one-time-password step of login and reports each stage as an OTPUIState through
 * otpState. updateAuthResponse must run first: it stores the server response and emits the
 * delivery choices, and both sendSelectedOtpMethod and verifyOTPCode quietly stop while that
 * response is null. The resendPending flag is shared by the success, error and exception paths, so
 * the outcome of a resend becomes OTPResend instead of EnterOTPState or OTPError.
 */
package com.synozo.dep.digitalengagementplatform.login.otp.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.login.AuthenticationService
import com.synozo.dep.digitalengagementplatform.login.LoginError
import com.synozo.dep.digitalengagementplatform.login.model.ServerAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import com.synozo.dep.digitalengagementplatform.utils.DepResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@DebugOpenClass
open class OTPViewModel constructor(
    private val authenticationService: AuthenticationService,
    dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Stays null until updateAuthResponse runs; it is wrapped in DepResult.Success for every
     * service call.
     */
    private var authResponse: ServerAuthenticationResponse? = null
    private var userName: String? = null
    /**
     * Set by resendOtp and cleared by whichever result path handles that request.
     */
    private var resendPending: Boolean = false

    // Any uncaught failure in the launched coroutines is reported as a generic error state.
    private val exceptionContext = object: AbstractCoroutineContextElement(
        CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Reached when a launched coroutine throws, not when the service returns an error result.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if(resendPending) {
                mutableOtpState.setValue(OTPUIState.OTPResend(LoginError.ERROR))
                resendPending = false
            }
            else {
                mutableOtpState.setValue(OTPUIState.OTPError(LoginError.ERROR))
            }

        }
    }+dispatcher

    sealed class OTPUIState {
        object EnterOTPState : OTPUIState()
        object OTPSuccess : OTPUIState()
        data class OTPError(val error: LoginError) : OTPUIState()
        data class OTPResend(val error: LoginError? = null) : OTPUIState()
        data class SelectMethodState(
            val emailText: String?,
            val smsText: String?,
            val phoneText: String?
        ) : OTPUIState()
        object OTPLoading : OTPUIState()
    }

    private val mutableOtpState = MutableLiveData<OTPUIState>()
    val otpState: LiveData<OTPUIState> = mutableOtpState

    /**
     * Any of the three texts is null when no response is stored or findChoice returns null for
     * that key.
     */
    private fun emitSelectMethodState() {
        mutableOtpState.setValue(
            OTPUIState.SelectMethodState(
                authResponse?.findChoice("email"),
                authResponse?.findChoice("sms"),
                authResponse?.findChoice("phone")
            )
        )
    }
    /**
     * The exception handler plus the injected dispatcher, so every launch runs on that dispatcher
     * and reports thrown failures.
     */
    val coroutineContext:CoroutineContext
        get() = exceptionContext

    /**
     * -1 until a send passes the authResponse check; resendOtp reuses the stored value.
     */
    private var otpMethod = -1
    fun getOTPMethod() : Int {
        return otpMethod
    }

    fun resendOtp(){
        resendPending = true
        sendSelectedOtpMethod(otpMethod)
    }

    fun sendSelectedOtpMethod(method: Int) {
        this.viewModelScope.launch(this@OTPViewModel.coroutineContext) {
            val result = authResponse ?: return@launch
            // Saved only after the response check, so a send with no response leaves the previous
            // method unchanged.
            otpMethod = method

            authenticationService.selectOtpMethod(DepResult.Success(result), method)
                .onSuccess {
                    if (resendPending) {
                        mutableOtpState.setValue(OTPUIState.OTPResend())
                        resendPending = false
                    }
                    else
                        mutableOtpState.setValue(OTPUIState.EnterOTPState)
                }.onError {
                    if(resendPending) {
                        mutableOtpState.setValue(OTPUIState.OTPResend(LoginError.ERROR))
                        resendPending = false
                    }
                    else{
                        mutableOtpState.setValue(OTPUIState.OTPError(it))
                    }
                }
        }
    }

    fun updateAuthResponse(request: ServerAuthenticationResponse) {
        this.authResponse = request
        emitSelectMethodState()
    }

    fun setUserName(userName: String) {
        this.userName = userName
    }

    fun verifyOTPCode(otpCode: String) {
        // Emitted before the launch, so observers see loading even if the coroutine then returns
        // early.
        mutableOtpState.setValue(OTPUIState.OTPLoading)

        this.viewModelScope.launch(this@OTPViewModel.coroutineContext) {
            val result = authResponse ?: return@launch
            // An empty name is sent when setUserName was never called.
            authenticationService.submitOtp(DepResult.Success(result), userName ?: "", otpCode)
                .onSuccess {
                    mutableOtpState.setValue(OTPUIState.OTPSuccess)
                }.onError {
                    mutableOtpState.setValue(OTPUIState.OTPError(it))
                }
        }
    }

}
