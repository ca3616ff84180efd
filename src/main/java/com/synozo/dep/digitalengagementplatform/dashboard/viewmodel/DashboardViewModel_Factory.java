package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;

import nb.a_2;

import rc.g0_2;

/**
 * Unlike most factories here, this one takes its six providers through the constructor or
 * create(). It keeps them in final fields, so they cannot change after construction.
 */
public final class DashboardViewModel_Factory implements a_2 {
  private final a_2 repositoryProvider;

  private final a_2 spendingApiProvider;

  private final a_2 dependencyProvider;

  private final a_2 linksResourceProvider;

  private final a_2 featureManagerProvider;

  private final a_2 launchDarklyManagerProvider;

  /**
   * Stores the providers without calling them. Nothing is built until get().
   */
  public DashboardViewModel_Factory(a_2 repositoryProvider,
      a_2 spendingApiProvider,
      a_2 dependencyProvider,
      a_2 linksResourceProvider,
      a_2 featureManagerProvider,
      a_2 launchDarklyManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.spendingApiProvider = spendingApiProvider;
    this.dependencyProvider = dependencyProvider;
    this.linksResourceProvider = linksResourceProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Each call asks every provider once, in field order, and returns a new DashboardViewModel.
    // Nothing is cached.
    return newInstance((DashboardRepository) repositoryProvider.get(), (SpendingApi) spendingApiProvider.get(), (g0_2) dependencyProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (FeatureManager) featureManagerProvider.get(), (LaunchDarklyManager) launchDarklyManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static DashboardViewModel_Factory create(a_2 repositoryProvider,
      a_2 spendingApiProvider,
      a_2 dependencyProvider,
      a_2 linksResourceProvider,
      a_2 featureManagerProvider,
      a_2 launchDarklyManagerProvider) {
    return new DashboardViewModel_Factory(repositoryProvider, spendingApiProvider, dependencyProvider, linksResourceProvider, featureManagerProvider, launchDarklyManagerProvider);
  }

  /**
   * Bypasses the providers entirely. The Provider-suffixed parameters are ready instances.
   */
  public static DashboardViewModel newInstance(DashboardRepository repositoryProvider,
      SpendingApi spendingApiProvider, g0_2 dependencyProvider,
      LinksResourceProvider linksResourceProvider, FeatureManager featureManagerProvider,
      LaunchDarklyManager launchDarklyManagerProvider) {
    return new DashboardViewModel(repositoryProvider, spendingApiProvider, dependencyProvider, linksResourceProvider, featureManagerProvider, launchDarklyManagerProvider);
  }
}
