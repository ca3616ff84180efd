/*
 * Retrofit endpoint that GETs one referral's detail from a caller-supplied URL and returns the raw
 * Response.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface PreAuthorizationDetailApi {
    @GET
    suspend fun fetchPreAuthReferralDetail(@Url url: String?): Response<PreAuthReferralDetailResponse?>
}
