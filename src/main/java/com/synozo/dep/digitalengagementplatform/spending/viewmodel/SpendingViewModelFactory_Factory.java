package com.synozo.dep.digitalengagementplatform.spending.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;

import nb.a_2;

import rc.g0_2;

public final class SpendingViewModelFactory_Factory implements a_2 {
  private a_2<SpendingApi> spendingApiProvider;

  private a_2<LinksResourceProvider> linksResourceProviderProvider;

  private a_2<g0_2> dispatcherProvider;

  @Override
  public SpendingViewModelFactory get() {
    // Each call resolves all three fields afresh and builds a new factory, so no instance is
    // shared between calls.
    return newInstance(spendingApiProvider.get(), linksResourceProviderProvider.get(), dispatcherProvider.get());
  }

  /**
   * Argument order follows the SpendingViewModelFactory constructor: spending API, links resource
   * provider, dispatcher.
   */
  public static SpendingViewModelFactory newInstance(SpendingApi spendingApi,
      LinksResourceProvider linksResourceProvider, g0_2 dispatcher) {
    return new SpendingViewModelFactory(spendingApi, linksResourceProvider, dispatcher);
  }
}
