package com.synozo.dep.digitalengagementplatform.pharmacy.history.network;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;

import nb.a_2;

import rc.g0_2;

public final class PrescriptionHistoryViewModelFactory_Factory implements a_2<PrescriptionHistoryViewModelFactory> {
  private a_2<PrescriptionHistoryApi> apiProvider;

  private a_2<LinksResourceProvider> linksProvider;

  private a_2<g0_2> dispatcherProvider;

  /**
   * Each call pulls a fresh value from every provider, in the order newInstance expects: api,
   * links, then dispatcher.
   */
  @Override
  public PrescriptionHistoryViewModelFactory get() {
    return newInstance(apiProvider.get(), linksProvider.get(), dispatcherProvider.get());
  }

  public static PrescriptionHistoryViewModelFactory newInstance(
      PrescriptionHistoryApi api, LinksResourceProvider linksImpl,
      g0_2 dispatcher) {
    return new PrescriptionHistoryViewModelFactory(api, linksImpl, dispatcher);
  }
}
