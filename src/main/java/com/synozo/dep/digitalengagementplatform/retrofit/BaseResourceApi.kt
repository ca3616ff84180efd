/*
 * Declares a Retrofit call that fetches the base resource from a full URL supplied by the caller.
 */
package com.synozo.dep.digitalengagementplatform.retrofit

import com.synozo.dep.digitalengagementplatform.baseResource.BaseResourceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface BaseResourceApi {
    @GET
    suspend fun fetchBaseResource(
        @Url url: String,
        @Query("planState") planState: String
    ): Response<BaseResourceResponse>
}
