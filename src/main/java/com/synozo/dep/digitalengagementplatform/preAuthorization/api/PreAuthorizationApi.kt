/*
 * Retrofit endpoint that GETs the referral list from a full URL supplied on each call.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface PreAuthorizationApi {
    @GET
    suspend fun fetchPreAuthReferrals(@Url url: String?): Response<PreAuthReferralResponse?>
}
