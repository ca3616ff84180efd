/*
 * Delivers PharmacySearchViewModelFactory objects made by a ViewModelFactoryModule's
 * createPharmacySearchViewModelFactory method. The module and the providers for a
 * PharmacySearchApi, a LinksResourceProvider and a CoroutineDispatcher are fixed at construction.
 * get() reads the three providers, casts their values and calls
 * providesPharmacySearchViewModelFactory, which invokes the module and null-checks the result.
 */
package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.PharmacySearchViewModelFactory;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Links are passed before CoroutineDispatcher here, matching createPharmacySearchViewModelFactory; the other
 * module factories put CoroutineDispatcher first.
 */
public final class ViewModelFactoryModule_ProvidesPharmacySearchViewModelFactoryFactory implements javax.inject.Provider {

    private ViewModelFactoryModule module;
    private javax.inject.Provider apiProvider;
    private javax.inject.Provider linksProvider;
    private javax.inject.Provider dependencyProvider;

    public ViewModelFactoryModule_ProvidesPharmacySearchViewModelFactoryFactory(ViewModelFactoryModule module, javax.inject.Provider apiProvider,
                                                                                 javax.inject.Provider linksProvider, javax.inject.Provider dependencyProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.linksProvider = linksProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Static shortcut to the constructor, taking the same parameters in the same order with links
     * before dispatcher. It adds no checks of its own.
     */
    public static ViewModelFactoryModule_ProvidesPharmacySearchViewModelFactoryFactory create(ViewModelFactoryModule module, javax.inject.Provider apiProvider,
                                                                                               javax.inject.Provider linksProvider, javax.inject.Provider dependencyProvider) {
        return new ViewModelFactoryModule_ProvidesPharmacySearchViewModelFactoryFactory(module, apiProvider, linksProvider, dependencyProvider);
    }

    /**
     * Each call queries all three providers again and asks the module again, so nothing is cached
     * at this level.
     */
    @Override
    public PharmacySearchViewModelFactory get() {
        return providesPharmacySearchViewModelFactory(module,
                (PharmacySearchApi) apiProvider.get(),
                (LinksResourceProvider) linksProvider.get(),
                (CoroutineDispatcher) dependencyProvider.get()
        );
    }

    /**
     * Throws NullPointerException via checkNotNullFromProvides if the module returns null;
     * otherwise returns the module's value.
     */
    public static PharmacySearchViewModelFactory providesPharmacySearchViewModelFactory(ViewModelFactoryModule instance, PharmacySearchApi api,
                                                                                       LinksResourceProvider linksResourceProvider, CoroutineDispatcher dispatcherBase
    ) {
        return (PharmacySearchViewModelFactory) Preconditions.checkNotNullFromProvides(instance.createPharmacySearchViewModelFactory(api, linksResourceProvider, dispatcherBase));
    }
}
