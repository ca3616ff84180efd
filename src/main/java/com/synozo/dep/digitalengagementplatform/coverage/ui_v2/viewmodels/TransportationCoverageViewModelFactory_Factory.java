/*
 * Builds a TransportationCoverageViewModelFactory from a content API, a links resource and a
 * coroutine dispatcher. Instances are set up through create, which fills the three provider fields
 * after the no-argument constructor runs. get() then reads each provider and forwards the values
 * to newInstance.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.TransportationContentApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TransportationCoverageViewModelFactory_Factory implements Provider {
  private Provider transportationContentApiProvider;

  private Provider linksResourceProvider;

  private Provider dependencyProvider;

  /**
   * This is the only place the provider fields are set. An instance made with the implicit
   * no-argument constructor keeps null providers, and its get() throws NullPointerException.
   */
  public static TransportationCoverageViewModelFactory_Factory create(
      Provider transportationContentApiProvider, Provider linksResourceProvider,
      Provider dependencyProvider) {
    TransportationCoverageViewModelFactory_Factory factory = new TransportationCoverageViewModelFactory_Factory();
    factory.transportationContentApiProvider = transportationContentApiProvider;
    factory.linksResourceProvider = linksResourceProvider;
    factory.dependencyProvider = dependencyProvider;
    return factory;
  }

  @Override
  public TransportationCoverageViewModelFactory get() {
    // Reads the providers in the order the factory's constructor expects: content API, links
    // resource, dispatcher.
    return newInstance((TransportationContentApi) transportationContentApiProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (CoroutineDispatcher) dependencyProvider.get());
  }

  /**
   * Direct construction path that takes finished values and ignores the stored providers.
   */
  public static TransportationCoverageViewModelFactory newInstance(
      TransportationContentApi transportationContentApi, LinksResourceProvider linksResourceProvider,
      CoroutineDispatcher dependency) {
    return new TransportationCoverageViewModelFactory(transportationContentApi, linksResourceProvider, dependency);
  }
}
