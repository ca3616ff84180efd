/*
 * Produces PCPViewModelFactory objects on demand. The constructor only stores four providers.
 * get() asks each one for a value, casts the values to FindCareApi, PrimaryCareProviderAPI,
 * CoroutineDispatcher and LinksResourceProvider in that order, and passes them to newInstance,
 * which calls the constructor. Every get() therefore yields a new factory object.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PCPViewModelFactory_Factory implements Provider {
  private Provider findCareApiProvider;

  private Provider primaryCareProviderApiProvider;

  /**
   * Its value is cast to CoroutineDispatcher in get() and becomes the third constructor argument,
   * tokenList.
   */
  private Provider tokenProvider;

  private Provider linksResourceProvider;

  public PCPViewModelFactory_Factory(Provider findCareApiProvider,
      Provider primaryCareProviderApiProvider, Provider tokenProvider,
      Provider linksResourceProvider) {
    this.findCareApiProvider = findCareApiProvider;
    this.primaryCareProviderApiProvider = primaryCareProviderApiProvider;
    this.tokenProvider = tokenProvider;
    this.linksResourceProvider = linksResourceProvider;
  }

  @Override
  public PCPViewModelFactory get() {
    return newInstance((FindCareApi) findCareApiProvider.get(), (PrimaryCareProviderAPI) primaryCareProviderApiProvider.get(), (CoroutineDispatcher) tokenProvider.get(), (LinksResourceProvider) linksResourceProvider.get());
  }

  /**
   * Builds the object directly from ready dependencies without any providers. The argument order
   * matches the PCPViewModelFactory constructor.
   */
  public static PCPViewModelFactory newInstance(FindCareApi findCareApi,
      PrimaryCareProviderAPI primaryCareProviderApi, CoroutineDispatcher tokenList, LinksResourceProvider linksResourceProvider) {
    return new PCPViewModelFactory(findCareApi, primaryCareProviderApi, tokenList, linksResourceProvider);
  }
}
