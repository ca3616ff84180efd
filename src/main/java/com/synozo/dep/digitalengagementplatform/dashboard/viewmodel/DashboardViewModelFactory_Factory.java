package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;

import nb.a_2;

import rc.g0_2;

/**
 * Each get() builds a new DashboardViewModelFactory from six providers, with the same inputs and
 * order as DashboardViewModel_Factory.
 */
public final class DashboardViewModelFactory_Factory implements a_2 {
  private a_2 repositoryProvider;

  private a_2 spendingApiProvider;

  private a_2 dependencyProvider;

  private a_2 linksResourceProvider;

  private a_2 featureManagerProvider;

  private a_2 launchDarklyManagerProvider;

  @Override
  public DashboardViewModelFactory get() {
    // The casts follow newInstance's parameter order. Reordering one side without the other breaks
    // the call or its casts.
    return newInstance((DashboardRepository) repositoryProvider.get(), (SpendingApi) spendingApiProvider.get(), (g0_2) dependencyProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (FeatureManager) featureManagerProvider.get(), (LaunchDarklyManager) launchDarklyManagerProvider.get());
  }

  /**
   * Despite the Provider suffix, every parameter is an already-built instance passed straight to
   * the constructor.
   */
  public static DashboardViewModelFactory newInstance(DashboardRepository repositoryProvider,
      SpendingApi spendingApiProvider, g0_2 dependencyProvider,
      LinksResourceProvider linksResourceProvider, FeatureManager featureManagerProvider,
      LaunchDarklyManager launchDarklyManagerProvider) {
    return new DashboardViewModelFactory(repositoryProvider, spendingApiProvider, dependencyProvider, linksResourceProvider, featureManagerProvider, launchDarklyManagerProvider);
  }
}
