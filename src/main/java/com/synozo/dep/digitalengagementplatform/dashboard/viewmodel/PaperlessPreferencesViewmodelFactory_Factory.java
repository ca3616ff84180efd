/*
 * Builds a PaperlessPreferencesViewmodelFactory from a preferences API, a links resource and a
 * coroutine dispatcher. The constructor keeps the three providers, and get() reads them in that
 * order. The values are then passed to newInstance, which calls the factory constructor.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PaperlessPreferencesViewmodelFactory_Factory implements Provider {
  private Provider preferencesApiProvider;

  private Provider linksResourceProvider;

  private Provider dependencyProvider;

  public PaperlessPreferencesViewmodelFactory_Factory(Provider preferencesApiProvider,
      Provider linksResourceProvider, Provider dependencyProvider) {
    this.preferencesApiProvider = preferencesApiProvider;
    this.linksResourceProvider = linksResourceProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PaperlessPreferencesViewmodelFactory get() {
    // One read per provider on each call. Each provider must return the type named in its cast, or
    // the call fails with ClassCastException.
    return newInstance((PreferencesApiNew) preferencesApiProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (CoroutineDispatcher) dependencyProvider.get());
  }

  /**
   * The parameter names end in "Provider" but take plain values. Use this when the dependencies
   * are already resolved.
   */
  public static PaperlessPreferencesViewmodelFactory newInstance(
      PreferencesApiNew preferencesApiProvider, LinksResourceProvider linksResourceProvider,
      CoroutineDispatcher dependencyProvider) {
    return new PaperlessPreferencesViewmodelFactory(preferencesApiProvider, linksResourceProvider, dependencyProvider);
  }
}
