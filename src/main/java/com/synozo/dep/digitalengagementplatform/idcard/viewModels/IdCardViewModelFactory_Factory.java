package com.synozo.dep.digitalengagementplatform.idcard.viewModels;

import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.idcard.apis.IdCardApi;

import nb.a_2;

import rc.g0_2;

/**
 * Produces a new IdCardViewModelFactory on each get(), with two separate API dependencies.
 */
public final class IdCardViewModelFactory_Factory implements a_2 {

    private a_2 idCardApiProvider;
    private a_2 contactSummaryApiProvider;
    private a_2 dependencyProvider;
    private a_2 launchDarklyProvider;

    @Override
    public IdCardViewModelFactory get() {
        // Order must match the constructor: IdCardApi, ContactSummaryApi, g0_2,
        // LaunchDarklyManager. A provider holding another type fails its cast.
        return newInstance(
                (IdCardApi) idCardApiProvider.get(),
                (ContactSummaryApi) contactSummaryApiProvider.get(),
                (g0_2) dependencyProvider.get(),
                (LaunchDarklyManager) launchDarklyProvider.get()
        );
    }


    public static IdCardViewModelFactory newInstance(
            IdCardApi idCardApi,
            ContactSummaryApi contactSummaryApi,
            g0_2 coroutineDispatcher,
            LaunchDarklyManager launchDarklyManager) {
        return new IdCardViewModelFactory(idCardApi, contactSummaryApi, coroutineDispatcher, launchDarklyManager);
    }


}
