/*
 * Runs a password-recovery flow. It looks up a user's OTP delivery methods, sends an OTP by the
 * chosen method, verifies the code, then sets a new password. Each step launches a coroutine in
 * viewModelScope that calls ForgotPasswordApi with a link href from LinksResourceProvider. Each
 * step then reports its outcome as a sealed state on one of three shared flows. Values pass
 * between steps through private fields: getOTPMethods stores the user name and method list,
 * selectOtpMethod the chosen method and verifyOTP the code, and resetPassword sends them, so calls
 * must follow that order. IOExceptions and unsuccessful responses become Error states instead of
 * propagating.
 */
package com.synozo.dep.digitalengagementplatform.recovery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.fasterxml.jackson.databind.ObjectMapper
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.common.ForgeRockError
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordApi
import com.synozo.dep.digitalengagementplatform.recovery.data.OTPMethod
import com.synozo.dep.digitalengagementplatform.recovery.data.OTPMethods
import com.synozo.dep.digitalengagementplatform.recovery.data.VerifyOptionResponse
import com.synozo.dep.digitalengagementplatform.recovery.data.toOtpMethods

import java.io.IOException

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import okhttp3.Headers

import retrofit2.Response

class ForgotPasswordViewModel(
    private val forgotPasswordApi: ForgotPasswordApi,
    private val linksResourceProvider: LinksResourceProvider,
    mapper: ObjectMapper
) : ViewModel() {

    /**
     * Set by getOTPMethods and sent by the later requests; resetPassword sends an empty string
     * while it is still null.
     */
    private var userName: String? = null
    private val objectMapper = mapper
    private var selectedOtpMethod: OTPMethod? = null
    /**
     * Starts as an empty OTPMethods and is replaced only when an options lookup returns a body.
     */
    private var otpMethods: OTPMethods = OTPMethods()

    /**
     * Stored by verifyOTP before its request runs, so it is kept even when verification fails.
     */
    private var otp: String? = null

    /**
     * Created with no replay and no buffer, so a state emitted while nothing collects is dropped,
     * and emit suspends until active collectors take it.
     */
    private val otpCodeStateFlow: MutableSharedFlow<OtpCodeState> = MutableSharedFlow()
    /**
     * asLiveData collects the flow only while this LiveData has active observers.
     */
    val otpCodeStateLiveData: LiveData<OtpCodeState> = otpCodeStateFlow.asLiveData()

    private val verifyCodeStateFlow: MutableSharedFlow<VerifyCodeState> = MutableSharedFlow()
    /**
     * Exposed as a SharedFlow, not a LiveData.
     */
    val verifyCodeStateLiveData: SharedFlow<VerifyCodeState> = verifyCodeStateFlow

    private val resetPasswordStateFlow: MutableSharedFlow<ResetPasswordState> = MutableSharedFlow()
    val resetPasswordStateLiveData: SharedFlow<ResetPasswordState> = resetPasswordStateFlow

    private suspend fun emitError() {
        otpCodeStateFlow.emit(OtpCodeState.Error)
    }

    /**
     * Assumes the body is a VerifyOptionResponse; a null body emits Error instead of a method
     * list.
     */
    private suspend fun handleOtpMethodsResponse(response: Response<*>) {
        response.body()?.let {
            otpMethods = (it as VerifyOptionResponse).toOtpMethods()
            otpCodeStateFlow.emit(
                OtpCodeState.SelectMethodState(
                    otpMethods
                )
            )
        } ?: emitError()
    }

    /**
     * Emits whichever state the caller passes, so one send request can lead to different screens.
     */
    private suspend fun emitStateOnSuccess(response: Response<*>, successCode: OtpCodeState) {
        if (response.isSuccessful) {
            otpCodeStateFlow.emit(successCode)
        } else {
            emitError()
        }
    }

    fun resetPassword(newPassword: String) {
        // If the link or its href is null, nothing is launched and no state is emitted.
        linksResourceProvider.getLinks().recoverPasswordLink?.href?.let { recoverPasswordLink ->
            viewModelScope.launch {
                resetPasswordStateFlow.emit(ResetPasswordState.Loading)

                val result = try {
                    // The new password, code and user name go in request headers, with missing
                    // values sent as empty strings.
                    forgotPasswordApi.changePassword(
                        Headers.Builder()
                            .add("newPassword", newPassword)
                            .add("otp", otp ?: "")
                            .add("userName", userName ?: "")
                            .build(),
                        recoverPasswordLink
                    )
                } catch (e: IOException) {
                    resetPasswordStateFlow.emit(ResetPasswordState.Error(null))
                    return@launch
                }

                if (result.isSuccessful) {
                    resetPasswordStateFlow.emit(ResetPasswordState.Success)
                } else {
                    // Only 403 and 422 bodies are parsed into ForgeRockError, while for example a
                    // 500 gives Error(null). Jackson parse failures are IOExceptions, so an
                    // unreadable body also ends as Error(null).
                    val errorDto = if (result.code() in listOf(403, 422)) {
                        try {
                            objectMapper.readValue(result.errorBody()!!.string(), ForgeRockError::class.java)
                        } catch (e: IOException) {
                            null
                        }
                    } else {
                        resetPasswordStateFlow.emit(ResetPasswordState.Error(null))
                        return@launch
                    }
                    resetPasswordStateFlow.emit(ResetPasswordState.Error(errorDto))
                }
            }
        }
    }

    fun verifyOTP(otp: String) {
        this.otp = otp
        viewModelScope.launch {
            // Here a null link is passed on to verifyOtp rather than skipping the call.
            val verifyOTPLink = linksResourceProvider.getLinks().verifyOTPLink?.href
            val response = try {
                forgotPasswordApi.verifyOtp(userName, otp, verifyOTPLink)
            } catch (e: IOException) {
                verifyCodeStateFlow.emit(VerifyCodeState.Error)
                return@launch
            }
            if (response.isSuccessful) {
                verifyCodeStateFlow.emit(VerifyCodeState.Success)
            } else {
                verifyCodeStateFlow.emit(VerifyCodeState.Error)
            }
        }
    }

    fun getOTPMethods(userName: String) {
        this.userName = userName
        viewModelScope.launch {
            otpCodeStateFlow.emit(OtpCodeState.Loading)

            // Cut the link off right after "options"
            val optionsHref = linksResourceProvider.getLinks().recoverPasswordOTPOptionsLink?.href
            // For ".../recover/options?user=x" this keeps ".../recover/options". Without
            // "options", indexOf gives -1 and the end index becomes 6.
            val recoverPasswordOTPOptionsLink = optionsHref?.substring(
                0,
                optionsHref.indexOf("options") + "options".length
            )

            val result = try {
                forgotPasswordApi.getOtpOptions(
                    url = recoverPasswordOTPOptionsLink,
                    userName = userName
                )
            } catch (e: IOException) {
                emitError()
                return@launch
            }

            // A successful status still emits Error when the body is null.
            if (result.isSuccessful) {
                handleOtpMethodsResponse(result)
            } else {
                emitError()
            }
        }
    }

    fun goToSelectMethod() {
        viewModelScope.launch {
            // Sends the current list plus the chosen method's index so the selection screen can
            // reopen with it marked.
            otpCodeStateFlow.emit(
                OtpCodeState.GoToSelect(
                    otpMethods,
                    otpMethods.indexOf(selectedOtpMethod)
                )
            )
        }
    }

    fun goToStartingFragment() {
        viewModelScope.launch {
            otpCodeStateFlow.emit(OtpCodeState.Initial)
        }
    }

    /**
     * A position for which methodAt returns null is ignored, with no state and no request.
     */
    fun selectOtpMethod(position: Int) {
        val otpMethod = otpMethods.methodAt(position)
        if (otpMethod != null) {
            selectedOtpMethod = otpMethod
            recoverPassword(OtpCodeState.EnterOTP)
        }
    }

    /**
     * The state to emit on success comes from the caller; selectOtpMethod passes EnterOTP.
     */
    fun recoverPassword(successCode: OtpCodeState) {
        val recoverPasswordOTPLink = linksResourceProvider.getLinks().recoverPasswordOTPLink?.href
        viewModelScope.launch {
            otpCodeStateFlow.emit(OtpCodeState.Loading)

            // Without a chosen method, Loading has been emitted and nothing follows it.
            val otpMethod = selectedOtpMethod ?: return@launch

            val response = try {
                forgotPasswordApi.sendOtp(
                    recoverPasswordOTPLink,
                    otpMethod.type,
                    otpMethod.value,
                    userName
                )
            } catch (e: IOException) {
                emitError()
                return@launch
            }
            if (response.isSuccessful) {
                emitStateOnSuccess(response, successCode)
            } else {
                emitError()
            }
        }
    }

    sealed class VerifyCodeState {
        object Success : VerifyCodeState()
        object Error : VerifyCodeState()
    }

    sealed class ResetPasswordState {
        object Loading : ResetPasswordState()
        /**
         * Null when the failure came from I/O, from a status other than 403 or 422, or from a body
         * that could not be parsed.
         */
        data class Error(val error: ForgeRockError?) : ResetPasswordState()
        object Success : ResetPasswordState()
    }

    sealed class OtpCodeState {
        object EnterOTP : OtpCodeState()
        object Initial : OtpCodeState()

        /**
         * selectedMethod is the index computed in goToSelectMethod.
         */
        data class GoToSelect(
            val otpMethods: OTPMethods,
            val selectedMethod: Int
        ) : OtpCodeState()

        object Success : OtpCodeState()
        object Error : OtpCodeState()
        object Loading : OtpCodeState()

        /**
         * Emitted after a successful options lookup that returned a body.
         */
        data class SelectMethodState(
            val otpMethods: OTPMethods
        ) : OtpCodeState()
    }
}
