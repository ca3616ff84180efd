/*
 * Declares the Retrofit calls for password recovery: fetching a user's OTP options, sending an
 * OTP, verifying it and changing the password. Every call takes its full endpoint through @Url,
 * and most pass their data in request headers. Each suspend function returns the raw Response, so
 * callers inspect the status themselves.
 */
package com.synozo.dep.digitalengagementplatform.recovery

import com.synozo.dep.digitalengagementplatform.common.ForgeRockError
import com.synozo.dep.digitalengagementplatform.recovery.data.OTPMethodTypeEnum
import com.synozo.dep.digitalengagementplatform.recovery.data.VerifyOptionResponse
import okhttp3.Headers
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ForgotPasswordApi {

    /**
     * The caller builds every header in the Headers object, and the body is read as a
     * ForgeRockError.
     */
    @POST
    suspend fun changePassword(
        @HeaderMap headers: Headers, @Url changePasswordUrl: String
    ): Response<ForgeRockError>

    @POST
    suspend fun verifyOtp(
        @Header("username") userName: String?,
        @Header("one-time-password") otp: String,
        @Url url: String?
    ): Response<Unit>

    @GET
    suspend fun getOtpOptions(
        @Url url: String?,
        @Query("userName") userName: String?
    ): Response<VerifyOptionResponse>

    @POST
    suspend fun sendOtp(
        @Url url: String?,
        @Header("otpOption") otpOption: OTPMethodTypeEnum,
        @Header("otpValue") otpValue: String,
        @Header("userName") userName: String?
    ) : Response<Unit>
}
