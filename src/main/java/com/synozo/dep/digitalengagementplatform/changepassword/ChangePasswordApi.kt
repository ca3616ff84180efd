/*
 * Declares a Retrofit call that posts a form-encoded password change to a URL given at call time.
 * It returns the raw Response so that callers can check status codes and error bodies.
 */
package com.synozo.dep.digitalengagementplatform.changepassword

import com.synozo.dep.digitalengagementplatform.common.ForgeRockError
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface ChangePasswordApi {
    /**
     * The oldPassword argument is sent under the form field name currentPassword.
     */
    @FormUrlEncoded
    @POST
    suspend fun changePassword(
        @Field("selfServiceToken") selfServiceToken: String,
        @Field("newPassword") newPassword: String,
        @Field("currentPassword") oldPassword: String,
        @Url changePasswordUrl: String
    ): Response<ForgeRockError>
}
