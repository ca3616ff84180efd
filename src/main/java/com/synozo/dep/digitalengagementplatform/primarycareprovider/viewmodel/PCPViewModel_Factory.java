/*
 * Supplies PCPViewModel objects built from a FindCareApi, a PrimaryCareProviderAPI, a
 * CoroutineDispatcher and a LinksResourceProvider. create() and the constructor only capture the
 * providers, and nothing is fetched until get() is called. get() pulls one value from each
 * provider, casts it and hands the set to newInstance, so a new PCPViewModel is constructed on
 * every call.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PCPViewModel_Factory implements Provider {
  /**
   * The provider fields are final, so the providers chosen at construction cannot be replaced
   * later.
   */
  private final Provider findCareApiProvider;

  private final Provider primaryCareProviderApiProvider;

  private final Provider tokenProvider;

  private final Provider linksResourceProvider;

  @Override
  public PCPViewModel get() {
    // The tokenProvider value is cast to CoroutineDispatcher and goes into the third parameter,
    // tokenList. A provider of the wrong type throws ClassCastException here.
    return newInstance((FindCareApi) findCareApiProvider.get(), (PrimaryCareProviderAPI) primaryCareProviderApiProvider.get(), (CoroutineDispatcher) tokenProvider.get(), (LinksResourceProvider) linksResourceProvider.get());
  }

  public PCPViewModel_Factory(Provider findCareApiProvider,
      Provider primaryCareProviderApiProvider,
      Provider tokenProvider,
      Provider linksResourceProvider) {
    this.findCareApiProvider = findCareApiProvider;
    this.primaryCareProviderApiProvider = primaryCareProviderApiProvider;
    this.tokenProvider = tokenProvider;
    this.linksResourceProvider = linksResourceProvider;
  }

  /**
   * Does the same as the constructor and stores the providers without a null check.
   */
  public static PCPViewModel_Factory create(Provider findCareApiProvider,
      Provider primaryCareProviderApiProvider,
      Provider tokenProvider,
      Provider linksResourceProvider) {
    return new PCPViewModel_Factory(findCareApiProvider, primaryCareProviderApiProvider, tokenProvider, linksResourceProvider);
  }

  public static PCPViewModel newInstance(FindCareApi findCareApi,
      PrimaryCareProviderAPI primaryCareProviderApi, CoroutineDispatcher tokenList, LinksResourceProvider linksResourceProvider) {
    return new PCPViewModel(findCareApi, primaryCareProviderApi, tokenList, linksResourceProvider);
  }
}
