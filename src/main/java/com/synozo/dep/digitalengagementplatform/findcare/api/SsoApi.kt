package com.synozo.dep.digitalengagementplatform.findcare.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Fetches a single sign-on resource: its `_links` hold the `sso-link` to post to, and its plain
 * string and number fields are the form to post.
 */
interface SsoApi {

    @GET
    suspend fun get(@Url url: String): Response<Map<String, Any>>
}
