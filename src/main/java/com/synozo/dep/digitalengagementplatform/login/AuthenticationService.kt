package com.synozo.dep.digitalengagementplatform.login

import com.synozo.dep.digitalengagementplatform.utils.DepResult

interface AuthenticationService {
    suspend fun authenticateWithAuthToken(
        userId: String,
        authenticationToken: String
    ): DepResult

    /**
     * Takes the DepResult of the previous step, so the calls run in order: device response, then
     * method selection, then OTP submission.
     */
    suspend fun selectOtpMethod(
        sendDeviceResponse: DepResult,
        selectedMethod: Int
    ): DepResult

    suspend fun submitOtp(
        sendOTPMethodResponse: DepResult,
        userName: String,
        otp: String
    ): DepResult

    /**
     * This one is not suspend, so it runs synchronously on the caller's thread.
     */
    fun authenticateWithCredentials(
        url: String,
        username: String,
        password: String
    ): DepResult

    suspend fun authenticateWithDevice(
        userId: String,
        password: String,
        deviceID: String
    ): DepResult

    suspend fun refreshAccessToken(
        url:String,
        refreshToken:String,
        clientId: String
    ): DepResult

}
