/*
 * Retrofit endpoints for an OAuth-style login with PKCE, each taking a full URL on every call
 * instead of a base path. authorize posts a session token to obtain a code, exchangeToken trades
 * that code plus the verifier for tokens, and refreshToken later renews them. Results are wrapped
 * in Response, so callers read the status and headers themselves rather than getting an exception
 * on HTTP errors.
 */
package com.synozo.dep.digitalengagementplatform.login

import com.synozo.dep.digitalengagementplatform.login.model.AuthenticateResponse
import com.synozo.dep.digitalengagementplatform.login.model.ServerAuthenticationResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ForgeRockAPI {

    @FormUrlEncoded
    @POST
    suspend fun refreshToken(
        @Url url: String,
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String
    ): Response<AccessTokenResponse>

    /**
     * The cookie default is built from the token argument, so one value fills both the csrf field
     * and the eauthcookie header unless a cookie is passed. The challenge must be the S256 hash of
     * the verifier later sent to exchangeToken.
     */
    @FormUrlEncoded
    @POST
    suspend fun authorize(
        @Url url: String,
        @Field("csrf") token: String,
        @Header("Cookie") cookie: String = "eauthcookie=$token",
        @Field("client_id") clientId: String,
        @Field("code_challenge") challenge: String,
        @Field("code_challenge_method") challengeMethod: String = "S256",
        @Field("decision") decision: String = "allow",
        @Field("prompt") prompt: String = "none",
        @Field("redirect_uri") redirectUri: String,
        @Field("response_type") responseType: String = "code",
        @Field("scope") scope: String = "scope",
        @Field("state") state: String
    ): Response<ResponseBody>

    /**
     * The Cookie header value comes from the cookie object's toString, which gives name=token.
     */
    @FormUrlEncoded
    @POST
    suspend fun exchangeToken(
        @Url url: String,
        @Header("Cookie") amlbCookie: ForgeRockAuthCookie,
        @Field("client_id") clientId: String,
        @Field("code") code: String,
        @Field("code_verifier") verifier: String,
        @Field("grant_type") grantType: String = "authorization_code",
        @Field("redirect_uri") redirectUri: String
    ): Response<AccessTokenResponse>

    @POST
    suspend fun getSelfServiceToken(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body body: SelfServiceTokenRequest
    ): Response<SelfServiceTokenResponse>

    /**
     * A null cookie leaves the header out of the request.
     */
    @POST
    suspend fun submitServerAuthentication(
        @Url url: String,
        @Body body: ServerAuthenticationResponse,
        @Header("Cookie") cookie: String?
    ): Response<AuthenticateResponse>

    @POST()
    suspend fun checkAuthentication(@Url url:String): Response<AuthenticateResponse>

}
