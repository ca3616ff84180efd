package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;

import nb.a_2;
import rc.g0_2;

/**
 * Builds a NewMessageViewModelFactory with fresh values from all four fields on each get().
 */
public final class NewMessageViewModelFactory_Factory implements a_2 {

    private a_2 messagesApiProvider;
    private a_2 coverageApiProvider;
    private a_2 linksResourceProviderProvider;
    private a_2 dispatcherProvider;

    @Override
    public NewMessageViewModelFactory get() {
        // The dispatcher is fourth here, not second as in the CustomerServiceMessages factories.
        // Keep the cast order matched to each constructor.
        return newInstance((CustomerServiceMessagesApi) messagesApiProvider.get(), (CoverageApi) coverageApiProvider.get(),
                (LinksResourceProvider) linksResourceProviderProvider.get(), (g0_2) dispatcherProvider.get());
    }

    public static NewMessageViewModelFactory newInstance(
            CustomerServiceMessagesApi customerServiceMessagesApi,
            CoverageApi coverageApi,
            LinksResourceProvider linksResourceProvider,
            g0_2 dispatcher) {
        return new NewMessageViewModelFactory(
                customerServiceMessagesApi,
                coverageApi,
                linksResourceProvider,
                dispatcher);
    }
}
