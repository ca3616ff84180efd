/*
 * Declares the Retrofit call that fetches engagement opportunities as a suspend function,
 * returning the full HTTP response.
 */
package com.synozo.dep.digitalengagementplatform.justForYou.data.network

import com.synozo.dep.digitalengagementplatform.justForYou.data.model.EngagementOpportunities
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface JustForYouApi {

    /**
     * The whole URL is passed on each call. appName defaults to a fixed value, but Accept-Language
     * must always be given.
     */
    @GET
    suspend fun getEngagementOpportunities(
        @Url url: String,
        @Header("appName") appName: String = "BCBSXX_MOBILE",
        @Header("Accept-Language") acceptLanguage: String,
    ): Response<EngagementOpportunities>
}
