/*
 * Builds MyHealthHistoryViewModelFactory objects from two providers, one for the health history
 * API and one for the links resource provider. get() asks each provider for a value, casts it and
 * passes both to newInstance, which constructs a new factory on every call.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.MyHealthHistoryApi;

import javax.inject.Provider;

public final class MyHealthHistoryViewModelFactory_Factory implements Provider {

    private Provider healthHistoryApiProvider;
    private Provider linksResourceProviderProvider;

    public MyHealthHistoryViewModelFactory_Factory(Provider healthHistoryApiProvider,
            Provider linksResourceProviderProvider) {
        this.healthHistoryApiProvider = healthHistoryApiProvider;
        this.linksResourceProviderProvider = linksResourceProviderProvider;
    }

    /**
     * The casts follow the constructor's order. Because the providers are raw, a swap still
     * compiles and fails here instead.
     */
    @Override
    public MyHealthHistoryViewModelFactory get() {
        return newInstance((MyHealthHistoryApi) healthHistoryApiProvider.get(),
                (LinksResourceProvider) linksResourceProviderProvider.get());
    }

    public static MyHealthHistoryViewModelFactory newInstance(
            MyHealthHistoryApi myHealthHistoryApi,
            LinksResourceProvider linksResourceProvider) {
        return new MyHealthHistoryViewModelFactory(myHealthHistoryApi, linksResourceProvider);
    }
}
