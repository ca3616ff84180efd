package com.synozo.dep.digitalengagementplatform.injection;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew;
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory;

import mb.e_2;

/**
 * Unlike the other module factories, this one takes no g0_2, only the preferences API, links and
 * SecuredPreferences.
 */
public final class ViewModelFactoryModule_ProvidesSettingsViewModelFactoryFactory implements nb.a_2 {

    private ViewModelFactoryModule module;
    private nb.a_2 preferencesApiProvider;
    private nb.a_2 linksProvider;
    private nb.a_2 securedPreferencesProvider;

    @Override
    public SettingsViewModelFactory get() {
        return provideSettingsViewModelFactory(module,
                (PreferencesApiNew) preferencesApiProvider.get(),
                (LinksResourceProvider) linksProvider.get(),
                (SecuredPreferences) securedPreferencesProvider.get()
        );
    }

    public static SettingsViewModelFactory provideSettingsViewModelFactory(
            ViewModelFactoryModule instance, PreferencesApiNew preferencesApi,
            LinksResourceProvider linksResourceProvider, SecuredPreferences securedPreferences) {
        // Argument order follows createSettingsViewModelFactory, and the result passes through
        // e_2.d before the cast to SettingsViewModelFactory.
        return (SettingsViewModelFactory) e_2.d(instance.createSettingsViewModelFactory(preferencesApi, linksResourceProvider, securedPreferences));
    }
}
