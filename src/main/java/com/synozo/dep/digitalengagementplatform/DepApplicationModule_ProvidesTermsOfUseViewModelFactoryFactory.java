/*
 * Builds a TermsOfUseViewModelFactory from four dependencies: a TermsOfUseApi, an
 * AuthenticationService, a CoroutineDispatcher and a LinksResourceProvider. Each is held as a raw
 * Provider and resolved only when get() runs. The values are then passed with the module to
 * provideTermsOfUseViewModelFactory, whose result is null-checked. The static create and provide
 * methods let callers build the factory or make a value from already resolved inputs, and get()
 * shares the static path so both apply the same check.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService;
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseApi;
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseViewModelFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepApplicationModule_ProvidesTermsOfUseViewModelFactoryFactory implements Provider{

    private final DepApplicationModule module;

    private final Provider termsOfUseApiProvider;

    private final Provider authenticationServiceProvider;

    private final Provider dispatcherProvider;

    /**
     * get() casts this provider's value to LinksResourceProvider, so it must yield that type or
     * get() throws ClassCastException.
     */
    private final Provider linksProvider;

    /**
     * The constructor takes module, API, authentication, dispatcher, links, and create uses the
     * same order. Swapping two raw providers would still compile but would fail with
     * ClassCastException at get().
     */
    public DepApplicationModule_ProvidesTermsOfUseViewModelFactoryFactory(DepApplicationModule module,
                                                                          Provider termsOfUseApiProvider, Provider authenticationServiceProvider,
                                                                          Provider dispatcherProvider, Provider linksProvider) {
        this.module = module;

        this.termsOfUseApiProvider = termsOfUseApiProvider;

        this.authenticationServiceProvider = authenticationServiceProvider;

        this.dispatcherProvider = dispatcherProvider;

        this.linksProvider = linksProvider;
    }

    public static DepApplicationModule_ProvidesTermsOfUseViewModelFactoryFactory create(DepApplicationModule module,
                                                                                        Provider termsOfUseApiProvider, Provider authenticationServiceProvider,
                                                                                        Provider dispatcherProvider, Provider linksProvider) {
        return new DepApplicationModule_ProvidesTermsOfUseViewModelFactoryFactory(module, termsOfUseApiProvider,
                authenticationServiceProvider, dispatcherProvider, linksProvider);
    }

    /**
     * Passes its four inputs straight through in the same order. A null factory from the module
     * throws NullPointerException.
     */
    public static TermsOfUseViewModelFactory provideTermsOfUseViewModelFactory(DepApplicationModule module,
                                                                               TermsOfUseApi termsOfUseApi, AuthenticationService authenticationService,
                                                                               CoroutineDispatcher dispatcher, LinksResourceProvider linksResourceProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideTermsOfUseViewModelFactory(termsOfUseApi, authenticationService, dispatcher,
                linksResourceProvider));
    }

    @Override
    public TermsOfUseViewModelFactory get() {
        // Providers are resolved left to right, terms-of-use API first and links last, each cast
        // before the static call.
        return provideTermsOfUseViewModelFactory(module, (TermsOfUseApi) termsOfUseApiProvider.get(),
                (AuthenticationService) authenticationServiceProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(), (LinksResourceProvider) linksProvider.get());
    }
}
