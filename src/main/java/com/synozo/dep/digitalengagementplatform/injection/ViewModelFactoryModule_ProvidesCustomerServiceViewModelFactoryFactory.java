package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory;
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils;

import mb.e_2;

import rc.g0_2;

/**
 * Four providers plus the module; get() reads each provider once per call and hands the results to
 * the module method.
 */
public final class ViewModelFactoryModule_ProvidesCustomerServiceViewModelFactoryFactory implements nb.a_2 {

    private ViewModelFactoryModule module;

    private nb.a_2 apiProvider;
    private nb.a_2 dependencyProvider;
    private nb.a_2 linksProvider;
    private nb.a_2 base64UtilsProvider;


    @Override
    public CustomerServiceMessagesViewModelFactory get() {
        // Argument order follows createCustomerServiceMessagesViewModelFactory: API, g0_2, links,
        // Base64Utils. Reading the providers in a different order breaks the casts at run time.
        return provideCustomerServiceViewModelFactory(module,
                (CustomerServiceMessagesApi) apiProvider.get(),
                (g0_2) dependencyProvider.get(),
                (LinksResourceProvider) linksProvider.get(),
                (Base64Utils) base64UtilsProvider.get()
        );
    }

    public static CustomerServiceMessagesViewModelFactory provideCustomerServiceViewModelFactory(
            ViewModelFactoryModule instance, CustomerServiceMessagesApi api, g0_2 dispatcherBase,
            LinksResourceProvider resourceProvider, Base64Utils base64Utils) {

        // The cast after e_2.d restores the concrete factory type.
        return (CustomerServiceMessagesViewModelFactory) e_2.d(instance.createCustomerServiceMessagesViewModelFactory(api, dispatcherBase, resourceProvider, base64Utils));
    }

}
