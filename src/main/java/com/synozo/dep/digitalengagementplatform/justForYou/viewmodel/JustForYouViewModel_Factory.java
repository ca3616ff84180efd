/*
 * Creates JustForYouViewModel instances. get draws a JustForYouApi, a LinksResourceProvider and a
 * CoroutineDispatcher from the providers stored at construction and passes them to newInstance,
 * which only invokes the constructor.
 */
package com.synozo.dep.digitalengagementplatform.justForYou.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JustForYouViewModel_Factory implements Provider<JustForYouViewModel> {
  private Provider<JustForYouApi> apiProvider;

  private Provider<LinksResourceProvider> linksProvider;

  private Provider<CoroutineDispatcher> dependencyProvider;

  public JustForYouViewModel_Factory(Provider<JustForYouApi> apiProvider,
      Provider<LinksResourceProvider> linksProvider,
      Provider<CoroutineDispatcher> dependencyProvider) {
    this.apiProvider = apiProvider;
    this.linksProvider = linksProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public JustForYouViewModel get() {
    // No instance is kept, so every get returns a new view model built from whatever the providers
    // return at that moment.
    return newInstance(apiProvider.get(), linksProvider.get(), dependencyProvider.get());
  }

  public static JustForYouViewModel newInstance(JustForYouApi api,
      LinksResourceProvider linksResourceProvider, CoroutineDispatcher dispatcherProvider) {
    return new JustForYouViewModel(api, linksResourceProvider, dispatcherProvider);
  }
}
