/*
 * Builds a Retrofit instance from an OkHttpClient and an ObjectMapper through the module's
 * provideRetrofit. Each input is fetched from its provider when get() runs.
 */
package com.synozo.dep.digitalengagementplatform;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Builds Retrofit from a supplied OkHttpClient client and an ObjectMapper. The new-contract factory instead
 * hands the interceptor to the module.
 */
public final class DepApplicationModule_ProvidesRetrofitFactory implements Provider {
  private final DepApplicationModule module;

  /**
   * get() casts this provider's value to OkHttpClient and throws ClassCastException if it yields
   * anything else.
   */
  private final Provider okHttpClientProvider;

  private final Provider objectMapperProvider;

  public DepApplicationModule_ProvidesRetrofitFactory(DepApplicationModule module,
      Provider okHttpClientProvider,
      Provider objectMapperProvider) {
    this.module = module;

    this.okHttpClientProvider = okHttpClientProvider;

    this.objectMapperProvider = objectMapperProvider;
  }

  public static DepApplicationModule_ProvidesRetrofitFactory create(DepApplicationModule module,
      Provider okHttpClientProvider,
      Provider objectMapperProvider) {
    return new DepApplicationModule_ProvidesRetrofitFactory(module, okHttpClientProvider, objectMapperProvider);
  }

  /**
   * The client comes first and the mapper second, as the module method expects. A null Retrofit
   * throws NullPointerException instead of being passed on.
   */
  public static Retrofit provideRetrofit(DepApplicationModule module, OkHttpClient okHttpClient,
      ObjectMapper objectMapper) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(okHttpClient, objectMapper));
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, (OkHttpClient) okHttpClientProvider.get(), (ObjectMapper) objectMapperProvider.get());
  }
}
