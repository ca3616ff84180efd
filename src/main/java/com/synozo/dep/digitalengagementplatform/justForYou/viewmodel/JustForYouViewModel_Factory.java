package com.synozo.dep.digitalengagementplatform.justForYou.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi;

import injection.ProviderBase;

import coroutine.CoroutineDispatcherBase;

public final class JustForYouViewModel_Factory implements ProviderBase<JustForYouViewModel> {
  private ProviderBase<JustForYouApi> apiProvider;

  private ProviderBase<LinksResourceProvider> linksProvider;

  private ProviderBase<CoroutineDispatcherBase> dependencyProvider;

  @Override
  public JustForYouViewModel get() {
    // A new view model on every call. The argument order matches the JustForYouViewModel
    // constructor.
    return newInstance(apiProvider.get(), linksProvider.get(), dependencyProvider.get());
  }

  /**
   * Usable directly when the three dependencies are already in hand.
   */
  public static JustForYouViewModel newInstance(JustForYouApi api,
      LinksResourceProvider linksResourceProvider, CoroutineDispatcherBase dispatcherProvider) {
    return new JustForYouViewModel(api, linksResourceProvider, dispatcherProvider);
  }
}
