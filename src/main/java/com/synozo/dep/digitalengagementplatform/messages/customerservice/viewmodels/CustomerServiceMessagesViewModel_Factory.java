package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The fields are final and set once in the constructor. get() builds a new view model on every
 * call.
 */
public final class CustomerServiceMessagesViewModel_Factory implements Provider {

    private final Provider messagesApiProvider;
    private final Provider dispatcherProvider;
    private final Provider linksResourceProviderProvider;
    private final Provider base64UtilsProvider;

    @Override
    public CustomerServiceMessagesViewModel get() {
        return createViewModel((CustomerServiceMessagesApi) messagesApiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(),
                (LinksResourceProvider) linksResourceProviderProvider.get(), (Base64Utils) base64UtilsProvider.get());
    }

    /**
     * Argument position alone sets the meaning: provider is the messages API, provider2 the
     * dispatcher, provider3 the links resource provider, provider4 the Base64 utils. The types are
     * the same, so a mix-up only surfaces as a cast failure in get().
     */
    public CustomerServiceMessagesViewModel_Factory(
            Provider provider,
            Provider provider2,
            Provider provider3,
            Provider provider4) {
        this.messagesApiProvider = provider;
        this.dispatcherProvider = provider2;
        this.linksResourceProviderProvider = provider3;
        this.base64UtilsProvider = provider4;
    }

    /**
     * Only forwards to the constructor in the same argument order.
     */
    public static CustomerServiceMessagesViewModel_Factory create(
            Provider provider,
            Provider provider2,
            Provider provider3,
            Provider provider4) {
        return new CustomerServiceMessagesViewModel_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Takes the dispatcher second, unlike the NewMessage factories, which take it last.
     */
    public static CustomerServiceMessagesViewModel createViewModel(
            CustomerServiceMessagesApi customerServiceMessagesApi,
            CoroutineDispatcher dispatcher,
            LinksResourceProvider linksResourceProvider,
            Base64Utils base64Utils) {
        return new CustomerServiceMessagesViewModel(customerServiceMessagesApi, dispatcher, linksResourceProvider, base64Utils);
    }
}
