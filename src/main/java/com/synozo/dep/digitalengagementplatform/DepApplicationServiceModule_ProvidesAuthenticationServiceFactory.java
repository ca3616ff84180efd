/*
 * Produces the AuthenticationService that DepApplicationServiceModule.createAuthenticationService
 * builds from a Retrofit, a LinksResourceProvider, a TokenManager and a BuildConfigManager. The
 * factory holds the module and one provider per dependency. get() resolves the four in that order
 * and forwards them through the static provideAuthenticationService, which refuses a null result.
 * The TokenInterceptor factory in this package takes an AuthenticationService as input, so this
 * service must be obtainable before an interceptor can be built.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager;
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService;
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DepApplicationServiceModule_ProvidesAuthenticationServiceFactory implements Provider<AuthenticationService> {
    private final DepApplicationServiceModule module;

    /**
     * Which Retrofit arrives here is decided by whoever calls create or the constructor. This
     * class treats it as an opaque Retrofit and only passes it on.
     */
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<LinksResourceProvider> linksProvider;

    private final Provider<TokenManager> tokenManagerProvider;

    private final Provider<BuildConfigManager> buildConfigManagerProvider;

    public DepApplicationServiceModule_ProvidesAuthenticationServiceFactory(DepApplicationServiceModule module,
                                                                            Provider<Retrofit> retrofitProvider,
                                                                            Provider<LinksResourceProvider> linksProvider,
                                                                            Provider<TokenManager> tokenManagerProvider,
                                                                            Provider<BuildConfigManager> buildConfigManagerProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.linksProvider = linksProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.buildConfigManagerProvider = buildConfigManagerProvider;
    }

    public static DepApplicationServiceModule_ProvidesAuthenticationServiceFactory create(DepApplicationServiceModule module,
                                                                                          Provider<Retrofit> retrofitProvider,
                                                                                          Provider<LinksResourceProvider> linksProvider,
                                                                                          Provider<TokenManager> tokenManagerProvider,
                                                                                          Provider<BuildConfigManager> buildConfigManagerProvider) {
        return new DepApplicationServiceModule_ProvidesAuthenticationServiceFactory(module, retrofitProvider, linksProvider, tokenManagerProvider, buildConfigManagerProvider);
    }

    /**
     * The parameter named TokenManager reuses the type's name, which shadows that type inside this
     * body only. A null from the module raises a NullPointerException through
     * checkNotNullFromProvides.
     */
    public static AuthenticationService provideAuthenticationService(DepApplicationServiceModule module,
                                                                     Retrofit retrofit,
                                                                     LinksResourceProvider linksProvider,
                                                                     TokenManager TokenManager,
                                                                     BuildConfigManager buildConfigManager) {

        return Preconditions.checkNotNullFromProvides(module.createAuthenticationService(retrofit, linksProvider, TokenManager, buildConfigManager));
    }

    @Override
    public AuthenticationService get() {
        // Arguments are evaluated left to right: Retrofit first, then links, token manager and
        // build config. Every provider is asked again on each call.
        return provideAuthenticationService(module, retrofitProvider.get(), linksProvider.get(), tokenManagerProvider.get(), buildConfigManagerProvider.get());
    }
}
