/*
 * Supplies SettingsViewModelFactory objects produced by a ViewModelFactoryModule's
 * createSettingsViewModelFactory method. The constructor stores the module and providers for a
 * PreferencesApiNew, a LinksResourceProvider and a SecuredPreferences. get() fetches each value,
 * casts it and passes the set to providesSettingsViewModelFactory, which calls the module and
 * checks its result for null.
 */
package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew;
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory;

import dagger.internal.Preconditions;

/**
 * Unlike the other module factories, this one takes no CoroutineDispatcher, only the preferences API, links and
 * SecuredPreferences.
 */
public final class ViewModelFactoryModule_ProvidesSettingsViewModelFactoryFactory implements javax.inject.Provider {

    private ViewModelFactoryModule module;
    private javax.inject.Provider preferencesApiProvider;
    private javax.inject.Provider linksProvider;
    private javax.inject.Provider securedPreferencesProvider;

    /**
     * Providers must be given in this order: preferences API, links, secured preferences. All
     * three are raw Provider, so a mix-up shows only as a ClassCastException in get().
     */
    public ViewModelFactoryModule_ProvidesSettingsViewModelFactoryFactory(ViewModelFactoryModule module,
            javax.inject.Provider preferencesApiProvider, javax.inject.Provider linksProvider,
            javax.inject.Provider securedPreferencesProvider) {
        this.module = module;
        this.preferencesApiProvider = preferencesApiProvider;
        this.linksProvider = linksProvider;
        this.securedPreferencesProvider = securedPreferencesProvider;
    }

    /**
     * Fresh values are requested from every provider on each call. If the module returns null, the
     * static helper throws NullPointerException through checkNotNullFromProvides.
     */
    @Override
    public SettingsViewModelFactory get() {
        return providesSettingsViewModelFactory(module,
                (PreferencesApiNew) preferencesApiProvider.get(),
                (LinksResourceProvider) linksProvider.get(),
                (SecuredPreferences) securedPreferencesProvider.get()
        );
    }

    public static SettingsViewModelFactory providesSettingsViewModelFactory(
            ViewModelFactoryModule instance, PreferencesApiNew preferencesApi,
            LinksResourceProvider linksResourceProvider, SecuredPreferences securedPreferences) {
        // Argument order follows createSettingsViewModelFactory, and the result passes through
        // Preconditions.d before the cast to SettingsViewModelFactory.
        return (SettingsViewModelFactory) Preconditions.checkNotNullFromProvides(instance.createSettingsViewModelFactory(preferencesApi, linksResourceProvider, securedPreferences));
    }
}
