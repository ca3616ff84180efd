package com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI;

import nb.a_2;

import rc.g0_2;

public final class PCPViewModelFactory_Factory implements a_2 {
  private a_2 findCareApiProvider;

  private a_2 primaryCareProviderApiProvider;

  private a_2 tokenProvider;

  private a_2 linksResourceProvider;

  @Override
  public PCPViewModelFactory get() {
    // Every call fetches all four dependencies afresh, left to right, and returns a new
    // PCPViewModelFactory.
    return newInstance((FindCareApi) findCareApiProvider.get(), (PrimaryCareProviderAPI) primaryCareProviderApiProvider.get(), (g0_2) tokenProvider.get(), (LinksResourceProvider) linksResourceProvider.get());
  }

  /**
   * Parameter order must match the PCPViewModelFactory constructor; arguments are forwarded as
   * given.
   */
  public static PCPViewModelFactory newInstance(FindCareApi findCareApi,
      PrimaryCareProviderAPI primaryCareProviderApi, g0_2 tokenList, LinksResourceProvider linksResourceProvider) {
    return new PCPViewModelFactory(findCareApi, primaryCareProviderApi, tokenList, linksResourceProvider);
  }
}
