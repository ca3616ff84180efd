/*
 * Builds BaseFindCareNowViewModel instances from a FindCareNowApi and a CoroutineDispatcher, each
 * fetched from a javax.inject.Provider saved at construction. get() casts both values and passes
 * them to newInstance, which calls the view model's constructor and returns a new object every
 * time.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.viewModels;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseFindCareNowViewModel_Factory implements Provider {
    private Provider apiProvider;
    private Provider dependencyProvider;

    public BaseFindCareNowViewModel_Factory(Provider apiProvider, Provider dependencyProvider) {
        this.apiProvider = apiProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override public BaseFindCareNowViewModel get() {
        return newInstance((FindCareNowApi) apiProvider.get(), (CoroutineDispatcher) dependencyProvider.get());
    }


    public static BaseFindCareNowViewModel newInstance(FindCareNowApi api, CoroutineDispatcher dispatcherBase) {
        return new BaseFindCareNowViewModel(api, dispatcherBase);
    }
}
