/*
 * Provides EapViewModelFactory objects by delegating to createEapViewModelFactory on a stored
 * ViewModelFactoryModule. The constructor saves the module along with providers for an EapAPI, a
 * CoroutineDispatcher and a LinksResourceProvider. get() takes one value from each provider, casts
 * it and calls providesEapViewModelFactory, which runs the module method and null-checks its
 * result.
 */
package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI;
import com.synozo.dep.digitalengagementplatform.eap.ui.EapViewModelFactory;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewModelFactoryModule_ProvidesEapViewModelFactoryFactory implements javax.inject.Provider {

    private ViewModelFactoryModule module;
    private javax.inject.Provider apiProvider;
    private javax.inject.Provider dependencyProvider;
    private javax.inject.Provider linksProvider;

    public ViewModelFactoryModule_ProvidesEapViewModelFactoryFactory(ViewModelFactoryModule module,
            javax.inject.Provider apiProvider, javax.inject.Provider dependencyProvider,
            javax.inject.Provider linksProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.dependencyProvider = dependencyProvider;
        this.linksProvider = linksProvider;
    }

    /**
     * Providers are read in argument order: API first, then dispatcher, then links. Each is
     * queried anew on every call, so whether values are shared depends on the providers.
     */
    @Override
    public EapViewModelFactory get() {
        return providesEapViewModelFactory(module,
                (EapAPI) apiProvider.get(),
                (CoroutineDispatcher) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get()
        );
    }

    /**
     * checkNotNullFromProvides throws NullPointerException on a null module result.
     */
    public static EapViewModelFactory providesEapViewModelFactory(ViewModelFactoryModule instance, EapAPI api, CoroutineDispatcher dispatcherBase,
                                                                 LinksResourceProvider linksResourceProvider) {
        // The result of createEapViewModelFactory passes through Preconditions.d and is cast back to
        // EapViewModelFactory.
        return (EapViewModelFactory) Preconditions.checkNotNullFromProvides(instance.createEapViewModelFactory(api, dispatcherBase, linksResourceProvider));
    }
}
