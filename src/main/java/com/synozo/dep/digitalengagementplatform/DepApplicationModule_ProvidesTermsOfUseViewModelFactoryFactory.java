package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService;
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseApi;
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseViewModelFactory;

import mb.e_2;

import nb.a_2;

import rc.g0_2;

/**
 * Supplies TermsOfUseViewModelFactory from four inputs: the terms API, the authentication service,
 * a dispatcher and the links resource provider.
 */
public final class DepApplicationModule_ProvidesTermsOfUseViewModelFactoryFactory implements a_2{

    private final DepApplicationModule module;

    private final a_2 termsOfUseApiProvider;

    private final a_2 authenticationServiceProvider;

    private final a_2 dispatcherProvider;

    private final a_2 linksProvider;

    /**
     * The parameter order here, in create and in get() must agree. The casts in get() are the only
     * type check on each source, and they run at first use, not at wiring.
     */
    public DepApplicationModule_ProvidesTermsOfUseViewModelFactoryFactory(DepApplicationModule module,
                                                                          a_2 termsOfUseApiProvider, a_2 authenticationServiceProvider,
                                                                          a_2 dispatcherProvider, a_2 linksProvider) {
        this.module = module;

        this.termsOfUseApiProvider = termsOfUseApiProvider;

        this.authenticationServiceProvider = authenticationServiceProvider;

        this.dispatcherProvider = dispatcherProvider;

        this.linksProvider = linksProvider;
    }

    public static DepApplicationModule_ProvidesTermsOfUseViewModelFactoryFactory create(DepApplicationModule module,
                                                                                        a_2 termsOfUseApiProvider, a_2 authenticationServiceProvider,
                                                                                        a_2 dispatcherProvider, a_2 linksProvider) {
        return new DepApplicationModule_ProvidesTermsOfUseViewModelFactoryFactory(module, termsOfUseApiProvider,
                authenticationServiceProvider, dispatcherProvider, linksProvider);
    }

    public static TermsOfUseViewModelFactory provideTermsOfUseViewModelFactory(DepApplicationModule module,
                                                                               TermsOfUseApi termsOfUseApi, AuthenticationService authenticationService,
                                                                               g0_2 dispatcher, LinksResourceProvider linksResourceProvider) {
        // The module receives its arguments in the same order as this method's parameters.
        return (TermsOfUseViewModelFactory) e_2.d(module.provideTermsOfUseViewModelFactory(termsOfUseApi, authenticationService, dispatcher,
                linksResourceProvider));
    }

    @Override
    public TermsOfUseViewModelFactory get() {
        // Sources are read left to right on every call, with the links source read last.
        return provideTermsOfUseViewModelFactory(module, (TermsOfUseApi) termsOfUseApiProvider.get(),
                (AuthenticationService) authenticationServiceProvider.get(), (g0_2) dispatcherProvider.get(), (LinksResourceProvider) linksProvider.get());
    }
}
