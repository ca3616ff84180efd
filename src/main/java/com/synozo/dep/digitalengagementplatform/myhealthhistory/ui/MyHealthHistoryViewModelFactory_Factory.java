package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.MyHealthHistoryApi;

import nb.a_2;

/**
 * Builds the factory from two fields, read again on every get().
 */
public final class MyHealthHistoryViewModelFactory_Factory implements a_2 {

    private a_2 healthHistoryApiProvider;
    private a_2 linksResourceProviderProvider;

    @Override
    public MyHealthHistoryViewModelFactory get() {
        // Cast order matches the constructor: health history API first, links resource provider
        // second.
        return newInstance((MyHealthHistoryApi) healthHistoryApiProvider.get(),
                (LinksResourceProvider) linksResourceProviderProvider.get());
    }

    public static MyHealthHistoryViewModelFactory newInstance(
            MyHealthHistoryApi myHealthHistoryApi,
            LinksResourceProvider linksResourceProvider) {
        return new MyHealthHistoryViewModelFactory(myHealthHistoryApi, linksResourceProvider);
    }
}
