/*
 * Builds a CoverageViewModelFactory from four javax.inject providers. The constructor stores the
 * providers, and each get() reads one value from each of them and passes the values to
 * newInstance, which calls the CoverageViewModelFactory constructor directly. Whether two get()
 * calls share any dependency depends only on what the providers return.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoverageViewModelFactory_Factory implements Provider {
  private Provider coverageApiProvider;

  private Provider spendingApiProvider;

  private Provider linksResourceProvider;

  private Provider dependencyProvider;

  public CoverageViewModelFactory_Factory(Provider coverageApiProvider, Provider spendingApiProvider,
      Provider linksResourceProvider, Provider dependencyProvider) {
    this.coverageApiProvider = coverageApiProvider;
    this.spendingApiProvider = spendingApiProvider;
    this.linksResourceProvider = linksResourceProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CoverageViewModelFactory get() {
    // Each provider is read exactly once per call, in constructor-argument order. The fields are
    // raw Provider types, so a provider that yields anything other than the cast type fails here
    // with a ClassCastException.
    return newInstance((CoverageApi) coverageApiProvider.get(), (SpendingApi) spendingApiProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (CoroutineDispatcher) dependencyProvider.get());
  }

  /**
   * Builds the factory straight from ready values, so callers that already hold all four
   * dependencies never touch the providers.
   */
  public static CoverageViewModelFactory newInstance(CoverageApi coverageApi, SpendingApi spendingApi,
      LinksResourceProvider linksResourceProvider, CoroutineDispatcher dependency) {
    return new CoverageViewModelFactory(coverageApi, spendingApi, linksResourceProvider, dependency);
  }
}
