/*
 * Runs the login flow as coroutine jobs in viewModelScope. getBaseResource or getDemoBaseResource
 * fetches a base resource, stores its links in linksResourceProvider and reports the outcome on
 * baseResourceResult. registerDevice later reads the registration link from that provider. login
 * sends the credentials with an MFA UUID, then either posts the server response or chains into a
 * token authorization; each outcome is reported on loginResult.
 */
package com.synozo.dep.digitalengagementplatform.login

import acoustic.UserDetails
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.common.ApiError
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.deviceRegistration.DeviceRegistrationApi
import com.synozo.dep.digitalengagementplatform.deviceRegistration.model.DeviceRegistrationRequest
import com.synozo.dep.digitalengagementplatform.login.model.AuthenticateResponse
import com.synozo.dep.digitalengagementplatform.login.model.ServerAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.login.model.UserAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.retrofit.BaseResourceApi
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import com.synozo.dep.digitalengagementplatform.utils.postResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.coroutines.CoroutineContext

@DebugOpenClass
class LoginViewModel(
    private val baseResourceApi: BaseResourceApi,
    private val linksResourceProvider: LinksResourceProvider,
    private val authenticationService: AuthenticationService,
    private val securedPreferences: SecuredPreferences,
    private val deviceRegistrationApi: DeviceRegistrationApi,
) : ViewModel() {

    /**
     * Receives success or error from login and authorize, and LoginError.ERROR from any failure
     * caught by the shared handler, including failures in the base resource fetches.
     */
    val loginResult: LiveData<DepResult<AuthenticateResponse, LoginError>> = MutableLiveData()
    /**
     * Receives a result from either base resource fetch when the response arrives; a thrown
     * failure posts nothing here.
     */
    val baseResourceResult: LiveData<BaseResourceResult> = MutableLiveData()

    /**
     * Set only on the ServerAuthenticationResponse path of login, so it stays empty after a
     * token-based login.
     */
    var username = ""

    /**
     * Failure carries a parsed ApiError; Error means the error body could not be read, or the demo
     * fetch was unsuccessful.
     */
    sealed class BaseResourceResult {
        object Success : BaseResourceResult()
        object Error : BaseResourceResult()
        data class Failure(val apiError: ApiError) : BaseResourceResult()
    }

    // Any uncaught failure in launched work is reported as a login error.
    val coroutineContext: CoroutineContext =
        CoroutineExceptionHandler { _, _ ->
            loginResult.postResult(DepResult.Error(LoginError.ERROR))
        } + Dispatchers.IO

    /**
     * Runs as its own coroutine, so the launching login job has already moved on. On success it
     * posts a new UserAuthenticationResponse built from an empty string, not the response that
     * carried the token.
     */
    private fun authorize(username: String, token: String) {
        viewModelScope.launch(coroutineContext) {
            authenticationService.authenticateWithAuthToken(username, token)
                .onSuccess { loginResult.postResult(DepResult.Success(UserAuthenticationResponse(""))) }
                .onError { loginResult.postResult(DepResult.Error(it)) }
        }
    }

    private fun createDeviceRegistrationRequest(
        userDetails: UserDetails,
        mobileAppKey: String
    ): DeviceRegistrationRequest {
        // The API level as text, for example "33".
        val osVersion = "${Build.VERSION.SDK_INT}"
        val deviceName = Build.MODEL

        val context = Analytics
        // Opens the registration action, attaches the user id to it and closes it, all before the
        // request is built.
        context.leaveAction(
            context.addActionValues(
                context.enterAction(Analytics.Action.ACOUSTIC_DEVICE_REGISTRATION),
                values = mapOf(
                    "acousticUserId" to userDetails.userId
                )
            )
        )

        // The arguments are positional, and "Android" is a fixed platform value, so their order
        // must match the DeviceRegistrationRequest constructor.
        return DeviceRegistrationRequest(
            deviceName,
            "Android",
            osVersion,
            userDetails.userId,
            userDetails.channelIdentifier,
            mobileAppKey
        )
    }

    fun registerDevice(
        acousticUserDetails: UserDetails,
        mobileAppKey: String
    ) {
        // The login has already succeeded, so a failure is only reported to analytics and never
        // reaches loginResult. Without a registration link nothing is sent.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Analytics.reportException("DEVICE_REGISTRATION_ERROR", exception)
        }) {
            // getBaseResource and getDemoBaseResource are the methods here that store links, so
            // one of them has to succeed first.
            linksResourceProvider.getLinks().deviceRegistrationLink?.href?.let {
                deviceRegistrationApi.register(it, createDeviceRegistrationRequest(acousticUserDetails, mobileAppKey))
            }
        }
    }

    fun getBaseResource() {
        viewModelScope.launch(coroutineContext) {
            // A system property, if set, overrides the default URL.
            val baseUrl = System.getProperty("dep.baseResourceUrl", "https://mobile.service.example/baseResources/v4")
            val baseResourceResponse = baseResourceApi.fetchBaseResource(baseUrl, "IL")
            if (baseResourceResponse.isSuccessful) {
                // A successful response with no body or no links still posts Success, and the
                // stored links stay as they were.
                baseResourceResponse.body()
                    ?.links
                    ?.toLinks("BASE_RESOURCE")
                    ?.let(linksResourceProvider::setLinks)

                baseResourceResult.postResult(BaseResourceResult.Success)
            } else {
                try {
                    // A missing error body is parsed as an empty string; an IOException while
                    // reading or parsing falls back to Error.
                    val apiError = ApiError.fromJson(baseResourceResponse.errorBody()?.string().orEmpty())
                    baseResourceResult.postResult(BaseResourceResult.Failure(apiError))
                } catch (e: IOException) {
                    baseResourceResult.postResult(BaseResourceResult.Error)
                }
            }
        }
    }

    fun getDemoBaseResource() {
        viewModelScope.launch(coroutineContext) {
            val baseUrl = System.getProperty("dep.demoBaseResourceUrl", "https://mobile-sandbox.service.example/api/baseResources/v4")
            val baseResourceResponse = baseResourceApi.fetchBaseResource(baseUrl, "IL")
            if (baseResourceResponse.isSuccessful) {
                baseResourceResponse.body()
                    ?.links
                    ?.toLinks("BASE_RESOURCE")
                    ?.let(linksResourceProvider::setLinks)

                baseResourceResult.postResult(BaseResourceResult.Success)
            } else {
                // Unlike getBaseResource, the error body is not parsed here.
                baseResourceResult.postResult(BaseResourceResult.Error)
            }
        }
    }

    /**
     * Reads the last delivered value, so it is false before any fetch, after a failure, and while
     * a Success post is still pending.
     */
    fun isBaseResourceSuccess() =
        baseResourceResult.value is BaseResourceResult.Success

    fun login(userName: String, password: String) {
        viewModelScope.launch(coroutineContext) {
            val mfaUuid = securedPreferences.getOrCreateMfaUuid()
            authenticationService.authenticateWithDevice(userName, password, mfaUuid)
                .onSuccess {
                    // A response of neither type posts nothing, although the password is still
                    // stored.
                    when (it) {
                        is ServerAuthenticationResponse -> {
                            this@LoginViewModel.username = userName
                            loginResult.postResult(DepResult.Success(it))
                        }
                        is UserAuthenticationResponse -> authorize(userName, it.tokenId)
                    }
                    // Runs after either branch, so on the token path the password is stored before
                    // authorize has finished or succeeded.
                    securedPreferences.storePassword(password)
                }
                .onError {
                    loginResult.postResult(DepResult.Error(it))
                }
        }
    }

}
