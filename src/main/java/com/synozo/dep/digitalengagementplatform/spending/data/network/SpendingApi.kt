/*
 * Declares Retrofit suspend calls that fetch spending accounts and tiered spending from a full URL
 * the caller supplies. Each returns the raw Response, so callers check the status before reading
 * the body.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.network

import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingAccountsResponse
import com.synozo.dep.digitalengagementplatform.spending.data.model.TieredSpendingResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface SpendingApi {

    @GET
    suspend fun getSpendingAccounts(
        @Url spendingUrl: String,
        @Header("Accept-Language") lang: String,
        @Header("Contract") contract: String = "v2"
    ): Response<SpendingAccountsResponse>

    @GET
    suspend fun getTieredSpending(
        @Url spendingUrl: String
    ): Response<TieredSpendingResponseDTO>
}
