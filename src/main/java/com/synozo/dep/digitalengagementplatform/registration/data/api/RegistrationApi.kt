/*
 * Declares suspending Retrofit POST calls for registration. Each call goes to an absolute URL that
 * the caller passes through @Url, not to a fixed path. Results come back as raw Response objects,
 * so callers check the status themselves.
 */
package com.synozo.dep.digitalengagementplatform.registration.data.api

import com.synozo.dep.digitalengagementplatform.common.ForgeRockError
import com.synozo.dep.digitalengagementplatform.registration.data.RegistrationForm
import okhttp3.Headers
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface RegistrationApi {

    @POST
    suspend fun register(
        @Body registrationForm: RegistrationForm,
        @Url url: String
    ): Response<ForgeRockError>

    @POST
    suspend fun checkUserName(

        @Header("userName") userName: String,
        @Url url: String
    ): Response<ForgeRockError>

    @POST
    suspend fun requestUserNameReminder(

        @Header("userName") username: String,
        @Url url: String
    ): Response<Any>

    /**
     * Sends every entry of the given Headers as a request header, with no request body.
     */
    @POST
    suspend fun submitWithHeaders(
        @HeaderMap headers: Headers,
        @Url url: String
    ): Response<ForgeRockError>

}
