package com.synozo.dep.digitalengagementplatform.pharmacy.history.network;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;

import nb.a_2;

import rc.g0_2;

/**
 * Holds providers rather than values, so every get() call resolves its dependencies again and
 * builds a separate view model.
 */
public final class PrescriptionHistoryViewModel_Factory implements a_2<PrescriptionHistoryViewModel> {
  private final a_2<PrescriptionHistoryApi> apiProvider;

  private final a_2<LinksResourceProvider> linksProvider;

  private final a_2<g0_2> dispatcherProvider;

  public PrescriptionHistoryViewModel_Factory(a_2<PrescriptionHistoryApi> apiProvider,
      a_2<LinksResourceProvider> linksProvider,
      a_2<g0_2> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.linksProvider = linksProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PrescriptionHistoryViewModel get() {
    return newInstance(apiProvider.get(), linksProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only wraps the three providers; nothing is resolved until get() runs.
   */
  public static PrescriptionHistoryViewModel_Factory create(a_2<PrescriptionHistoryApi> apiProvider,
      a_2<LinksResourceProvider> linksProvider,
      a_2<g0_2> dispatcherProvider) {
    return new PrescriptionHistoryViewModel_Factory(apiProvider, linksProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without going through any
   * provider.
   */
  public static PrescriptionHistoryViewModel newInstance(PrescriptionHistoryApi api,
      LinksResourceProvider links, g0_2 dispatcher) {
    return new PrescriptionHistoryViewModel(api, links, dispatcher);
  }
}
