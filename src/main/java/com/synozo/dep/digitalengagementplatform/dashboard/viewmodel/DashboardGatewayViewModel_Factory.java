/*
 * Builds DashboardGatewayViewModel instances from five providers: repository, links resource,
 * dispatcher, feature-flag manager and just-for-you API. The providers are fixed at construction
 * or through create. Each get() reads all five and passes them through newInstance to the
 * view-model constructor, so every call returns a new view model.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DashboardGatewayViewModel_Factory implements Provider {
  private Provider repositoryProvider;

  private Provider linksResourceProvider;

  private Provider dependencyProvider;

  private Provider launchDarklyManagerProvider;

  private Provider justForYouApiProvider;

  /**
   * Repository comes first here, unlike DashboardGatewayViewModelFactory_Factory, which takes
   * links resource first. Swapping two providers of different types only shows up later as a
   * ClassCastException in get().
   */
  public DashboardGatewayViewModel_Factory(Provider repositoryProvider,
      Provider linksResourceProvider, Provider dependencyProvider,
      Provider launchDarklyManagerProvider, Provider justForYouApiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.linksResourceProvider = linksResourceProvider;
    this.dependencyProvider = dependencyProvider;
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
    this.justForYouApiProvider = justForYouApiProvider;
  }

  /**
   * Equivalent to the constructor, with the argument order unchanged.
   */
  public static DashboardGatewayViewModel_Factory create(Provider repositoryProvider,
      Provider linksResourceProvider, Provider dependencyProvider,
      Provider launchDarklyManagerProvider, Provider justForYouApiProvider) {
    return new DashboardGatewayViewModel_Factory(repositoryProvider, linksResourceProvider, dependencyProvider, launchDarklyManagerProvider, justForYouApiProvider);
  }

  @Override
  public DashboardGatewayViewModel get() {
    // The providers are read in field order, one value each. The casts need each provider to
    // return exactly the named type.
    return newInstance((DashboardRepository) repositoryProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (CoroutineDispatcher) dependencyProvider.get(), (LaunchDarklyManager) launchDarklyManagerProvider.get(), (JustForYouApi) justForYouApiProvider.get());
  }

  /**
   * Despite their names, these parameters are dependency values. They go to the view-model
   * constructor unchanged and in the same order.
   */
  public static DashboardGatewayViewModel newInstance(DashboardRepository repositoryProvider,
      LinksResourceProvider linksResourceProvider, CoroutineDispatcher dependencyProvider,
      LaunchDarklyManager launchDarklyManagerProvider, JustForYouApi justForYouApiProvider) {
    return new DashboardGatewayViewModel(repositoryProvider, linksResourceProvider, dependencyProvider, launchDarklyManagerProvider, justForYouApiProvider);
  }
}
