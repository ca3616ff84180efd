package com.synozo.dep.digitalengagementplatform.eap.ui;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI;

import nb.a_2;

import rc.g0_2;

/**
 * Each get() returns a new EapViewModel, not a shared one.
 */
public final class EapViewModel_Factory implements a_2 {

    private a_2 apiProvider;
    private a_2 dependencyProvider;
    private a_2 linksProvider;

    @Override
    public EapViewModel get() {
        // Providers are read in the constructor's order: API, then g0_2, then links.
        return newInstance(
                (EapAPI) apiProvider.get(),
                (g0_2) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get()
        );
    }

    public static EapViewModel newInstance(EapAPI api, g0_2 dispatcherBase,
                                           LinksResourceProvider linksResourceProvider) {
        return new EapViewModel(api, dispatcherBase, linksResourceProvider);
    }
}
