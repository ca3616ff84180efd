/*
 * Declares a suspending Retrofit POST that sends the registration form as the body to a
 * caller-supplied URL and returns the raw Response for status checks.
 */
package com.synozo.dep.digitalengagementplatform.registration.data.api

import com.synozo.dep.digitalengagementplatform.common.ForgeRockError
import com.synozo.dep.digitalengagementplatform.registration.data.RegistrationForm
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface VerifyMembershipApi {

    @POST
    suspend fun verifyMembership(
        @Body registrationForm: RegistrationForm,
        @Url url: String
    ): Response<ForgeRockError>
}
