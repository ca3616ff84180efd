package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi;

import nb.a_2;

import rc.g0_2;

public final class PharmacySearchViewModelFactory_Factory implements a_2<PharmacySearchViewModelFactory> {
  private a_2<PharmacySearchApi> apiProvider;

  private a_2<LinksResourceProvider> linksProvider;

  private a_2<g0_2> dispatcherProvider;

  /**
   * Resolves api, links and dispatcher in that order, matching the parameters of newInstance.
   */
  @Override
  public PharmacySearchViewModelFactory get() {
    return newInstance(apiProvider.get(), linksProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static, so the factory can be built from resolved values without this provider.
   */
  public static PharmacySearchViewModelFactory newInstance(PharmacySearchApi api,
      LinksResourceProvider linksImpl, g0_2 dispatcher) {
    return new PharmacySearchViewModelFactory(api, linksImpl, dispatcher);
  }
}
