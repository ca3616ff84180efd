/*
 * Fetches EAP resources from a full URL given on each call, sending the wanted content language as
 * the standard Accept-Language header.
 */
package com.synozo.dep.digitalengagementplatform.eap.network

import com.synozo.dep.digitalengagementplatform.eap.model.EapResourceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface EapAPI {

    @GET
    suspend fun fetchEapResources(
        @Url url: String,
        @Header("Accept-Language") language: String
    ): Response<EapResourceResponse>
}
