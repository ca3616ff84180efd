/*
 * Attaches bearer and ID tokens from TokenManager to outgoing requests, refreshing them first when
 * TokenManager reports expiry. intercept checks expiry under a lock. refreshTokens then blocks the
 * OkHttp thread while AuthenticationService exchanges the refresh token at a link from
 * LinksResourceProvider. Saved tokens are read back when the headers are built, and requests
 * without an access token pass through untouched.
 */
package com.synozo.dep.digitalengagementplatform.interceptor

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.CoroutineContext

class TokenInterceptor(
    private val tokenManager: TokenManager,
    private val authenticationService: AuthenticationService,
    private val linksResourceProvider: LinksResourceProvider,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : Interceptor {

    internal val clientId: String = "YOUR_OAUTH_CLIENT_ID"

    private fun refreshTokens() {
        // A missing exchange link yields an empty endpoint string, which still goes through
        // placeholder replacement and on to the service.
        val refreshEndpoint = linksResourceProvider.getLinks().accessTokenExchangeLink?.href ?: ""
        // runBlocking plus join make the interceptor wait until the refresh finishes, so the
        // headers built afterwards read any newly saved token.
        runBlocking(coroutineContext) {
            launch {
                authenticationService
                    .refreshAccessToken(
                        replaceAuthPlaceholders(refreshEndpoint),
                        tokenManager.refreshToken ?: "",
                        clientId,
                    )
                    .onSuccess { tokenManager.saveTokens(it) }
                    .onError { }
            }
                .join()
        }
    }

    /**
     @param url A string representing the URL to be updated.
     @return A string representing the updated URL with authIndexType and authIndexValue replaced.
     */
    private fun replaceAuthPlaceholders(url: String): String {
        // Matching ignores case, so "{AUTHINDEXTYPE}" is replaced as well.
        return url.replace("{authIndexType}", "service", true)
            .replace("{authIndexValue}", authIndexValue, true)
    }

    private val authIndexValue: String = "examplecorp-memberauth-nma-mfa"

    override fun intercept(chain: Interceptor.Chain): Response {
        if (tokenManager.accessToken == null) {
            return chain.proceed(chain.request())
        }

        try {
            // Locking on the interceptor lets only one thread check and refresh at a time; other
            // threads wait, then re-check expiry instead of refreshing alongside it.
            synchronized(this) {
                if (tokenManager.isExpired() == true) {
                    refreshTokens()
                }
            }
        } catch (exception: IOException) {
            // Refresh failures are ignored; the request proceeds with the current token.
        }
        val builder = chain.request().newBuilder()
        builder.header("Authorization", "Bearer ${tokenManager.accessToken}")

        tokenManager.idToken?.let { idToken ->
            val xHeaderValue = "disableIdToken"
            // A caller opts out of the id_token header by setting disableIdToken on its request;
            // that marker header is then stripped before sending.
            if (chain.request().header(xHeaderValue).isNullOrEmpty()) {
                builder.header("id_token", idToken)
            } else {
                builder.removeHeader(xHeaderValue)
            }
        }

        try {
            return chain.proceed(builder.build())
        } catch (exception: IOException) {
            val errorMessage = exception.localizedMessage
            return Response.Builder()
                .protocol(Protocol.HTTP_2)
                .request(chain.request())
                .code(500)
                .message(errorMessage ?: "exception message is null")
                .build()
        }
    }
}
