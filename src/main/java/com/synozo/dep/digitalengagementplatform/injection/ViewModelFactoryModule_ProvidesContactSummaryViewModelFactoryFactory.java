/*
 * Supplies ContactSummaryViewModelFactory objects by calling createContactSummaryViewModelFactory
 * on a ViewModelFactoryModule instance. The constructor stores the module and three
 * javax.inject.Provider sources. get() reads a ContactSummaryApi, a CoroutineDispatcher and a
 * LaunchDarklyManager from them and passes everything to the static
 * providesContactSummaryViewModelFactory, which calls the module and checks the result.
 */
package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi;
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryViewModelFactory;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewModelFactoryModule_ProvidesContactSummaryViewModelFactoryFactory implements javax.inject.Provider {

    /**
     * The module whose create method does the work. Unlike the providers, it is used as stored and
     * is not resolved again on each call.
     */
    private ViewModelFactoryModule module;
    private javax.inject.Provider apiProvider;
    private javax.inject.Provider dependencyProvider;
    private javax.inject.Provider launchDarklyProvider;

    public ViewModelFactoryModule_ProvidesContactSummaryViewModelFactoryFactory(ViewModelFactoryModule module,
            javax.inject.Provider apiProvider, javax.inject.Provider dependencyProvider,
            javax.inject.Provider launchDarklyProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.dependencyProvider = dependencyProvider;
        this.launchDarklyProvider = launchDarklyProvider;
    }


    @Override
    public ContactSummaryViewModelFactory get() {
        return providesContactSummaryViewModelFactory(module,
                (ContactSummaryApi) apiProvider.get(),
                (CoroutineDispatcher) dependencyProvider.get(),
                (LaunchDarklyManager) launchDarklyProvider.get());
    }

    /**
     * Dagger's Preconditions.checkNotNullFromProvides throws NullPointerException if the module
     * method returns null, so callers never receive a null factory.
     */
    public static ContactSummaryViewModelFactory providesContactSummaryViewModelFactory(
            ViewModelFactoryModule instance, ContactSummaryApi api,
            CoroutineDispatcher dispatcherBase, LaunchDarklyManager launchDarklyManager) {

        // The module's result passes through Preconditions.d and is cast back; a mismatched type throws
        // ClassCastException here.
        return (ContactSummaryViewModelFactory) Preconditions.checkNotNullFromProvides(instance.createContactSummaryViewModelFactory(api, dispatcherBase, launchDarklyManager));
    }
}
