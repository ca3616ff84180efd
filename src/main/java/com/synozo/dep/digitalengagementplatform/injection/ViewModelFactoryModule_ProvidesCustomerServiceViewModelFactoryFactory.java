/*
 * Yields CustomerServiceMessagesViewModelFactory objects through a ViewModelFactoryModule's
 * createCustomerServiceMessagesViewModelFactory method. It holds the module plus four
 * javax.inject.Provider fields for the messages API, a CoroutineDispatcher, a
 * LinksResourceProvider and a Base64Utils. Calling get() resolves all four at that moment and
 * forwards them to the static providesCustomerServiceViewModelFactory, which invokes the module
 * and rejects a null result.
 */
package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory;
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewModelFactoryModule_ProvidesCustomerServiceViewModelFactoryFactory implements javax.inject.Provider {

    /**
     * The module is passed as the receiver on every call. The constructor does not check it, so a
     * null module fails only once get() reaches the create call.
     */
    private ViewModelFactoryModule module;

    private javax.inject.Provider apiProvider;
    private javax.inject.Provider dependencyProvider;
    private javax.inject.Provider linksProvider;
    private javax.inject.Provider base64UtilsProvider;

    public ViewModelFactoryModule_ProvidesCustomerServiceViewModelFactoryFactory(ViewModelFactoryModule module,
            javax.inject.Provider apiProvider, javax.inject.Provider dependencyProvider,
            javax.inject.Provider linksProvider, javax.inject.Provider base64UtilsProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.dependencyProvider = dependencyProvider;
        this.linksProvider = linksProvider;
        this.base64UtilsProvider = base64UtilsProvider;
    }


    @Override
    public CustomerServiceMessagesViewModelFactory get() {
        // Argument order follows createCustomerServiceMessagesViewModelFactory: API, CoroutineDispatcher, links,
        // Base64Utils. Reading the providers in a different order breaks the casts at run time.
        return providesCustomerServiceViewModelFactory(module,
                (CustomerServiceMessagesApi) apiProvider.get(),
                (CoroutineDispatcher) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get(),
                (Base64Utils) base64UtilsProvider.get()
        );
    }

    /**
     * Being static, this method can be called with ready values and no providers. Dagger's
     * checkNotNullFromProvides throws NullPointerException when the module returns null; otherwise
     * the value comes back unchanged.
     */
    public static CustomerServiceMessagesViewModelFactory providesCustomerServiceViewModelFactory(
            ViewModelFactoryModule instance, CustomerServiceMessagesApi api, CoroutineDispatcher dispatcherBase,
            LinksResourceProvider resourceProvider, Base64Utils base64Utils) {

        // The cast after Preconditions.d restores the concrete factory type.
        return (CustomerServiceMessagesViewModelFactory) Preconditions.checkNotNullFromProvides(instance.createCustomerServiceMessagesViewModelFactory(api, dispatcherBase, resourceProvider, base64Utils));
    }

}
