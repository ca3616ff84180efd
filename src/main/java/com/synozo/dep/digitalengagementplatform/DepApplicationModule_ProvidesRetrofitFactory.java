package com.synozo.dep.digitalengagementplatform;

import com.fasterxml.jackson.databind.ObjectMapper;

import mb.e_2;

import nb.a_2;

import td.u_2;

import wc.y_2;

/**
 * Builds Retrofit from a supplied y_2 client and an ObjectMapper. The new-contract factory instead
 * hands the interceptor to the module.
 */
public final class DepApplicationModule_ProvidesRetrofitFactory implements a_2 {
  private final DepApplicationModule module;

  private final a_2 okHttpClientProvider;

  private final a_2 objectMapperProvider;

  public DepApplicationModule_ProvidesRetrofitFactory(DepApplicationModule module,
      a_2 okHttpClientProvider,
      a_2 objectMapperProvider) {
    this.module = module;

    this.okHttpClientProvider = okHttpClientProvider;

    this.objectMapperProvider = objectMapperProvider;
  }

  public static DepApplicationModule_ProvidesRetrofitFactory create(DepApplicationModule module,
      a_2 okHttpClientProvider,
      a_2 objectMapperProvider) {
    return new DepApplicationModule_ProvidesRetrofitFactory(module, okHttpClientProvider, objectMapperProvider);
  }

  public static u_2 provideRetrofit(DepApplicationModule module, y_2 okHttpClient,
      ObjectMapper objectMapper) {
    return (u_2) e_2.d(module.provideRetrofit(okHttpClient, objectMapper));
  }

  @Override
  public u_2 get() {
    // The client source is read before the mapper source on each call.
    return provideRetrofit(module, (y_2) okHttpClientProvider.get(), (ObjectMapper) objectMapperProvider.get());
  }
}
