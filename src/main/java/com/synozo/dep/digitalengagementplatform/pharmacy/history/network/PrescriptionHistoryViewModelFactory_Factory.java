/*
 * Builds a PrescriptionHistoryViewModelFactory from three Providers: one for the API, one for the
 * links resource provider and one for the coroutine dispatcher. create stores the Providers in a
 * new instance. Each get call then pulls one value from every Provider and hands the three to
 * newInstance, which calls the constructor. Providers are asked again on every get, so whether
 * results share dependencies depends only on the Providers passed in.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.network;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PrescriptionHistoryViewModelFactory_Factory implements Provider<PrescriptionHistoryViewModelFactory> {
  private Provider<PrescriptionHistoryApi> apiProvider;

  private Provider<LinksResourceProvider> linksProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public PrescriptionHistoryViewModelFactory_Factory(Provider<PrescriptionHistoryApi> apiProvider,
      Provider<LinksResourceProvider> linksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.linksProvider = linksProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static PrescriptionHistoryViewModelFactory_Factory create(
      Provider<PrescriptionHistoryApi> apiProvider, Provider<LinksResourceProvider> linksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PrescriptionHistoryViewModelFactory_Factory(apiProvider, linksProvider,
        dispatcherProvider);
  }

  @Override
  public PrescriptionHistoryViewModelFactory get() {
    // The arguments go in the order the constructor takes them: API, links, dispatcher.
    return newInstance(apiProvider.get(), linksProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static, so code that already holds the three dependencies can build the factory without
   * wrapping them in Providers.
   */
  public static PrescriptionHistoryViewModelFactory newInstance(
      PrescriptionHistoryApi api, LinksResourceProvider linksImpl,
      CoroutineDispatcher dispatcher) {
    return new PrescriptionHistoryViewModelFactory(api, linksImpl, dispatcher);
  }
}
