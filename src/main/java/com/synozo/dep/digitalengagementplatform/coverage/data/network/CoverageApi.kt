/*
 * Retrofit endpoint for loading coverage; each call passes the full URL and a language header, and
 * it returns the raw Response so callers can check status before reading the body.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.network

import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface CoverageApi {

    @GET
    suspend fun fetchCoverage(
        @Url url: String,
        @Header("Accept-Language") lang: String
    ): Response<CoverageResponse>
}
