package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI;
import com.synozo.dep.digitalengagementplatform.eap.ui.EapViewModelFactory;

import mb.e_2;

import rc.g0_2;

/**
 * Module-backed counterpart of EapViewModelFactory_Factory: construction goes through
 * ViewModelFactoryModule, not the constructor.
 */
public final class ViewModelFactoryModule_ProvidesEapViewModelFactoryFactory implements nb.a_2 {

    private ViewModelFactoryModule module;
    private nb.a_2 apiProvider;
    private nb.a_2 dependencyProvider;
    private nb.a_2 linksProvider;

    @Override
    public EapViewModelFactory get() {
        return provideEapViewModelFactory(module,
                (EapAPI) apiProvider.get(),
                (g0_2) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get()
        );
    }

    public static EapViewModelFactory provideEapViewModelFactory(ViewModelFactoryModule instance, EapAPI api, g0_2 dispatcherBase,
                                                                 LinksResourceProvider linksResourceProvider) {
        // The result of createEapViewModelFactory passes through e_2.d and is cast back to
        // EapViewModelFactory.
        return (EapViewModelFactory) e_2.d(instance.createEapViewModelFactory(api, dispatcherBase, linksResourceProvider));
    }
}
