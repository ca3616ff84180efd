package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi;

import nb.a_2;

import rc.g0_2;

public final class PharmacySearchViewModel_Factory implements a_2<PharmacySearchViewModel> {
  private a_2<PharmacySearchApi> apiProvider;

  private a_2<LinksResourceProvider> linksProvider;

  private a_2<g0_2> dispatcherProvider;

  /**
   * Each call builds a new view model; nothing from the providers is cached here.
   */
  @Override
  public PharmacySearchViewModel get() {
    return newInstance(
        apiProvider.get(), linksProvider.get(), dispatcherProvider.get());
  }

  /**
   * Argument order must match the PharmacySearchViewModel constructor: api, links, dispatcher.
   */
  public static PharmacySearchViewModel newInstance(PharmacySearchApi api,
      LinksResourceProvider linksImpl, g0_2 dispatcher) {
    return new PharmacySearchViewModel(api, linksImpl, dispatcher);
  }
}
