/*
 * Retrofit endpoints that fetch the terms-of-use document and post its acceptance. Both take their
 * URL on each call through @Url instead of a fixed path.
 */
package com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel

import com.synozo.dep.digitalengagementplatform.registration.data.TermsOfUseObject
import com.synozo.dep.digitalengagementplatform.termsofuse.model.TermsOfUseResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface TermsOfUseApi {

    /**
     * Sends the acceptance as the JSON body, with the self-service token in the token header. The
     * response body is typed as Any.
     */
    @POST
    suspend fun postTermsOfUse(
        @Url url: String?,
        @Header("token") bearerToken: String,
        @Header("disableIdToken") disableIdToken: Boolean,
        @Body touObject: TermsOfUseObject
    ): Response<Any>
    /**
     * Most headers have defaults, so callers pass only url, acceptLanguage and authenticated.
     * Because those two follow defaulted parameters, they must be passed as named arguments.
     */
    @GET
    suspend fun getTOU(
        @Url url: String,
        @Header("lpcClientId") lpcClientId: String = "LPC_CLIENT_ID_PLACEHOLDER",
        @Header("documentName") documentName: String = "Terms of use",
        @Header("state") state: String = "IL",
        @Header("Accept-Language") acceptLanguage: String,
        @Header("realm") realm: String = "member",
        @Header("Authenticated") authenticated: Boolean
    ): Response<TermsOfUseResponse>
}
