package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;

import nb.a_2;

import rc.g0_2;

/**
 * Each get() returns a new CoverageViewModel built from the four providers. No instance is reused.
 */
public final class CoverageViewModel_Factory implements a_2 {
  private a_2 coverageApiProvider;

  private a_2 spendingApiProvider;

  private a_2 linksResourceProvider;

  private a_2 dependencyProvider;

  @Override
  public CoverageViewModel get() {
    // A provider whose value is not the cast type throws ClassCastException here, before anything
    // is constructed.
    return newInstance((CoverageApi) coverageApiProvider.get(), (SpendingApi) spendingApiProvider.get(), (LinksResourceProvider) linksResourceProvider.get(), (g0_2) dependencyProvider.get());
  }

  public static CoverageViewModel newInstance(CoverageApi coverageApi, SpendingApi spendingApi,
      LinksResourceProvider linksResourceProvider, g0_2 dependency) {
    return new CoverageViewModel(coverageApi, spendingApi, linksResourceProvider, dependency);
  }
}
