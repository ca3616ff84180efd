/*
 * Declares the login steps, each returning a result that pairs a success value with a LoginError
 * or Unit failure. The OTP steps are chained: selectOtpMethod takes the device step's result, and
 * submitOtp takes the method step's result. Credential login is the only step that does not
 * suspend.
 */
package com.synozo.dep.digitalengagementplatform.login

import com.synozo.dep.digitalengagementplatform.utils.DepResult

interface AuthenticationService {
    suspend fun authenticateWithAuthToken(
        userId: String,
        authenticationToken: String
    ): DepResult<Any, LoginError>

    suspend fun selectOtpMethod(
        sendDeviceResponse: DepResult<Any, LoginError>,
        selectedMethod: Int
    ): DepResult<Any, LoginError>

    suspend fun submitOtp(
        sendOTPMethodResponse: DepResult<Any, LoginError>,
        userName: String,
        otp: String
    ): DepResult<Any, LoginError>

    fun authenticateWithCredentials(
        url: String,
        username: String,
        password: String
    ): DepResult<SelfServiceTokenResponse, Unit>

    suspend fun authenticateWithDevice(
        userId: String,
        password: String,
        deviceID: String
    ): DepResult<Any, LoginError>

    suspend fun refreshAccessToken(
        url:String,
        refreshToken:String,
        clientId: String
    ): DepResult<AccessTokenResponse, Unit>

}
