/*
 * Builds EapViewModel instances from an EapAPI, a CoroutineDispatcher and a LinksResourceProvider,
 * each taken from a javax.inject.Provider stored by the constructor. get() resolves and casts all
 * three, then passes them to newInstance, which only invokes the EapViewModel constructor.
 */
package com.synozo.dep.digitalengagementplatform.eap.ui;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EapViewModel_Factory implements Provider {

    private Provider apiProvider;
    private Provider dependencyProvider;
    private Provider linksProvider;

    public EapViewModel_Factory(Provider apiProvider, Provider dependencyProvider,
            Provider linksProvider) {
        this.apiProvider = apiProvider;
        this.dependencyProvider = dependencyProvider;
        this.linksProvider = linksProvider;
    }

    @Override
    public EapViewModel get() {
        // Providers are read in the constructor's order: API, then CoroutineDispatcher, then links.
        return newInstance(
                (EapAPI) apiProvider.get(),
                (CoroutineDispatcher) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get()
        );
    }

    /**
     * Each call, whether through get() or made directly, creates a new EapViewModel; nothing is
     * cached here.
     */
    public static EapViewModel newInstance(EapAPI api, CoroutineDispatcher dispatcherBase,
                                           LinksResourceProvider linksResourceProvider) {
        return new EapViewModel(api, dispatcherBase, linksResourceProvider);
    }
}
