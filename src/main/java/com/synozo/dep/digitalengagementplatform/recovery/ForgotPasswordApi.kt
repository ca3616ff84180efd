package com.synozo.dep.digitalengagementplatform.recovery

import com.synozo.dep.digitalengagementplatform.common.ForgeRockError
import com.synozo.dep.digitalengagementplatform.recovery.data.OTPMethodTypeEnum
import com.synozo.dep.digitalengagementplatform.recovery.data.VerifyOptionResponse
import okhttp3.Headers
import retrofit2.Response
import vd.f_2
import vd.i_2
import vd.j_2
import vd.o_2
import vd.t_2
import vd.y_2

/**
 * Each call returns the raw Retrofit Response, so a non-success status does not throw; callers
 * must check it themselves.
 */
interface ForgotPasswordApi {

    @o_2
    suspend fun changePassword(
        @j_2 headers: Headers, @y_2 changePasswordUrl: String
    ): Response<ForgeRockError>

    @o_2
    suspend fun verifyOtp(
        @i_2("username") userName: String,
        @i_2("one-time-password") otp: String,
        @y_2 url: String
    ): Response<Unit>

    /**
     * userName is nullable here, unlike in verifyOtp and sendOtp.
     */
    @f_2
    suspend fun getOtpOptions(
        @y_2 url: String,
        @t_2("userName") userName: String?
    ): Response<VerifyOptionResponse>

    @o_2
    suspend fun sendOtp(
        @y_2 url: String,
        @i_2("otpOption") otpOption: OTPMethodTypeEnum,
        @i_2("otpValue") otpValue: String,
        @i_2("userName") userName: String
    ) : Response<Unit>
}
