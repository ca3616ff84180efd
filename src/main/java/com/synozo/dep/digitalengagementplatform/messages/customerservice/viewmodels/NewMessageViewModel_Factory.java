package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Fields are final and set once. Each get() creates a new NewMessageViewModel.
 */
public final class NewMessageViewModel_Factory implements Provider {

    private final Provider messagesApiProvider;
    private final Provider coverageApiProvider;
    private final Provider linksResourceProviderProvider;
    private final Provider dispatcherProvider;

    @Override
    public NewMessageViewModel get() {
        return createViewModel((CustomerServiceMessagesApi) messagesApiProvider.get(), (CoverageApi) coverageApiProvider.get(),
                (LinksResourceProvider) linksResourceProviderProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
    }

    /**
     * provider is the messages API, provider2 the coverage API, provider3 the links resource
     * provider, provider4 the dispatcher. The order must match the casts in get().
     */
    public NewMessageViewModel_Factory(
            Provider provider,
            Provider provider2,
            Provider provider3,
            Provider provider4) {
        this.messagesApiProvider = provider;
        this.coverageApiProvider = provider2;
        this.linksResourceProviderProvider = provider3;
        this.dispatcherProvider = provider4;
    }

    public static NewMessageViewModel_Factory create(
            Provider provider,
            Provider provider2,
            Provider provider3,
            Provider provider4) {
        return new NewMessageViewModel_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Same parameter order as NewMessageViewModelFactory, with the dispatcher last.
     */
    public static NewMessageViewModel createViewModel(
            CustomerServiceMessagesApi customerServiceMessagesApi,
            CoverageApi coverageApi,
            LinksResourceProvider linksResourceProvider,
            CoroutineDispatcher dispatcher) {
        return new NewMessageViewModel(customerServiceMessagesApi, coverageApi, linksResourceProvider, dispatcher);
    }
}
