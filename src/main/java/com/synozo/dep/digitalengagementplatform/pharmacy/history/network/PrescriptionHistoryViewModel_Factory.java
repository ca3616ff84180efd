/*
 * Produces PrescriptionHistoryViewModel instances from Providers of an API, a links resource
 * provider and a coroutine dispatcher. The Providers are fixed once, in the constructor or through
 * create. After that, each get call reads one fresh value from every Provider and passes them to
 * newInstance, which calls the view model's constructor. Two get calls share dependencies only if
 * the Providers return shared objects.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.network;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PrescriptionHistoryViewModel_Factory implements Provider<PrescriptionHistoryViewModel> {
  private final Provider<PrescriptionHistoryApi> apiProvider;

  private final Provider<LinksResourceProvider> linksProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PrescriptionHistoryViewModel_Factory(Provider<PrescriptionHistoryApi> apiProvider,
      Provider<LinksResourceProvider> linksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.linksProvider = linksProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PrescriptionHistoryViewModel get() {
    // The three Providers are read afresh on every call, in constructor order.
    return newInstance(apiProvider.get(), linksProvider.get(), dispatcherProvider.get());
  }

  public static PrescriptionHistoryViewModel_Factory create(Provider<PrescriptionHistoryApi> apiProvider,
      Provider<LinksResourceProvider> linksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PrescriptionHistoryViewModel_Factory(apiProvider, linksProvider, dispatcherProvider);
  }

  /**
   * Static entry that skips Providers when the caller already has the three values.
   */
  public static PrescriptionHistoryViewModel newInstance(PrescriptionHistoryApi api,
      LinksResourceProvider links, CoroutineDispatcher dispatcher) {
    return new PrescriptionHistoryViewModel(api, links, dispatcher);
  }
}
