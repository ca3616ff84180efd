/*
 * Creates CustomerServiceMessagesViewModel instances from providers of its four dependencies. Both
 * create() and the constructor put the providers in final fields, which cannot be replaced
 * afterwards. get() then draws one value from each provider and routes them through
 * createViewModel, so each get() call builds a new view model. createViewModel can also be called
 * directly with concrete dependencies, without any providers.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CustomerServiceMessagesViewModel_Factory implements Provider {

    private final Provider messagesApiProvider;
    private final Provider dispatcherProvider;
    private final Provider linksResourceProviderProvider;
    private final Provider base64UtilsProvider;

    /**
     * Every call asks each provider again, so the providers decide whether view models share
     * dependencies, not this class.
     */
    @Override
    public CustomerServiceMessagesViewModel get() {
        return createViewModel((CustomerServiceMessagesApi) messagesApiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(),
                (LinksResourceProvider) linksResourceProviderProvider.get(), (Base64Utils) base64UtilsProvider.get());
    }

    /**
     * Argument position alone sets the meaning: the messages API, the dispatcher, the links
     * resource provider, the Base64 utils. The types are
     * the same, so a mix-up only surfaces as a cast failure in get().
     */
    public CustomerServiceMessagesViewModel_Factory(
            Provider messagesApiProvider,
            Provider dispatcherProvider,
            Provider linksResourceProviderProvider,
            Provider base64UtilsProvider) {
        this.messagesApiProvider = messagesApiProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.linksResourceProviderProvider = linksResourceProviderProvider;
        this.base64UtilsProvider = base64UtilsProvider;
    }

    /**
     * Static wrapper over the constructor that takes the same four providers in the same order.
     */
    public static CustomerServiceMessagesViewModel_Factory create(
            Provider messagesApiProvider,
            Provider dispatcherProvider,
            Provider linksResourceProviderProvider,
            Provider base64UtilsProvider) {
        return new CustomerServiceMessagesViewModel_Factory(messagesApiProvider, dispatcherProvider, linksResourceProviderProvider, base64UtilsProvider);
    }

    /**
     * Does no checks or caching and forwards the four arguments to the view model constructor in
     * order.
     */
    public static CustomerServiceMessagesViewModel createViewModel(
            CustomerServiceMessagesApi customerServiceMessagesApi,
            CoroutineDispatcher dispatcher,
            LinksResourceProvider linksResourceProvider,
            Base64Utils base64Utils) {
        return new CustomerServiceMessagesViewModel(customerServiceMessagesApi, dispatcher, linksResourceProvider, base64Utils);
    }
}
