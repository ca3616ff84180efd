/*
 * Supplies the TokenInterceptor made by DepApplicationTokenManagerModule.createTokenInterceptor
 * from a TokenManager, an AuthenticationService and a LinksResourceProvider. The factory keeps the
 * module and one provider per input. get() pulls the three and routes them through
 * provideTokenInterceptor, which rejects null. The V2 and V3 Retrofit factories take a
 * TokenInterceptor, so this output feeds them, while its own inputs include an
 * AuthenticationService whose factory in turn needs a Retrofit.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager;
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.interceptor.TokenInterceptor;
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationTokenManagerModule_ProvidesTokenInterceptorFactory
        implements Provider<TokenInterceptor> {
    private final DepApplicationTokenManagerModule module;

    private final Provider<TokenManager> tokenManagerProvider;

    /**
     * This provider is resolved on every get(), so building an interceptor also obtains the
     * AuthenticationService and whatever that service depends on.
     */
    private final Provider<AuthenticationService> authenticationServiceProvider;

    private final Provider<LinksResourceProvider> linksProvider;

    public DepApplicationTokenManagerModule_ProvidesTokenInterceptorFactory(DepApplicationTokenManagerModule module,
                                                                            Provider<TokenManager> tokenManagerProvider,
                                                                            Provider<AuthenticationService> authenticationServiceProvider,
                                                                            Provider<LinksResourceProvider> linksProvider) {
        this.module = module;
        this.tokenManagerProvider = tokenManagerProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.linksProvider = linksProvider;
    }

    public static DepApplicationTokenManagerModule_ProvidesTokenInterceptorFactory create(DepApplicationTokenManagerModule module,
                                                                                          Provider<TokenManager> tokenManagerProvider,
                                                                                          Provider<AuthenticationService> authenticationServiceProvider,
                                                                                          Provider<LinksResourceProvider> linksProvider) {
        return new DepApplicationTokenManagerModule_ProvidesTokenInterceptorFactory(module,
                tokenManagerProvider, authenticationServiceProvider, linksProvider);
    }

    /**
     * Static form for callers that already hold the three dependencies. checkNotNullFromProvides
     * turns a null module result into a NullPointerException.
     */
    public static TokenInterceptor provideTokenInterceptor(DepApplicationTokenManagerModule module,
                                                             TokenManager tokenManager,
                                                             AuthenticationService authenticationService,
                                                             LinksResourceProvider linksResourceProvider) {
        return Preconditions.checkNotNullFromProvides(
                module.createTokenInterceptor(tokenManager, authenticationService, linksResourceProvider));
    }

    @Override
    public TokenInterceptor get() {
        // Following Java's left-to-right argument order, the token manager is obtained before the
        // authentication service and the links provider. An exception from any of them aborts
        // before createTokenInterceptor runs.
        return provideTokenInterceptor(module, tokenManagerProvider.get(), authenticationServiceProvider.get(), linksProvider.get());
    }
}
