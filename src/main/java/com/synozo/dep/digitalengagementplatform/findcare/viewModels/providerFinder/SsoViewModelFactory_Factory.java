package com.synozo.dep.digitalengagementplatform.findcare.viewModels.providerFinder;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.findcare.api.SsoApi;

import nb.a_2;

import rc.g0_2;

/**
 * A new instance per get(), with no caching.
 */
public final class SsoViewModelFactory_Factory implements a_2 {
    private a_2 apiProvider;
    private a_2 linksProvider;
    private a_2 dependencyProvider;

    @Override
    public SsoViewModelFactory get() {
        // Unlike the sibling factories, links come before g0_2 here, following the
        // SsoViewModelFactory constructor.
        return newInstance((SsoApi) apiProvider.get(),
                (LinksResourceProvider) linksProvider.get(),
                (g0_2) dependencyProvider.get());
    }

    public static SsoViewModelFactory newInstance(
            SsoApi api,
            LinksResourceProvider linksProvider,
            g0_2 coroutineDispatcher) {
        return new SsoViewModelFactory(api, linksProvider, coroutineDispatcher);
    }
}
