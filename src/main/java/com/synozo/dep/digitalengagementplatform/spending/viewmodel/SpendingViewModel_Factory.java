package com.synozo.dep.digitalengagementplatform.spending.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;

import nb.a_2;

import rc.g0_2;

/**
 * All three fields are final and set only in the constructor, so get() always reads the same
 * sources.
 */
public final class SpendingViewModel_Factory implements a_2 {
  private final a_2<SpendingApi> spendingApiProvider;

  private final a_2<LinksResourceProvider> linksResourceProviderProvider;

  private final a_2<g0_2> dispatcherProvider;

  public SpendingViewModel_Factory(a_2<SpendingApi> spendingApiProvider,
      a_2<LinksResourceProvider> linksResourceProviderProvider,
      a_2<g0_2> dispatcherProvider) {
    this.spendingApiProvider = spendingApiProvider;
    this.linksResourceProviderProvider = linksResourceProviderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SpendingViewModel get() {
    // Every call asks each field for a value again and returns a new SpendingViewModel. Instances
    // are never cached here.
    return newInstance(spendingApiProvider.get(), linksResourceProviderProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor. Keep its parameter order the same as the constructor's.
   */
  public static SpendingViewModel_Factory create(a_2<SpendingApi> spendingApiProvider,
      a_2<LinksResourceProvider> linksResourceProviderProvider,
      a_2<g0_2> dispatcherProvider) {
    return new SpendingViewModel_Factory(spendingApiProvider, linksResourceProviderProvider, dispatcherProvider);
  }

  /**
   * Builds the view model straight from given values. Argument order must match the
   * SpendingViewModel constructor.
   */
  public static SpendingViewModel newInstance(SpendingApi spendingApi,
      LinksResourceProvider linksResourceProvider, g0_2 dispatcher) {
    return new SpendingViewModel(spendingApi, linksResourceProvider, dispatcher);
  }
}
