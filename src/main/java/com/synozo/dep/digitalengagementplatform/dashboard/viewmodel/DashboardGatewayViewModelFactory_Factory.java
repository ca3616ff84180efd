package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi;

import nb.a_2;

import rc.g0_2;

/**
 * Every get() yields a new DashboardGatewayViewModelFactory from five providers.
 */
public final class DashboardGatewayViewModelFactory_Factory implements a_2 {
  private a_2 linksResourceProvider;

  private a_2 repositoryProvider;

  private a_2 dependencyProvider;

  private a_2 launchDarklyManagerProvider;

  private a_2 justForYouApiProvider;

  @Override
  public DashboardGatewayViewModelFactory get() {
    return newInstance((LinksResourceProvider) linksResourceProvider.get(), (DashboardRepository) repositoryProvider.get(), (g0_2) dependencyProvider.get(), (LaunchDarklyManager) launchDarklyManagerProvider.get(), (JustForYouApi) justForYouApiProvider.get());
  }

  /**
   * The parameter list starts with linksResourceProvider, unlike
   * DashboardGatewayViewModel_Factory, which starts with the repository. Keep the casts in get()
   * in step with this list.
   */
  public static DashboardGatewayViewModelFactory newInstance(
      LinksResourceProvider linksResourceProvider, DashboardRepository repositoryProvider,
      g0_2 dependencyProvider, LaunchDarklyManager launchDarklyManagerProvider,
      JustForYouApi justForYouApiProvider) {
    return new DashboardGatewayViewModelFactory(linksResourceProvider, repositoryProvider, dependencyProvider, launchDarklyManagerProvider, justForYouApiProvider);
  }
}
