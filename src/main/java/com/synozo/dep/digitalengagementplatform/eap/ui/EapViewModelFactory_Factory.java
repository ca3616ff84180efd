package com.synozo.dep.digitalengagementplatform.eap.ui;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI;

import nb.a_2;

import rc.g0_2;

/**
 * Each get() builds a fresh EapViewModelFactory; nothing is cached in this class.
 */
public final class EapViewModelFactory_Factory implements a_2 {

    private a_2 apiProvider;
    private a_2 dependencyProvider;
    private a_2 linksProvider;

    @Override
    public EapViewModelFactory get() {
        // Each cast throws ClassCastException if its provider yields another type, and the
        // argument order must match the constructor's.
        return newInstance(
                (EapAPI) apiProvider.get(),
                (g0_2) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get()
        );
    }

    public static EapViewModelFactory newInstance(EapAPI api, g0_2 dispatcherBase,
                                                  LinksResourceProvider linksResourceProvider) {
        return new EapViewModelFactory(api, dispatcherBase, linksResourceProvider);
    }
}
