package com.synozo.dep.digitalengagementplatform.recovery

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Success is judged from the response status alone, because the Unit body carries no data.
 */
interface ForgotUsernameApi {

    /**
     * Method to initiate the forgot username request
     * @param email is the requested email which is sent with the request
     * @param url is the end point that to which the rest call will be made
     */
    @POST
    suspend fun forgotUsername(
        @Header("email") email: String, @Url url: String
    ): Response<Unit>
}
