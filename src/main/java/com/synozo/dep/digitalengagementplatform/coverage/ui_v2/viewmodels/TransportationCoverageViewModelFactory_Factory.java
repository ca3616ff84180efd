package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.TransportationContentApi;

import nb.a_2;

import rc.g0_2;

/**
 * Same shape as the coverage factories but with three inputs. Every get() builds a new
 * TransportationCoverageViewModelFactory.
 */
public final class TransportationCoverageViewModelFactory_Factory implements a_2 {
  private a_2 transportationContentApiProvider;

  private a_2 linksResourceProvider;

  private a_2 dependencyProvider;

  @Override
  public TransportationCoverageViewModelFactory get() {
    return newInstance((TransportationContentApi) transportationContentApiProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (g0_2) dependencyProvider.get());
  }

  /**
   * Accepts already-built instances, so it can be called without any provider.
   */
  public static TransportationCoverageViewModelFactory newInstance(
      TransportationContentApi transportationContentApi, LinksResourceProvider linksResourceProvider,
      g0_2 dependency) {
    return new TransportationCoverageViewModelFactory(transportationContentApi, linksResourceProvider, dependency);
  }
}
