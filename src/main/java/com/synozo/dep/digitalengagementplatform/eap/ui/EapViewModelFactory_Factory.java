/*
 * Builds EapViewModelFactory instances from three javax.inject.Provider sources that the
 * constructor stores. get() asks each provider for its value, casts it to the matching parameter
 * type and hands all three to newInstance, which calls the constructor directly. newInstance can
 * also be called with arguments that are already at hand, skipping the providers.
 */
package com.synozo.dep.digitalengagementplatform.eap.ui;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EapViewModelFactory_Factory implements Provider {

    private Provider apiProvider;
    private Provider dependencyProvider;
    private Provider linksProvider;

    public EapViewModelFactory_Factory(Provider apiProvider, Provider dependencyProvider,
                                       Provider linksProvider) {
        this.apiProvider = apiProvider;
        this.dependencyProvider = dependencyProvider;
        this.linksProvider = linksProvider;
    }

    @Override
    public EapViewModelFactory get() {
        // The providers are raw, so each get() on them returns Object and a provider holding the
        // wrong type fails its cast with ClassCastException. Each call builds a new factory.
        return newInstance(
                (EapAPI) apiProvider.get(),
                (CoroutineDispatcher) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get()
        );
    }

    public static EapViewModelFactory newInstance(EapAPI api, CoroutineDispatcher dispatcherBase,
                                                  LinksResourceProvider linksResourceProvider) {
        return new EapViewModelFactory(api, dispatcherBase, linksResourceProvider);
    }
}
