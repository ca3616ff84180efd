/*
 * Builds a SettingsViewModelFactory from three injected providers. get() asks the API,
 * links-resource and secured-preferences providers for one value each, in that order, casts them,
 * and hands them to newInstance, which calls the constructor, so every get() returns a new
 * factory.
 */
package com.synozo.dep.digitalengagementplatform.settings.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew;

import javax.inject.Provider;

public final class SettingsViewModelFactory_Factory implements Provider {
  private Provider preferencesApiNewProvider;

  private Provider linksResourceProviderProvider;

  private Provider securedPreferencesProvider;

  public SettingsViewModelFactory_Factory(Provider preferencesApiNewProvider,
      Provider linksResourceProviderProvider, Provider securedPreferencesProvider) {
    this.preferencesApiNewProvider = preferencesApiNewProvider;
    this.linksResourceProviderProvider = linksResourceProviderProvider;
    this.securedPreferencesProvider = securedPreferencesProvider;
  }

  @Override
  public SettingsViewModelFactory get() {
    // A provider that yields a value of another type fails here with ClassCastException before any
    // factory is built.
    return newInstance((PreferencesApiNew) preferencesApiNewProvider.get(), (LinksResourceProvider) linksResourceProviderProvider.get(), (SecuredPreferences) securedPreferencesProvider.get());
  }

  public static SettingsViewModelFactory newInstance(PreferencesApiNew api,
      LinksResourceProvider linkRes, SecuredPreferences securePreferences) {
    return new SettingsViewModelFactory(api, linkRes, securePreferences);
  }
}
