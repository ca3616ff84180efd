/*
 * Builds DashboardViewModel instances from the same six dependencies, in the same order, as
 * DashboardViewModelFactory_Factory. The providers are held in final fields that are set once,
 * through the constructor or create. get() reads each provider and builds a new view model through
 * newInstance. newInstance skips the providers when the caller already holds the values.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DashboardViewModel_Factory implements Provider {
  /**
   * These fields are final, so the provider set is fixed for the life of this factory. Every get()
   * draws from the same six providers.
   */
  private final Provider repositoryProvider;

  private final Provider spendingApiProvider;

  private final Provider dependencyProvider;

  private final Provider linksResourceProvider;

  private final Provider featureManagerProvider;

  private final Provider launchDarklyManagerProvider;

  public DashboardViewModel_Factory(Provider repositoryProvider,
      Provider spendingApiProvider,
      Provider dependencyProvider,
      Provider linksResourceProvider,
      Provider featureManagerProvider,
      Provider launchDarklyManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.spendingApiProvider = spendingApiProvider;
    this.dependencyProvider = dependencyProvider;
    this.linksResourceProvider = linksResourceProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Reads repository, spending API, dispatcher, links resource, feature manager and feature-flag
    // manager in that order. A provider returning the wrong type throws ClassCastException, and no
    // view model is built.
    return newInstance((DashboardRepository) repositoryProvider.get(), (SpendingApi) spendingApiProvider.get(), (CoroutineDispatcher) dependencyProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (FeatureManager) featureManagerProvider.get(), (LaunchDarklyManager) launchDarklyManagerProvider.get());
  }

  /**
   * Same effect as calling the constructor with these six providers in this order.
   */
  public static DashboardViewModel_Factory create(Provider repositoryProvider,
      Provider spendingApiProvider,
      Provider dependencyProvider,
      Provider linksResourceProvider,
      Provider featureManagerProvider,
      Provider launchDarklyManagerProvider) {
    return new DashboardViewModel_Factory(repositoryProvider, spendingApiProvider, dependencyProvider, linksResourceProvider, featureManagerProvider, launchDarklyManagerProvider);
  }

  /**
   * Positional pass-through to the view-model constructor. The argument order must stay aligned
   * with the constructor of DashboardViewModel.
   */
  public static DashboardViewModel newInstance(DashboardRepository repositoryProvider,
      SpendingApi spendingApiProvider, CoroutineDispatcher dependencyProvider,
      LinksResourceProvider linksResourceProvider, FeatureManager featureManagerProvider,
      LaunchDarklyManager launchDarklyManagerProvider) {
    return new DashboardViewModel(repositoryProvider, spendingApiProvider, dependencyProvider, linksResourceProvider, featureManagerProvider, launchDarklyManagerProvider);
  }
}
