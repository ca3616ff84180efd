/*
 * Builds AboutYouViewModelFactory instances from three providers: a preferences API, a links
 * resource provider and a coroutine dispatcher. Each call to get asks every provider for a value
 * and casts it to the expected type. It then passes the three values to newInstance, which calls
 * the constructor in the same order.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("unused")
public final class AboutYouViewModelFactory_Factory implements Provider {

    private Provider preferencesApiProvider;

    private Provider linksResourceProviderProvider;

    private Provider dispatcherProvider;

    public AboutYouViewModelFactory_Factory(Provider preferencesApiProvider,
            Provider linksResourceProviderProvider, Provider dispatcherProvider) {
        this.preferencesApiProvider = preferencesApiProvider;
        this.linksResourceProviderProvider = linksResourceProviderProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public AboutYouViewModelFactory get() {
        // The providers are raw types, so a provider returning the wrong type fails here with
        // ClassCastException when get is called, not when this factory is constructed.
        return newInstance((PreferencesApiNew) preferencesApiProvider.get(),
            (LinksResourceProvider) linksResourceProviderProvider.get(),
            (CoroutineDispatcher) dispatcherProvider.get()
        );
    }

    public static AboutYouViewModelFactory newInstance(
        PreferencesApiNew preferencesApi,
        LinksResourceProvider linksResourceProvider,
        CoroutineDispatcher dispatcher
    ) {
        return new AboutYouViewModelFactory(
            preferencesApi,
            linksResourceProvider,
            dispatcher
        );
    }
}
