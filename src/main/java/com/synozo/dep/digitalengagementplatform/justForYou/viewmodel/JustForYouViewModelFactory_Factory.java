/*
 * Creates JustForYouViewModelFactory instances from three providers: a JustForYouApi, a
 * LinksResourceProvider and a CoroutineDispatcher. get resolves all three in that order and passes
 * them to the static newInstance, which only calls the constructor. Code that already holds the
 * three objects can call newInstance and skip the providers.
 */
package com.synozo.dep.digitalengagementplatform.justForYou.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JustForYouViewModelFactory_Factory implements Provider<JustForYouViewModelFactory> {
  private Provider<JustForYouApi> apiProvider;

  private Provider<LinksResourceProvider> linksProvider;

  private Provider<CoroutineDispatcher> dependencyProvider;

  public JustForYouViewModelFactory_Factory(Provider<JustForYouApi> apiProvider,
      Provider<LinksResourceProvider> linksProvider,
      Provider<CoroutineDispatcher> dependencyProvider) {
    this.apiProvider = apiProvider;
    this.linksProvider = linksProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public JustForYouViewModelFactory get() {
    // Every call asks each provider again and builds a new factory. The argument order must match
    // the constructor's order: api, links, dispatcher.
    return newInstance(apiProvider.get(), linksProvider.get(), dependencyProvider.get());
  }

  public static JustForYouViewModelFactory newInstance(JustForYouApi api,
      LinksResourceProvider linksResourceProvider, CoroutineDispatcher dispatcherProvider) {
    return new JustForYouViewModelFactory(api, linksResourceProvider, dispatcherProvider);
  }
}
