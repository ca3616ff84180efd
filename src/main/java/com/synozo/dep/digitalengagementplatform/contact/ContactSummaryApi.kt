/*
 * Retrofit endpoints that fetch a contact summary from a full URL given per call, one of them also
 * sending a redirectUri header; Response exposes the HTTP status.
 */
package com.synozo.dep.digitalengagementplatform.contact

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ContactSummaryApi {

  @GET
  suspend fun fetchContactSummaryWithRedirect(
    @Url uri: String,
    @Header("redirectUri") redirectUri: String
  ): Response<ContactSummaryResponse>

  @GET
  suspend fun fetchContactSummary(@Url uri: String): Response<ContactSummaryResponse>
}
