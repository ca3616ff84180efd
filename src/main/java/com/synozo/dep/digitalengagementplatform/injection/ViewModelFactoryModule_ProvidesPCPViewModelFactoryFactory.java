/*
 * Hands out PCPViewModelFactory objects built by a ViewModelFactoryModule's
 * createPCPViewModelFactory method. The constructor sets the module and five javax.inject.Provider
 * fields, one each for a FindCareApi, a PrimaryCareProviderAPI, a FeatureManager, a
 * CoroutineDispatcher and a LinksResourceProvider. get() resolves them in turn and passes them,
 * with the module, to the static providesPCPViewModelFactory, which calls the module and checks
 * that the result is not null.
 */
package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Needs five dependencies: two APIs, a FeatureManager, CoroutineDispatcher and links, all passed on to the module
 * method.
 */
public final class ViewModelFactoryModule_ProvidesPCPViewModelFactoryFactory implements javax.inject.Provider {

    private ViewModelFactoryModule module;
    /**
     * findCareApiProvider and pcpApiProvider are both raw Provider fields, so nothing at compile
     * time stops them from being swapped; only the casts in get() catch it.
     */
    private javax.inject.Provider findCareApiProvider;
    private javax.inject.Provider pcpApiProvider;
    private javax.inject.Provider featureManagerProvider;
    private javax.inject.Provider dependencyProvider;
    private javax.inject.Provider linksProvider;

    /**
     * Parameters mirror the field order. The module is stored as given and used only when get()
     * runs.
     */
    public ViewModelFactoryModule_ProvidesPCPViewModelFactoryFactory(ViewModelFactoryModule module,
            javax.inject.Provider findCareApiProvider, javax.inject.Provider pcpApiProvider,
            javax.inject.Provider featureManagerProvider, javax.inject.Provider dependencyProvider,
            javax.inject.Provider linksProvider) {
        this.module = module;
        this.findCareApiProvider = findCareApiProvider;
        this.pcpApiProvider = pcpApiProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.dependencyProvider = dependencyProvider;
        this.linksProvider = linksProvider;
    }

    @Override
    public PCPViewModelFactory get() {
        // Providers are read in the module method's parameter order: FindCareApi,
        // PrimaryCareProviderAPI, FeatureManager, CoroutineDispatcher, links. The two API types differ, so mixing
        // up their providers fails a cast.
        return providesPCPViewModelFactory(module,
                (FindCareApi) findCareApiProvider.get(),
                (PrimaryCareProviderAPI) pcpApiProvider.get(),
                (FeatureManager) featureManagerProvider.get(),
                (CoroutineDispatcher) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get()
        );
    }

    /**
     * Dagger's checkNotNullFromProvides turns a null from createPCPViewModelFactory into a
     * NullPointerException; any other value is returned and cast to PCPViewModelFactory.
     */
    public static PCPViewModelFactory providesPCPViewModelFactory(ViewModelFactoryModule instance, FindCareApi findCareApi,
                                                                 PrimaryCareProviderAPI pcpApi, FeatureManager featureManager,
                                                                 CoroutineDispatcher dispatcherBase, LinksResourceProvider linksResourceProvider) {
        return (PCPViewModelFactory) Preconditions.checkNotNullFromProvides(instance.createPCPViewModelFactory(findCareApi, pcpApi, featureManager, dispatcherBase, linksResourceProvider));
    }
}
