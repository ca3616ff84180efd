package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;

import mb.e_2;

import rc.g0_2;

/**
 * Needs five dependencies: two APIs, a FeatureManager, g0_2 and links, all passed on to the module
 * method.
 */
public final class ViewModelFactoryModule_ProvidesPCPViewModelFactoryFactory implements nb.a_2 {

    private ViewModelFactoryModule module;
    private nb.a_2 findCareApiProvider;
    private nb.a_2 pcpApiProvider;
    private nb.a_2 featureManagerProvider;
    private nb.a_2 dependencyProvider;
    private nb.a_2 linksProvider;

    @Override
    public PCPViewModelFactory get() {
        // Providers are read in the module method's parameter order: FindCareApi,
        // PrimaryCareProviderAPI, FeatureManager, g0_2, links. The two API types differ, so mixing
        // up their providers fails a cast.
        return providePCPViewModelFactory(module,
                (FindCareApi) findCareApiProvider.get(),
                (PrimaryCareProviderAPI) pcpApiProvider.get(),
                (FeatureManager) featureManagerProvider.get(),
                (g0_2) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get()
        );
    }

    public static PCPViewModelFactory providePCPViewModelFactory(ViewModelFactoryModule instance, FindCareApi findCareApi,
                                                                 PrimaryCareProviderAPI pcpApi, FeatureManager featureManager,
                                                                 g0_2 dispatcherBase, LinksResourceProvider linksResourceProvider) {
        return (PCPViewModelFactory) e_2.d(instance.createPCPViewModelFactory(findCareApi, pcpApi, featureManager, dispatcherBase, linksResourceProvider));
    }
}
