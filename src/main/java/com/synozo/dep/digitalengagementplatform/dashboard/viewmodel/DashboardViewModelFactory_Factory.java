/*
 * Builds a DashboardViewModelFactory from six providers: repository, spending API, dispatcher,
 * links resource, feature manager and feature-flag manager. The constructor stores them, and each
 * get() reads every provider once in that order. It then passes the values through newInstance to
 * the factory constructor. The class offers no create method, so instances come only from the
 * constructor.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DashboardViewModelFactory_Factory implements Provider {
  private Provider repositoryProvider;

  private Provider spendingApiProvider;

  private Provider dependencyProvider;

  private Provider linksResourceProvider;

  private Provider featureManagerProvider;

  private Provider launchDarklyManagerProvider;

  /**
   * The provider order here must match the casts in get(). Swapping two providers makes get()
   * throw ClassCastException.
   */
  public DashboardViewModelFactory_Factory(Provider repositoryProvider,
      Provider spendingApiProvider, Provider dependencyProvider, Provider linksResourceProvider,
      Provider featureManagerProvider, Provider launchDarklyManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.spendingApiProvider = spendingApiProvider;
    this.dependencyProvider = dependencyProvider;
    this.linksResourceProvider = linksResourceProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
  }

  @Override
  public DashboardViewModelFactory get() {
    // Builds a new factory on every call. Whether the repository or the APIs are shared between
    // calls depends on what their providers return.
    return newInstance((DashboardRepository) repositoryProvider.get(), (SpendingApi) spendingApiProvider.get(), (CoroutineDispatcher) dependencyProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (FeatureManager) featureManagerProvider.get(), (LaunchDarklyManager) launchDarklyManagerProvider.get());
  }

  /**
   * The parameters named "...Provider" carry already-resolved values. They are passed positionally
   * to the factory constructor.
   */
  public static DashboardViewModelFactory newInstance(DashboardRepository repositoryProvider,
      SpendingApi spendingApiProvider, CoroutineDispatcher dependencyProvider,
      LinksResourceProvider linksResourceProvider, FeatureManager featureManagerProvider,
      LaunchDarklyManager launchDarklyManagerProvider) {
    return new DashboardViewModelFactory(repositoryProvider, spendingApiProvider, dependencyProvider, linksResourceProvider, featureManagerProvider, launchDarklyManagerProvider);
  }
}
