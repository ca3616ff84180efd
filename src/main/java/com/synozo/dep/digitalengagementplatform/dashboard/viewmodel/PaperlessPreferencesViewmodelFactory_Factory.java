package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew;

import nb.a_2;

import rc.g0_2;

/**
 * Each get() returns a new PaperlessPreferencesViewmodelFactory. The preferencesApiProvider
 * parameter of newInstance is a ready PreferencesApiNew instance, not a provider.
 */
public final class PaperlessPreferencesViewmodelFactory_Factory implements a_2 {
  private a_2 preferencesApiProvider;

  private a_2 linksResourceProvider;

  private a_2 dependencyProvider;

  @Override
  public PaperlessPreferencesViewmodelFactory get() {
    return newInstance((PreferencesApiNew) preferencesApiProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (g0_2) dependencyProvider.get());
  }

  public static PaperlessPreferencesViewmodelFactory newInstance(
      PreferencesApiNew preferencesApiProvider, LinksResourceProvider linksResourceProvider,
      g0_2 dependencyProvider) {
    return new PaperlessPreferencesViewmodelFactory(preferencesApiProvider, linksResourceProvider, dependencyProvider);
  }
}
