/*
 * Builds a SpendingViewModelFactory from three javax.inject providers. The constructor only stores
 * the providers. Each get() call pulls one value from every provider, in spending API, links
 * resource, dispatcher order, and hands them to newInstance. Nothing is cached here, so whether
 * instances are shared depends on how the supplied providers are scoped.
 */
package com.synozo.dep.digitalengagementplatform.spending.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SpendingViewModelFactory_Factory implements Provider {
  private Provider<SpendingApi> spendingApiProvider;

  private Provider<LinksResourceProvider> linksResourceProviderProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public SpendingViewModelFactory_Factory(Provider<SpendingApi> spendingApiProvider,
      Provider<LinksResourceProvider> linksResourceProviderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.spendingApiProvider = spendingApiProvider;
    this.linksResourceProviderProvider = linksResourceProviderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SpendingViewModelFactory get() {
    // The arguments are resolved at call time, so a provider that throws stops construction before
    // any factory is built.
    return newInstance(spendingApiProvider.get(), linksResourceProviderProvider.get(), dispatcherProvider.get());
  }

  public static SpendingViewModelFactory newInstance(SpendingApi spendingApi,
      LinksResourceProvider linksResourceProvider, CoroutineDispatcher dispatcher) {
    return new SpendingViewModelFactory(spendingApi, linksResourceProvider, dispatcher);
  }
}
