package com.synozo.dep.digitalengagementplatform.recovery

import retrofit2.Response
import vd.i_2
import vd.o_2
import vd.y_2

/**
 * Success is judged from the response status alone, because the Unit body carries no data.
 */
interface ForgotUsernameApi {

    /**
     * Method to initiate the forgot username request
     * @param email is the requested email which is sent with the request
     * @param url is the end point that to which the rest call will be made
     */
    @o_2
    suspend fun forgotUsername(
        @i_2("email") email: String, @y_2 url: String
    ): Response<Unit>
}
