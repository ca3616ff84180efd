package com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI;

import nb.a_2;

import rc.g0_2;

/**
 * The four sources sit in final fields set once at construction, so one factory always builds from
 * the same sources.
 */
public final class PCPViewModel_Factory implements a_2 {
  private final a_2 findCareApiProvider;

  private final a_2 primaryCareProviderApiProvider;

  private final a_2 tokenProvider;

  private final a_2 linksResourceProvider;

  @Override
  public PCPViewModel get() {
    // Returns a new PCPViewModel per call; a source yielding the wrong type throws
    // ClassCastException at its cast.
    return newInstance((FindCareApi) findCareApiProvider.get(), (PrimaryCareProviderAPI) primaryCareProviderApiProvider.get(), (g0_2) tokenProvider.get(), (LinksResourceProvider) linksResourceProvider.get());
  }

  public PCPViewModel_Factory(a_2 findCareApiProvider,
      a_2 primaryCareProviderApiProvider,
      a_2 tokenProvider,
      a_2 linksResourceProvider) {
    this.findCareApiProvider = findCareApiProvider;
    this.primaryCareProviderApiProvider = primaryCareProviderApiProvider;
    this.tokenProvider = tokenProvider;
    this.linksResourceProvider = linksResourceProvider;
  }

  /**
   * Static entry point equal to the constructor; it neither checks nor wraps its arguments.
   */
  public static PCPViewModel_Factory create(a_2 findCareApiProvider,
      a_2 primaryCareProviderApiProvider,
      a_2 tokenProvider,
      a_2 linksResourceProvider) {
    return new PCPViewModel_Factory(findCareApiProvider, primaryCareProviderApiProvider, tokenProvider, linksResourceProvider);
  }

  public static PCPViewModel newInstance(FindCareApi findCareApi,
      PrimaryCareProviderAPI primaryCareProviderApi, g0_2 tokenList, LinksResourceProvider linksResourceProvider) {
    return new PCPViewModel(findCareApi, primaryCareProviderApi, tokenList, linksResourceProvider);
  }
}
