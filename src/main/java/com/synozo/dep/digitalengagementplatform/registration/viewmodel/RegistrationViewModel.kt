/*
 * Holds the registration form state and runs the network calls for membership verification,
 * username and password checks, and account creation. Each setter replaces the immutable
 * UserRegistrationObject in one LiveData with a copy, and the two button-enabled flags are
 * recomputed from every new form value. Each network method launches a coroutine on the injected
 * dispatcher, reports Loading, then Success or Error on its own state LiveData through postResult.
 * Error bodies from 403 and 422 responses are parsed by the shared Jackson ObjectMapper into
 * ForgeRockError, and other failures yield an Error with a null payload.
 */
package com.synozo.dep.digitalengagementplatform.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.synozo.dep.digitalengagementplatform.common.ForgeRockError
import com.synozo.dep.digitalengagementplatform.registration.data.RegistrationForm
import com.synozo.dep.digitalengagementplatform.registration.data.TermsOfUseObject
import com.synozo.dep.digitalengagementplatform.registration.data.UserRegistrationObject
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi
import com.synozo.dep.digitalengagementplatform.registration.data.api.VerifyMembershipApi
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import com.synozo.dep.digitalengagementplatform.utils.PasswordValidator
import com.synozo.dep.digitalengagementplatform.utils.UsernameValidator
import com.synozo.dep.digitalengagementplatform.utils.postResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import okhttp3.Headers
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId

