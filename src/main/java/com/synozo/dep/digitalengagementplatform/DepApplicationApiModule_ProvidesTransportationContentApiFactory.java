package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.TransportationContentApi;

import mb.e_2;

import td.u_2;

public final class DepApplicationApiModule_ProvidesTransportationContentApiFactory implements nb.a_2 {
  private final DepApplicationApiModule module;

  private final nb.a_2 retrofitProvider;

  public DepApplicationApiModule_ProvidesTransportationContentApiFactory(
      DepApplicationApiModule module, nb.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransportationContentApi get() {
    return provideTransportationContentApi(module, (u_2) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesTransportationContentApiFactory create(
      DepApplicationApiModule module, nb.a_2 retrofitProvider) {
    return new DepApplicationApiModule_ProvidesTransportationContentApiFactory(module, retrofitProvider);
  }

  /**
   * This static method lets callers that already hold a u_2 get the API without a provider. get()
   * also goes through here, so both paths give the same result.
   */
  public static TransportationContentApi provideTransportationContentApi(
      DepApplicationApiModule module, u_2 retrofit) {
    return (TransportationContentApi) e_2.d(module.provideTransportationContentApi(retrofit));
  }
}
