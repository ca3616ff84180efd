/*
 * Creates the token store and the interceptor that uses it. TokenInterceptor needs an
 * AuthenticationService, which needs a Retrofit, while the token-using Retrofit builders need this
 * interceptor. That service must therefore sit on a Retrofit without it, such as
 * provideBasicRetrofit or provideNoAuthRetrofit, or construction loops.
 */
package com.synozo.dep.digitalengagementplatform

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.interceptor.TokenInterceptor
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService

class DepApplicationTokenManagerModule {
    fun createTokenManager(): TokenManager {
        return TokenManager()
    }

    fun createTokenInterceptor(
        tokenManager: TokenManager,
        authenticationService: AuthenticationService,
        linksResourceProvider: LinksResourceProvider
    ): TokenInterceptor {
        return TokenInterceptor(tokenManager, authenticationService, linksResourceProvider)
    }
}
