/*
 * Declares a Retrofit pharmacy search whose full URL comes from the caller, with each map entry
 * sent as a query parameter.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.network

import com.synozo.dep.digitalengagementplatform.pharmacy.search.model.PharmacySearchResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PharmacySearchApi {

    /**
     * Returns Response rather than the body, so callers must check the HTTP status.
     */
    @GET
    suspend fun getPharmacyResults(
        @Url pharmacySearchUrl: String,
        @Header("appName") appName: String = "BCBSXX_MOBILE",
        @QueryMap searchParameters: Map<String, String>
    ) : Response<PharmacySearchResponse>
}
