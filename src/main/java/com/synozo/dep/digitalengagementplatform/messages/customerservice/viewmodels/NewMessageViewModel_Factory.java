package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;

import nb.a_2;
import rc.g0_2;

/**
 * Fields are final and set once. Each get() creates a new NewMessageViewModel.
 */
public final class NewMessageViewModel_Factory implements a_2 {

    private final a_2 messagesApiProvider;
    private final a_2 coverageApiProvider;
    private final a_2 linksResourceProviderProvider;
    private final a_2 dispatcherProvider;

    @Override
    public NewMessageViewModel get() {
        return createViewModel((CustomerServiceMessagesApi) messagesApiProvider.get(), (CoverageApi) coverageApiProvider.get(),
                (LinksResourceProvider) linksResourceProviderProvider.get(), (g0_2) dispatcherProvider.get());
    }

    /**
     * provider is the messages API, provider2 the coverage API, provider3 the links resource
     * provider, provider4 the dispatcher. The order must match the casts in get().
     */
    public NewMessageViewModel_Factory(
            a_2 provider,
            a_2 provider2,
            a_2 provider3,
            a_2 provider4) {
        this.messagesApiProvider = provider;
        this.coverageApiProvider = provider2;
        this.linksResourceProviderProvider = provider3;
        this.dispatcherProvider = provider4;
    }

    public static NewMessageViewModel_Factory newInstance(
            a_2 provider,
            a_2 provider2,
            a_2 provider3,
            a_2 provider4) {
        return new NewMessageViewModel_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Same parameter order as NewMessageViewModelFactory, with the dispatcher last.
     */
    public static NewMessageViewModel createViewModel(
            CustomerServiceMessagesApi customerServiceMessagesApi,
            CoverageApi coverageApi,
            LinksResourceProvider linksResourceProvider,
            g0_2 dispatcher) {
        return new NewMessageViewModel(customerServiceMessagesApi, coverageApi, linksResourceProvider, dispatcher);
    }
}
