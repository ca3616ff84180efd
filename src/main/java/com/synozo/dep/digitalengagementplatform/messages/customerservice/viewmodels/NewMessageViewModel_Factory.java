/*
 * Produces NewMessageViewModel instances from providers of the messages API, coverage API, links
 * resource provider and dispatcher. The providers are fixed in final fields at construction,
 * either directly or through create(). get() pulls one value from each and passes them to
 * createViewModel, which calls the view model constructor, so every get() returns a new view
 * model.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class NewMessageViewModel_Factory implements Provider {

    private final Provider messagesApiProvider;
    private final Provider coverageApiProvider;
    private final Provider linksResourceProviderProvider;
    private final Provider dispatcherProvider;

    /**
     * The providers are asked on every call, and this class keeps no instance between calls.
     */
    @Override
    public NewMessageViewModel get() {
        return createViewModel((CustomerServiceMessagesApi) messagesApiProvider.get(), (CoverageApi) coverageApiProvider.get(),
                (LinksResourceProvider) linksResourceProviderProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
    }

    /**
     * Takes the messages API, coverage API, links resource provider and dispatcher, in that
     * order. The order must match the casts in get().
     */
    public NewMessageViewModel_Factory(
            Provider messagesApiProvider,
            Provider coverageApiProvider,
            Provider linksResourceProviderProvider,
            Provider dispatcherProvider) {
        this.messagesApiProvider = messagesApiProvider;
        this.coverageApiProvider = coverageApiProvider;
        this.linksResourceProviderProvider = linksResourceProviderProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Calls the constructor with the four providers, unchanged and in the same order.
     */
    public static NewMessageViewModel_Factory create(
            Provider messagesApiProvider,
            Provider coverageApiProvider,
            Provider linksResourceProviderProvider,
            Provider dispatcherProvider) {
        return new NewMessageViewModel_Factory(messagesApiProvider, coverageApiProvider, linksResourceProviderProvider, dispatcherProvider);
    }

    /**
     * Builds the view model from concrete dependencies without any providers and forwards the
     * arguments with no checks.
     */
    public static NewMessageViewModel createViewModel(
            CustomerServiceMessagesApi customerServiceMessagesApi,
            CoverageApi coverageApi,
            LinksResourceProvider linksResourceProvider,
            CoroutineDispatcher dispatcher) {
        return new NewMessageViewModel(customerServiceMessagesApi, coverageApi, linksResourceProvider, dispatcher);
    }
}
