/*
 * Supplies CoverageViewModel instances from the same four dependencies as the coverage view-model
 * factory, in the same order. The four providers are held from construction, and get() reads each
 * of them and forwards the values to newInstance. newInstance then calls the view-model
 * constructor, so every get() call builds a new CoverageViewModel.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoverageViewModel_Factory implements Provider {
  private Provider coverageApiProvider;

  private Provider spendingApiProvider;

  private Provider linksResourceProvider;

  private Provider dependencyProvider;

  public CoverageViewModel_Factory(Provider coverageApiProvider, Provider spendingApiProvider,
      Provider linksResourceProvider, Provider dependencyProvider) {
    this.coverageApiProvider = coverageApiProvider;
    this.spendingApiProvider = spendingApiProvider;
    this.linksResourceProvider = linksResourceProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CoverageViewModel get() {
    // The casts only hold if each provider returns the named type. A mismatch throws
    // ClassCastException before any view model is built.
    return newInstance((CoverageApi) coverageApiProvider.get(), (SpendingApi) spendingApiProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (CoroutineDispatcher) dependencyProvider.get());
  }

  /**
   * Does the same construction without providers, for callers that already have the values.
   */
  public static CoverageViewModel newInstance(CoverageApi coverageApi, SpendingApi spendingApi,
      LinksResourceProvider linksResourceProvider, CoroutineDispatcher dependency) {
    return new CoverageViewModel(coverageApi, spendingApi, linksResourceProvider, dependency);
  }
}
