/*
 * Builds a PharmacySearchViewModelFactory from Providers of a PharmacySearchApi, a links resource
 * provider and a coroutine dispatcher, which the constructor stores. Each get call reads one value
 * from every Provider and passes the three to newInstance, which calls the constructor. Providers
 * are queried on every call, so sharing between results is up to them.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PharmacySearchViewModelFactory_Factory implements Provider<PharmacySearchViewModelFactory> {
  private Provider<PharmacySearchApi> apiProvider;

  private Provider<LinksResourceProvider> linksProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public PharmacySearchViewModelFactory_Factory(Provider<PharmacySearchApi> apiProvider,
      Provider<LinksResourceProvider> linksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.linksProvider = linksProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PharmacySearchViewModelFactory get() {
    return newInstance(apiProvider.get(), linksProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static, so the factory can be built directly from ready values in constructor order: API,
   * links, dispatcher.
   */
  public static PharmacySearchViewModelFactory newInstance(PharmacySearchApi api,
      LinksResourceProvider linksImpl, CoroutineDispatcher dispatcher) {
    return new PharmacySearchViewModelFactory(api, linksImpl, dispatcher);
  }
}
