package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils;

import nb.a_2;
import rc.g0_2;

/**
 * Builds a CustomerServiceMessagesViewModelFactory. Every get() reads all four stored fields
 * again, so no factory is cached or shared between calls.
 */
public final class CustomerServiceMessagesViewModelFactory_Factory implements a_2 {

    private a_2 messagesApiProvider;
    private a_2 dispatcherProvider;
    private a_2 linksResourceProviderProvider;
    private a_2 base64UtilsProvider;

    @Override
    public CustomerServiceMessagesViewModelFactory get() {
        // The casts must follow the constructor order: API, dispatcher, links resource provider,
        // Base64 utils. All four fields share type a_2, so a swap compiles and only fails here
        // with ClassCastException.
        return newInstance((CustomerServiceMessagesApi) messagesApiProvider.get(), (g0_2) dispatcherProvider.get(),
                (LinksResourceProvider) linksResourceProviderProvider.get(), (Base64Utils) base64UtilsProvider.get());
    }

    /**
     * Static, so callers that already hold the four values can build the factory without the
     * stored fields.
     */
    public static CustomerServiceMessagesViewModelFactory newInstance(
            CustomerServiceMessagesApi customerServiceMessagesApi,
            g0_2 dispatcher,
            LinksResourceProvider linksResourceProvider,
            Base64Utils base64Utils) {
        return new CustomerServiceMessagesViewModelFactory(
                customerServiceMessagesApi,
                dispatcher,
                linksResourceProvider,
                base64Utils);
    }
}
