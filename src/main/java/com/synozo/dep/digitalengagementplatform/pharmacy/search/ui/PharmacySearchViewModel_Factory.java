/*
 * Produces PharmacySearchViewModel instances from Providers of a PharmacySearchApi, a links
 * resource provider and a coroutine dispatcher, which are stored once by the constructor. Each get
 * call pulls one fresh value from every Provider and passes them to newInstance, which calls the
 * view model's constructor. Repeated calls share dependencies only if the Providers do.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PharmacySearchViewModel_Factory implements Provider<PharmacySearchViewModel> {
  private Provider<PharmacySearchApi> apiProvider;

  private Provider<LinksResourceProvider> linksProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public PharmacySearchViewModel_Factory(Provider<PharmacySearchApi> apiProvider,
      Provider<LinksResourceProvider> linksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.linksProvider = linksProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PharmacySearchViewModel get() {
    return newInstance(
        apiProvider.get(), linksProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static path that builds the view model from already-resolved values in constructor order.
   */
  public static PharmacySearchViewModel newInstance(PharmacySearchApi api,
      LinksResourceProvider linksImpl, CoroutineDispatcher dispatcher) {
    return new PharmacySearchViewModel(api, linksImpl, dispatcher);
  }
}