@DebugOpenClass
open class RegistrationViewModel(
    private val verifyMembershipApi: VerifyMembershipApi,
    private val registrationApi: RegistrationApi,
    private val dispatcher: CoroutineDispatcher,
    private val objectMapper: ObjectMapper
) : ViewModel() {
    companion object {
        /**
         * Age checks and the default date both use this zone, so "today" is the same whatever zone
         * the device is in.
         */
        val CENTRAL_TIME_ZONE_ID: ZoneId = ZoneId.of("America/Chicago")
    }

    /**
     * All four flows share these states; Error carries null whenever no server error body could be
     * parsed, such as a null url, an IOException or an unexpected status code.
     */
    sealed class ValidateCredentialsState {
        data class Error(val error: ForgeRockError?) : ValidateCredentialsState()
        object Loading : ValidateCredentialsState()
        object Initial : ValidateCredentialsState()
        object Success : ValidateCredentialsState()
    }

    /**
     * Unlike the other three states, this one starts with no value, so observers get nothing until
     * the first post or resetValidationStates.
     */
    private val validateUsernameData = MutableLiveData<ValidateCredentialsState?>()
    open val validateUsernameState: LiveData<ValidateCredentialsState?> = validateUsernameData
    private val validatePasswordData = MutableLiveData<ValidateCredentialsState?>(ValidateCredentialsState.Initial)
    open val validatePasswordState: LiveData<ValidateCredentialsState?> = validatePasswordData
    private val registrationData = MutableLiveData<ValidateCredentialsState?>(ValidateCredentialsState.Initial)
    open val registrationState: LiveData<ValidateCredentialsState?> = registrationData
    private val verifyMembershipData = MutableLiveData<ValidateCredentialsState?>(ValidateCredentialsState.Initial)
    open val verifyMembershipState: LiveData<ValidateCredentialsState?> = verifyMembershipData
    /**
     * Starts non-null, which matters because every setter uses ?.copy and would silently do
     * nothing on a null value.
     */
    private val mutableUserRegistration = MutableLiveData<UserRegistrationObject>(UserRegistrationObject())
    open val userRegistrationObject: LiveData<UserRegistrationObject> = mutableUserRegistration

    /**
     * Example: a given name, surname and date of birth plus subscriber id "123456789" give true,
     * while an 8-character id keeps the button disabled.
     */
    open val isContinueButtonEnabled: LiveData<Boolean> = userRegistrationObject.map {
        val givenNameNotEmpty = it.givenName.isNotEmpty()
        val surNameNotEmpty = it.sn.isNotEmpty()
        val dobNotEmpty = it.hcscDOB.isNotEmpty()
        val subscriberIdMinSize = isSubscriberIdValid(it.subscriberID)
        givenNameNotEmpty && surNameNotEmpty && dobNotEmpty && subscriberIdMinSize
    }

    /**
     * The email is only checked for being non-empty here; username and password rules come from
     * the validators.
     */
    open val isRegisterButtonEnabled: LiveData<Boolean> = userRegistrationObject.map {
        val isValidUsername = with(UsernameValidator) { it.userName.isValidUsername() }
        val isValidPassword = with(PasswordValidator) { it.password.isValidPassword() }
        val isValidEmail = it.mail.isNotEmpty()
        isValidUsername && isValidPassword && isValidEmail
    }

    /**
     * Kept apart from the hcscDOB string and never synced with it here, so callers must set both.
     */
    private var dobInMillis: Long? = null

    /**
     * When no birth date was picked, the fallback is midnight in Central time exactly 18 years
     * before today, the youngest age that isUnderEighteen accepts.
     */
    open val dateToDisplay: Long
        get() = getDobInMillis()
            ?: LocalDate.now(CENTRAL_TIME_ZONE_ID).minusYears(18).atStartOfDay(CENTRAL_TIME_ZONE_ID).toInstant().toEpochMilli()

    open fun getDobInMillis(): Long? = dobInMillis

    open fun getEmail() = mutableUserRegistration.value?.mail

    open fun getUsername() = mutableUserRegistration.value?.userName

    /**
     * Replaces any existing terms list with a single entry; a null version is stored as given.
     */
    open fun acceptTerms(version: String?) {
        mutableUserRegistration.value = mutableUserRegistration.value?.copy(
            termsOfUse = listOf(
                TermsOfUseObject(
                    "OAUTH_APP_ID_PLACEHOLDER",
                    "IL1",
                    version
                )
            )
        )
    }

    /**
     * Period.between counts only completed years, so a birth date whose 18th birthday is today
     * gives 18 and returns false, while one whose birthday is tomorrow gives 17 and returns true.
     */
    open fun isUnderEighteen(birthDate: LocalDate): Boolean =
        Period.between(birthDate, LocalDate.now(CENTRAL_TIME_ZONE_ID)).years < 18

    open fun resetVerifyMembershipState() {
        // Membership state is reset on its own because resetValidationStates does not touch it.
        verifyMembershipData.value = ValidateCredentialsState.Initial
    }

    /**
     * Setting value directly requires the main thread, unlike the coroutine paths below, which
     * publish through postResult.
     */
    open fun resetValidationStates() {
        validatePasswordData.value = ValidateCredentialsState.Initial
        validateUsernameData.value = ValidateCredentialsState.Initial
        registrationData.value = ValidateCredentialsState.Initial
    }

    open fun setDateOfBirth(dateOfBirth: String) {
        mutableUserRegistration.value = mutableUserRegistration.value?.copy(hcscDOB = dateOfBirth)
    }

    open fun setDobInMillis(dateInMillis: Long?) {
        dobInMillis = dateInMillis
    }

    open fun setEmail(email: String) {
        mutableUserRegistration.value = mutableUserRegistration.value?.copy(mail = email)
    }

    open fun setFirstName(firstName: String) {
        mutableUserRegistration.value = mutableUserRegistration.value?.copy(givenName = firstName)
    }

    open fun setLastName(lastName: String) {
        mutableUserRegistration.value = mutableUserRegistration.value?.copy(sn = lastName)
    }

    open fun setPassword(password: String) {
        mutableUserRegistration.value = mutableUserRegistration.value?.copy(password = password)
    }

    open fun setUsername(username: String) {
        mutableUserRegistration.value = mutableUserRegistration.value?.copy(userName = username)
    }

    /**
     * Inputs of 9 or more characters keep their last 9, so after this setter a valid id is always
     * exactly 9 long. Example: "AB1234567890" becomes "234567890", and "12345678" is stored
     * unchanged and fails isSubscriberIdValid.
     */
    open fun setSubscriberId(idNumber: String) {
        val numberOfDigits = 9
        var subscriberId = idNumber
        // Keep only the trailing digits of longer ids
        if (idNumber.length >= numberOfDigits) {
            subscriberId = idNumber.substring(idNumber.length - numberOfDigits)
        }
        mutableUserRegistration.value = mutableUserRegistration.value?.copy(subscriberID = subscriberId)
    }

    open fun verifyMembership(url: String?) {
        // Runs on the injected dispatcher rather than the main thread, which is why states are
        // published through postResult instead of assigning value.
        viewModelScope.launch(dispatcher) {
            verifyMembershipState.postResult(ValidateCredentialsState.Loading)
            if (url == null) {
                // A missing url is treated as a configuration error: it is reported to analytics
                // and ends in Error(null) without any request.
                Analytics.reportException(
                    "registrationError",
                    Throwable("Verify membership url was null")
                )
                verifyMembershipState.postResult(ValidateCredentialsState.Error(null))
            } else {
                val response = try {
                    // The whole current form is wrapped in RegistrationForm, even when the form
                    // value is null.
                    verifyMembershipApi.verifyMembership(RegistrationForm(mutableUserRegistration.value), url)
                } catch (e: IOException) {
                    verifyMembershipState.postResult(ValidateCredentialsState.Error(null))
                    // return@launch has type Nothing, so it fits the try expression and ends the
                    // coroutine before the null response could be used.
                    return@launch
                }
                if (!response.isSuccessful) {
                    verifyMembershipState.postResult(
                        ValidateCredentialsState.Error(
                            response.handleValidateCredentialsErrorResponse()
                        )
                    )
                } else {
                    verifyMembershipState.postResult(ValidateCredentialsState.Success)
                }
            }
        }
    }

    /**
     * Same flow as verifyMembership, but it posts to the registration state and calls the register
     * endpoint.
     */
    open fun createAccount(url: String?) {
        viewModelScope.launch(dispatcher) {
            registrationState.postResult(ValidateCredentialsState.Loading)
            if (url == null) {
                Analytics.reportException(
                    "registrationError",
                    Throwable("Registration url was null")
                )
                registrationState.postResult(ValidateCredentialsState.Error(null))
            } else {
                val response = try {
                    registrationApi.register(RegistrationForm(mutableUserRegistration.value), url)
                } catch (e: IOException) {
                    registrationState.postResult(ValidateCredentialsState.Error(null))
                    return@launch
                }
                if (!response.isSuccessful) {
                    registrationState.postResult(ValidateCredentialsState.Error(response.handleValidateCredentialsErrorResponse()))
                } else {
                    registrationState.postResult(ValidateCredentialsState.Success)
                }
            }
        }
    }

    open fun validatePassword(url: String?, password: String) {
        viewModelScope.launch(dispatcher) {
            validatePasswordState.postResult(ValidateCredentialsState.Loading)
            if (url == null) {
                Analytics.reportException(
                    "registrationError",
                    Throwable("Verify password url was null")
                )
                validatePasswordState.postResult(ValidateCredentialsState.Error(null))
            } else {
                // The password is sent as a request header named "password", not in a body.
                val headers = Headers.Builder().add(
                    "password", password
                ).build()
                val response = try {
                    // Only IOException is caught here; any other exception thrown by the call is
                    // not turned into an Error state.
                    registrationApi.submitWithHeaders(headers, url)
                } catch (e: IOException) {
                    validatePasswordState.postResult(ValidateCredentialsState.Error(null))
                    return@launch
                }
                if (!response.isSuccessful) {
                    validatePasswordState.postResult(ValidateCredentialsState.Error(response.handleValidateCredentialsErrorResponse()))
                } else {
                    validatePasswordState.postResult(ValidateCredentialsState.Success)
                }
            }
        }
    }

    /**
     * Same Loading, Error or Success sequence as the other calls, but on the username state; the
     * username is passed straight to checkUserName.
     */
    open fun validateUsername(url: String?, username: String) {
        viewModelScope.launch(dispatcher) {
            validateUsernameState.postResult(ValidateCredentialsState.Loading)
            if (url == null) {
                Analytics.reportException(
                    "registrationError",
                    Throwable("Verify username url was null")
                )
                validateUsernameState.postResult(ValidateCredentialsState.Error(null))
            } else {
                val response = try {
                    registrationApi.checkUserName(username, url)
                } catch (e: IOException) {
                    validateUsernameState.postResult(ValidateCredentialsState.Error(null))
                    return@launch
                }
                if (!response.isSuccessful) {
                    validateUsernameState.postResult(ValidateCredentialsState.Error(response.handleValidateCredentialsErrorResponse()))
                } else {
                    validateUsernameState.postResult(ValidateCredentialsState.Success)
                }
            }
        }
    }

    /**
     * Only 403 and 422 bodies are parsed. Example: a 422 with a JSON body gives a ForgeRockError,
     * while a 500 is reported as "Unknown response code" and returns null. An absent error body
     * also gives null, and Jackson parse failures are IOExceptions, so they are caught, reported
     * and turned into null.
     */
    private fun Response<*>.handleValidateCredentialsErrorResponse(): ForgeRockError? {
        return if (code() == HttpURLConnection.HTTP_FORBIDDEN || code() == 422) {
            try {
                errorBody()?.string()?.run {
                    objectMapper.readValue<ForgeRockError?>(
                        this,
                        object : TypeReference<ForgeRockError?>() {})
                }
            } catch (e: IOException) {
                Analytics.reportException("registrationError", Throwable(e.message))
                null
            }
        } else {
            Analytics.reportException("registrationError", Throwable("Unknown response code"))
            null
        }
    }

    /**
     * Both bounds are inclusive, so lengths 9 through 12 pass.
     */
    private fun isSubscriberIdValid(subId: String): Boolean =
        subId.length in 9..12
}
