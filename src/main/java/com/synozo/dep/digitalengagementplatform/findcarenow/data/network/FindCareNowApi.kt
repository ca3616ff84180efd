/*
 * Declares four GET calls that each take a whole URL instead of a path relative to a base URL.
 * Each returns the raw Retrofit Response, so callers check the status and read the body
 * themselves. The URL parameters are nullable, so each caller decides what a missing href means
 * before calling.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.network

import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.FindCareNowBaseResponse
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.FindCareNowGeneralResponse
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.FindCareNowProviderResponse
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.FindCareNowVirtualResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Find care now calls; every URL is an href from the member's links.
 */
interface FindCareNowApi {

    @GET
    suspend fun fetchBaseResponse(@Url url: String?): Response<FindCareNowBaseResponse>

    @GET
    suspend fun fetchProviders(@Url url: String?): Response<FindCareNowProviderResponse>

    @GET
    suspend fun fetchGeneralCare(@Url url: String?): Response<FindCareNowGeneralResponse>

    @GET
    suspend fun fetchVirtualCare(@Url url: String?): Response<FindCareNowVirtualResponse>
}
