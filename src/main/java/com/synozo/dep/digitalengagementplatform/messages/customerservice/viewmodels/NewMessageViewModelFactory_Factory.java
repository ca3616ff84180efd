/*
 * Builds NewMessageViewModelFactory objects from four injected providers. The constructor stores
 * them. get() requests one value from each, casts it and calls newInstance, which invokes the
 * factory's constructor, so each get() returns a new object.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class NewMessageViewModelFactory_Factory implements Provider {

    /**
     * The order here is messages API, coverage API, links resource provider, dispatcher. The
     * dispatcher comes last, unlike in CustomerServiceMessagesViewModelFactory_Factory, so wiring
     * copied between the two fails the casts.
     */
    private Provider messagesApiProvider;
    private Provider coverageApiProvider;
    private Provider linksResourceProviderProvider;
    private Provider dispatcherProvider;

    public NewMessageViewModelFactory_Factory(Provider messagesApiProvider, Provider coverageApiProvider,
            Provider linksResourceProviderProvider, Provider dispatcherProvider) {
        this.messagesApiProvider = messagesApiProvider;
        this.coverageApiProvider = coverageApiProvider;
        this.linksResourceProviderProvider = linksResourceProviderProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * All the providers are raw, so a provider wired to the wrong slot still compiles and fails
     * only here with ClassCastException.
     */
    @Override
    public NewMessageViewModelFactory get() {
        return newInstance((CustomerServiceMessagesApi) messagesApiProvider.get(), (CoverageApi) coverageApiProvider.get(),
                (LinksResourceProvider) linksResourceProviderProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
    }

    public static NewMessageViewModelFactory newInstance(
            CustomerServiceMessagesApi customerServiceMessagesApi,
            CoverageApi coverageApi,
            LinksResourceProvider linksResourceProvider,
            CoroutineDispatcher dispatcher) {
        return new NewMessageViewModelFactory(
                customerServiceMessagesApi,
                coverageApi,
                linksResourceProvider,
                dispatcher);
    }
}
