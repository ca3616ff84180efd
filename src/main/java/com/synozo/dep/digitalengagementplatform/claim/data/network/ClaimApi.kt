/*
 * Declares Retrofit GET calls that take a full URL per request, so callers supply the summary or
 * detail endpoint and check the wrapped Response status themselves.
 */
package com.synozo.dep.digitalengagementplatform.claim.data.network

import com.synozo.dep.digitalengagementplatform.claim.data.model.ClaimDetailsResponse
import com.synozo.dep.digitalengagementplatform.claim.data.model.ClaimSummariesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ClaimApi {

    @GET
    suspend fun fetchClaimSummaries(@Url claimSummaryUrl: String): Response<ClaimSummariesResponse>

    @GET
    suspend fun fetchClaimDetails(@Url claimDetailUrl: String): Response<ClaimDetailsResponse>
}
