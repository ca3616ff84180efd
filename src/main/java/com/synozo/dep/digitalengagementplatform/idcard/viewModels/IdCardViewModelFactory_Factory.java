/*
 * Creates IdCardViewModelFactory objects from two API clients, IdCardApi and ContactSummaryApi,
 * plus a CoroutineDispatcher and a LaunchDarklyManager. The constructor sets four
 * javax.inject.Provider fields once, and these supply the values whenever get() runs. get() casts
 * the values and calls newInstance, which does the actual construction. newInstance can be used
 * directly when the four objects are already at hand.
 */
package com.synozo.dep.digitalengagementplatform.idcard.viewModels;

import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.idcard.apis.IdCardApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IdCardViewModelFactory_Factory implements Provider {

    private Provider idCardApiProvider;
    private Provider contactSummaryApiProvider;
    private Provider dependencyProvider;
    private Provider launchDarklyProvider;

    /**
     * Providers must arrive in field order: ID card API, contact summary API, dispatcher, then
     * LaunchDarklyManager. A swap still compiles because all four are raw Provider.
     */
    public IdCardViewModelFactory_Factory(Provider idCardApiProvider,
            Provider contactSummaryApiProvider, Provider dependencyProvider,
            Provider launchDarklyProvider) {
        this.idCardApiProvider = idCardApiProvider;
        this.contactSummaryApiProvider = contactSummaryApiProvider;
        this.dependencyProvider = dependencyProvider;
        this.launchDarklyProvider = launchDarklyProvider;
    }

    @Override
    public IdCardViewModelFactory get() {
        // Order must match the constructor: IdCardApi, ContactSummaryApi, CoroutineDispatcher,
        // LaunchDarklyManager. A provider holding another type fails its cast.
        return newInstance(
                (IdCardApi) idCardApiProvider.get(),
                (ContactSummaryApi) contactSummaryApiProvider.get(),
                (CoroutineDispatcher) dependencyProvider.get(),
                (LaunchDarklyManager) launchDarklyProvider.get()
        );
    }


    public static IdCardViewModelFactory newInstance(
            IdCardApi idCardApi,
            ContactSummaryApi contactSummaryApi,
            CoroutineDispatcher coroutineDispatcher,
            LaunchDarklyManager launchDarklyManager) {
        return new IdCardViewModelFactory(idCardApi, contactSummaryApi, coroutineDispatcher, launchDarklyManager);
    }


}
