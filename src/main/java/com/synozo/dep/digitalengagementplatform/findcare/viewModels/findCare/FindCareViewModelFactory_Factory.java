/*
 * Creates FindCareViewModelFactory objects from four dependencies: a FindCareApi, a
 * CoroutineDispatcher, a LinksResourceProvider and a LaunchDarklyManager. The constructor keeps
 * one javax.inject.Provider for each. get() pulls a value from every provider at call time and
 * forwards the four values to newInstance, which performs the construction. Code that already
 * holds the four objects can call newInstance itself and skip the providers.
 */
package com.synozo.dep.digitalengagementplatform.findcare.viewModels.findCare;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FindCareViewModelFactory_Factory implements Provider {
    private Provider apiProvider;
    private Provider dependencyProvider;
    private Provider linksProvider;
    private Provider launchDarklyProvider;

    public FindCareViewModelFactory_Factory(Provider apiProvider, Provider dependencyProvider,
                                            Provider linksProvider, Provider launchDarklyProvider) {
        this.apiProvider = apiProvider;
        this.dependencyProvider = dependencyProvider;
        this.linksProvider = linksProvider;
        this.launchDarklyProvider = launchDarklyProvider;
    }

    @Override public FindCareViewModelFactory get() {
        // The four casts must match what the providers hold, and the arguments keep the
        // constructor's order: API, CoroutineDispatcher, links, LaunchDarklyManager.
        return newInstance((FindCareApi) apiProvider.get(), (CoroutineDispatcher) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get(), (LaunchDarklyManager) launchDarklyProvider.get());
    }


    /**
     * Constructs a new FindCareViewModelFactory on each call. The arguments go through unchanged
     * and are not null-checked here.
     */
    public static FindCareViewModelFactory newInstance(FindCareApi api,
                                                       CoroutineDispatcher dispatcherBase,
                                                       LinksResourceProvider links,
                                                       LaunchDarklyManager launchDarklyManager) {
        return new FindCareViewModelFactory(api, dispatcherBase, links, launchDarklyManager);
    }
}
