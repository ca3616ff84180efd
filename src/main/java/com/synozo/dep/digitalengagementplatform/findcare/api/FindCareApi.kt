/*
 * Retrofit service with one suspend GET to a full URL given per call, sending a clientName header
 * that defaults to "ANDROID".
 */
package com.synozo.dep.digitalengagementplatform.findcare.api

import com.synozo.dep.digitalengagementplatform.findcare.model.FindCareBaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface FindCareApi {

    @GET
    suspend fun getFindCareBaseResponse(
        @Url url: String,
        @Header("clientName") clientName: String = "ANDROID"
    ): Response<FindCareBaseResponse>
}
