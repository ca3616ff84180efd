package com.synozo.dep.digitalengagementplatform.findcare.viewModels.findCare;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi;

import nb.a_2;

import rc.g0_2;

/**
 * Builds a new FindCareViewModelFactory on every get(), pulling each dependency from its provider
 * in turn.
 */
public final class FindCareViewModelFactory_Factory implements a_2 {
    private a_2 apiProvider;
    private a_2 dependencyProvider;
    private a_2 linksProvider;
    private a_2 launchDarklyProvider;

    @Override public FindCareViewModelFactory get() {
        // The four casts must match what the providers hold, and the arguments keep the
        // constructor's order: API, g0_2, links, LaunchDarklyManager.
        return newInstance((FindCareApi) apiProvider.get(), (g0_2) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get(), (LaunchDarklyManager) launchDarklyProvider.get());
    }


    public static FindCareViewModelFactory newInstance(FindCareApi api,
                                                       g0_2 dispatcherBase,
                                                       LinksResourceProvider links,
                                                       LaunchDarklyManager launchDarklyManager) {
        return new FindCareViewModelFactory(api, dispatcherBase, links, launchDarklyManager);
    }
}
