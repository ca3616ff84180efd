package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;

import nb.a_2;

import rc.g0_2;

/**
 * Each get() builds a new CoverageViewModelFactory. Nothing is cached between calls.
 */
public final class CoverageViewModelFactory_Factory implements a_2 {
  private a_2 coverageApiProvider;

  private a_2 spendingApiProvider;

  private a_2 linksResourceProvider;

  private a_2 dependencyProvider;

  @Override
  public CoverageViewModelFactory get() {
    // Each provider is read once per call, in parameter order. A provider yielding another type
    // throws ClassCastException at its cast.
    return newInstance((CoverageApi) coverageApiProvider.get(), (SpendingApi) spendingApiProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (g0_2) dependencyProvider.get());
  }

  public static CoverageViewModelFactory newInstance(CoverageApi coverageApi, SpendingApi spendingApi,
      LinksResourceProvider linksResourceProvider, g0_2 dependency) {
    return new CoverageViewModelFactory(coverageApi, spendingApi, linksResourceProvider, dependency);
  }
}
