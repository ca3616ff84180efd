/*
 * Creates DashboardRepository instances from an API provider and a links-resource provider, both
 * held in final fields. The fields cannot be reassigned after construction, and get() reads both
 * providers on every call.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.repository;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardApi;

import javax.inject.Provider;

public final class DashboardRepository_Factory implements Provider {
  private final Provider apiProvider;

  private final Provider linksResourceProvider;

  public DashboardRepository_Factory(Provider apiProvider,
      Provider linksResourceProvider) {
    this.apiProvider = apiProvider;
    this.linksResourceProvider = linksResourceProvider;
  }

  @Override
  public DashboardRepository get() {
    // The API provider is read before the links provider. A provider of the wrong type fails the
    // cast with ClassCastException.
    return newInstance((DashboardApi) apiProvider.get(), (LinksResourceProvider) linksResourceProvider.get());
  }

  /**
   * Static factory that does the same as calling the constructor with the same two providers.
   */
  public static DashboardRepository_Factory create(Provider apiProvider,
      Provider linksResourceProvider) {
    return new DashboardRepository_Factory(apiProvider, linksResourceProvider);
  }

  /**
   * Builds the repository from values already in hand, without any provider.
   */
  public static DashboardRepository newInstance(DashboardApi api,
      LinksResourceProvider linksResourceProvider) {
    return new DashboardRepository(api, linksResourceProvider);
  }
}
