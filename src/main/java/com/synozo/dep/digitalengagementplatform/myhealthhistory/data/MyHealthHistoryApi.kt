/*
 * Retrofit interface that loads a health history from a caller-supplied URL, sending the language
 * as Accept-Language.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface MyHealthHistoryApi {

  /**
   * Returns the Retrofit Response wrapper, so callers must check the status and a possibly null
   * body themselves.
   */
  @GET
  suspend fun fetchHealthHistory(
    @Url url: String,
    @Header("Accept-Language") lang: String
  ):
      Response<MyHealthHistoryResponse>
}
