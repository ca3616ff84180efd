package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.PharmacySearchViewModelFactory;

import mb.e_2;

import rc.g0_2;

/**
 * Links are passed before g0_2 here, matching createPharmacySearchViewModelFactory; the other
 * module factories put g0_2 first.
 */
public final class ViewModelFactoryModule_ProvidesPharmacySearchViewModelFactoryFactory implements nb.a_2 {

    private ViewModelFactoryModule module;
    private nb.a_2 apiProvider;
    private nb.a_2 linksProvider;
    private nb.a_2 dependencyProvider;

    @Override
    public PharmacySearchViewModelFactory get() {
        return providePharmacySearchViewModelFactory(module,
                (PharmacySearchApi) apiProvider.get(),
                (LinksResourceProvider) linksProvider.get(),
                (g0_2) dependencyProvider.get()
        );
    }

    public static PharmacySearchViewModelFactory providePharmacySearchViewModelFactory(ViewModelFactoryModule instance, PharmacySearchApi api,
                                                                                       LinksResourceProvider linksResourceProvider, g0_2 dispatcherBase
    ) {
        // Each get() calls the module anew; no instance is kept in this class.
        return (PharmacySearchViewModelFactory) e_2.d(instance.createPharmacySearchViewModelFactory(api, linksResourceProvider, dispatcherBase));
    }
}
