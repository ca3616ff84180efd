/*
 * Produces SsoViewModelFactory objects from an SsoApi, a LinksResourceProvider and a
 * CoroutineDispatcher, each held in a javax.inject.Provider field. get() fetches and casts each
 * value, then delegates to newInstance, which calls the constructor.
 */
package com.synozo.dep.digitalengagementplatform.findcare.viewModels.providerFinder;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.findcare.api.SsoApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SsoViewModelFactory_Factory implements Provider {
    private Provider apiProvider;
    private Provider linksProvider;
    private Provider dependencyProvider;

    /**
     * This constructor also takes the links provider before the dispatcher provider. Callers must
     * pass them in that order, because a swapped pair still compiles but fails the casts in get().
     */
    public SsoViewModelFactory_Factory(Provider apiProvider, Provider linksProvider,
            Provider dependencyProvider) {
        this.apiProvider = apiProvider;
        this.linksProvider = linksProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public SsoViewModelFactory get() {
        // Unlike the sibling factories, links come before CoroutineDispatcher here, following the
        // SsoViewModelFactory constructor.
        return newInstance((SsoApi) apiProvider.get(),
                (LinksResourceProvider) linksProvider.get(),
                (CoroutineDispatcher) dependencyProvider.get());
    }

    public static SsoViewModelFactory newInstance(
            SsoApi api,
            LinksResourceProvider linksProvider,
            CoroutineDispatcher coroutineDispatcher) {
        return new SsoViewModelFactory(api, linksProvider, coroutineDispatcher);
    }
}
