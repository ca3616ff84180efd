/*
 * Builds a DashboardGatewayViewModelFactory from five providers: links resource, repository,
 * dispatcher, feature-flag manager and just-for-you API. The constructor and create both store the
 * providers, and get() reads all five in that order. It then passes the values to newInstance,
 * which calls the constructor.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DashboardGatewayViewModelFactory_Factory implements Provider {
  private Provider linksResourceProvider;

  private Provider repositoryProvider;

  private Provider dependencyProvider;

  private Provider launchDarklyManagerProvider;

  private Provider justForYouApiProvider;

  /**
   * Links resource comes first here, then repository. DashboardGatewayViewModel_Factory takes the
   * same providers with repository first, so check the order when wiring either one.
   */
  public DashboardGatewayViewModelFactory_Factory(Provider linksResourceProvider,
      Provider repositoryProvider, Provider dependencyProvider,
      Provider launchDarklyManagerProvider, Provider justForYouApiProvider) {
    this.linksResourceProvider = linksResourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.dependencyProvider = dependencyProvider;
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
    this.justForYouApiProvider = justForYouApiProvider;
  }

  /**
   * Identical to calling the constructor, with the providers in the same order.
   */
  public static DashboardGatewayViewModelFactory_Factory create(Provider linksResourceProvider,
      Provider repositoryProvider, Provider dependencyProvider,
      Provider launchDarklyManagerProvider, Provider justForYouApiProvider) {
    return new DashboardGatewayViewModelFactory_Factory(linksResourceProvider, repositoryProvider, dependencyProvider, launchDarklyManagerProvider, justForYouApiProvider);
  }

  @Override
  public DashboardGatewayViewModelFactory get() {
    // Each provider is read once per call. Any provider whose value doesn't match its cast throws
    // ClassCastException, and no factory is created.
    return newInstance((LinksResourceProvider) linksResourceProvider.get(), (DashboardRepository) repositoryProvider.get(), (CoroutineDispatcher) dependencyProvider.get(), (LaunchDarklyManager) launchDarklyManagerProvider.get(), (JustForYouApi) justForYouApiProvider.get());
  }

  /**
   * The parameters ending in "Provider" hold plain values, not providers. They are forwarded in
   * the same order to the factory constructor.
   */
  public static DashboardGatewayViewModelFactory newInstance(
      LinksResourceProvider linksResourceProvider, DashboardRepository repositoryProvider,
      CoroutineDispatcher dependencyProvider, LaunchDarklyManager launchDarklyManagerProvider,
      JustForYouApi justForYouApiProvider) {
    return new DashboardGatewayViewModelFactory(linksResourceProvider, repositoryProvider, dependencyProvider, launchDarklyManagerProvider, justForYouApiProvider);
  }
}
