/*
 * Retrofit endpoints for ID card data; callers pass the full URL through @Url, and each call
 * suspends and returns the raw Response so the status can be checked.
 */
package com.synozo.dep.digitalengagementplatform.idcard.apis

import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardImageResponse
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface IdCardApi {

    @GET
    suspend fun fetchIdCardImage(@Url url: String): Response<IdCardImageResponse>

    @GET
    suspend fun fetchIdCard(@Url url: String): Response<IdCardResponse>
}
