/*
 * Supplies SpendingViewModel instances from the same three dependencies that the spending
 * view-model factory uses. The static create method wraps the providers into this provider, and
 * get() resolves each of them at call time. newInstance is the one place that calls the
 * constructor, so callers that already hold concrete values can skip the providers entirely.
 */
package com.synozo.dep.digitalengagementplatform.spending.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SpendingViewModel_Factory implements Provider {
  /**
   * Final fields fix the providers for the object's lifetime, yet each get() may still yield
   * different values if the providers are unscoped.
   */
  private final Provider<SpendingApi> spendingApiProvider;

  private final Provider<LinksResourceProvider> linksResourceProviderProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SpendingViewModel_Factory(Provider<SpendingApi> spendingApiProvider,
      Provider<LinksResourceProvider> linksResourceProviderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.spendingApiProvider = spendingApiProvider;
    this.linksResourceProviderProvider = linksResourceProviderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A new SpendingViewModel is built on every call, and no instance is retained.
   */
  @Override
  public SpendingViewModel get() {
    return newInstance(spendingApiProvider.get(), linksResourceProviderProvider.get(), dispatcherProvider.get());
  }

  public static SpendingViewModel_Factory create(Provider<SpendingApi> spendingApiProvider,
      Provider<LinksResourceProvider> linksResourceProviderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SpendingViewModel_Factory(spendingApiProvider, linksResourceProviderProvider, dispatcherProvider);
  }

  public static SpendingViewModel newInstance(SpendingApi spendingApi,
      LinksResourceProvider linksResourceProvider, CoroutineDispatcher dispatcher) {
    return new SpendingViewModel(spendingApi, linksResourceProvider, dispatcher);
  }
}
