/*
 * Builds a Retrofit for the new contract by handing an ObjectMapper, a TokenInterceptor and a
 * BuildConfigManager to the module's provideNewRetrofit. Unlike the plain Retrofit factory, it
 * never receives an OkHttpClient from a provider. All three providers are read on each get() call,
 * and nothing is cached here.
 */
package com.synozo.dep.digitalengagementplatform;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.synozo.dep.digitalengagementplatform.interceptor.TokenInterceptor;
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DepApplicationModule_ProvidesNewContractRetrofitFactory implements Provider {
  private final DepApplicationModule module;

  /**
   * Which ObjectMapper binding feeds this provider is decided by the caller of create, not by this
   * class.
   */
  private final Provider objectMapperProvider;

  private final Provider tokenInterceptorProvider;

  private final Provider buildConfigManagerProvider;

  public DepApplicationModule_ProvidesNewContractRetrofitFactory(DepApplicationModule module,
      Provider objectMapperProvider,
      Provider tokenInterceptorProvider,
      Provider buildConfigManagerProvider) {
    this.module = module;

    this.objectMapperProvider = objectMapperProvider;

    this.tokenInterceptorProvider = tokenInterceptorProvider;

    this.buildConfigManagerProvider = buildConfigManagerProvider;
  }

  public static DepApplicationModule_ProvidesNewContractRetrofitFactory create(
      DepApplicationModule module, Provider objectMapperProvider,
      Provider tokenInterceptorProvider,
      Provider buildConfigManagerProvider) {
    return new DepApplicationModule_ProvidesNewContractRetrofitFactory(module, objectMapperProvider, tokenInterceptorProvider, buildConfigManagerProvider);
  }

  /**
   * Arguments reach provideNewRetrofit in the order mapper, interceptor, build config. A null
   * Retrofit throws NullPointerException.
   */
  public static Retrofit provideNewContractRetrofit(DepApplicationModule module,
      ObjectMapper objectMapper, TokenInterceptor interceptor,
      BuildConfigManager buildConfigManager) {
    return Preconditions.checkNotNullFromProvides(module.provideNewRetrofit(objectMapper, interceptor, buildConfigManager));
  }

  @Override
  public Retrofit get() {
    return provideNewContractRetrofit(module, (ObjectMapper) objectMapperProvider.get(), (TokenInterceptor) tokenInterceptorProvider.get(), (BuildConfigManager) buildConfigManagerProvider.get());
  }
}
