package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi;
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryViewModelFactory;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;

import mb.e_2;

import rc.g0_2;

/**
 * Construction goes through ViewModelFactoryModule rather than a constructor, so module must be
 * set before get() is called.
 */
public final class ViewModelFactoryModule_ProvidesContactSummaryViewModelFactoryFactory implements nb.a_2 {

    private ViewModelFactoryModule module;
    private nb.a_2 apiProvider;
    private nb.a_2 dependencyProvider;
    private nb.a_2 launchDarklyProvider;


    @Override
    public ContactSummaryViewModelFactory get() {
        return provideContactSummaryViewModelFactory(module,
                (ContactSummaryApi) apiProvider.get(),
                (g0_2) dependencyProvider.get(),
                (LaunchDarklyManager) launchDarklyProvider.get());
    }

    public static ContactSummaryViewModelFactory provideContactSummaryViewModelFactory(
            ViewModelFactoryModule instance, ContactSummaryApi api,
            g0_2 dispatcherBase, LaunchDarklyManager launchDarklyManager) {

        // The module's result passes through e_2.d and is cast back; a mismatched type throws
        // ClassCastException here.
        return (ContactSummaryViewModelFactory) e_2.d(instance.createContactSummaryViewModelFactory(api, dispatcherBase, launchDarklyManager));
    }
}
