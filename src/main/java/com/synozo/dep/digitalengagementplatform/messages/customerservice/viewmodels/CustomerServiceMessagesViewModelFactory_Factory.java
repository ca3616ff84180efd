/*
 * Builds CustomerServiceMessagesViewModelFactory objects from four injected providers. The
 * constructor only stores the providers. Each get() asks all four for a value, casts each value
 * and passes them to newInstance, which calls the factory's constructor, so every get() returns a
 * new object. newInstance also works on its own when the four dependencies are already at hand.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CustomerServiceMessagesViewModelFactory_Factory implements Provider {

    /**
     * The raw Provider fields carry no element type, so only the casts in get() check what each
     * one supplies.
     */
    private Provider messagesApiProvider;
    private Provider dispatcherProvider;
    private Provider linksResourceProviderProvider;
    private Provider base64UtilsProvider;

    public CustomerServiceMessagesViewModelFactory_Factory(Provider messagesApiProvider, Provider dispatcherProvider,
            Provider linksResourceProviderProvider, Provider base64UtilsProvider) {
        this.messagesApiProvider = messagesApiProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.linksResourceProviderProvider = linksResourceProviderProvider;
        this.base64UtilsProvider = base64UtilsProvider;
    }

    @Override
    public CustomerServiceMessagesViewModelFactory get() {
        // The casts must follow the constructor order: API, dispatcher, links resource provider,
        // Base64 utils. All four fields share type Provider, so a swap compiles and only fails here
        // with ClassCastException.
        return newInstance((CustomerServiceMessagesApi) messagesApiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(),
                (LinksResourceProvider) linksResourceProviderProvider.get(), (Base64Utils) base64UtilsProvider.get());
    }

    /**
     * Passes its arguments on in the order the constructor takes them, and hands a null argument
     * through unchanged.
     */
    public static CustomerServiceMessagesViewModelFactory newInstance(
            CustomerServiceMessagesApi customerServiceMessagesApi,
            CoroutineDispatcher dispatcher,
            LinksResourceProvider linksResourceProvider,
            Base64Utils base64Utils) {
        return new CustomerServiceMessagesViewModelFactory(
                customerServiceMessagesApi,
                dispatcher,
                linksResourceProvider,
                base64Utils);
    }
}
