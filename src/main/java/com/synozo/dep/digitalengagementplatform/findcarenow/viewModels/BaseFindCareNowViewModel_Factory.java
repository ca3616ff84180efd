package com.synozo.dep.digitalengagementplatform.findcarenow.viewModels;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;

import nb.a_2;

import rc.g0_2;

/**
 * Each get() constructs a separate BaseFindCareNowViewModel from whatever the two providers return
 * at that moment.
 */
public final class BaseFindCareNowViewModel_Factory implements a_2 {
    private a_2 apiProvider;
    private a_2 dependencyProvider;

    @Override public BaseFindCareNowViewModel get() {
        return newInstance((FindCareNowApi) apiProvider.get(), (g0_2) dependencyProvider.get());
    }


    public static BaseFindCareNowViewModel newInstance(FindCareNowApi api, g0_2 dispatcherBase) {
        return new BaseFindCareNowViewModel(api, dispatcherBase);
    }
}
