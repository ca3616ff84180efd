package com.synozo.dep.digitalengagementplatform;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.synozo.dep.digitalengagementplatform.interceptor.TokenInterceptor;
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import mb.e_2;

import nb.a_2;

import td.u_2;

/**
 * Passes the mapper, token interceptor and build config straight to module.provideNewRetrofit.
 * Unlike the plain Retrofit factory, it takes no ready-made client.
 */
public final class DepApplicationModule_ProvidesNewContractRetrofitFactory implements a_2 {
  private final DepApplicationModule module;

  private final a_2 objectMapperProvider;

  private final a_2 tokenInterceptorProvider;

  private final a_2 buildConfigManagerProvider;

  public DepApplicationModule_ProvidesNewContractRetrofitFactory(DepApplicationModule module,
      a_2 objectMapperProvider,
      a_2 tokenInterceptorProvider,
      a_2 buildConfigManagerProvider) {
    this.module = module;

    this.objectMapperProvider = objectMapperProvider;

    this.tokenInterceptorProvider = tokenInterceptorProvider;

    this.buildConfigManagerProvider = buildConfigManagerProvider;
  }

  public static DepApplicationModule_ProvidesNewContractRetrofitFactory create(
      DepApplicationModule module, a_2 objectMapperProvider,
      a_2 tokenInterceptorProvider,
      a_2 buildConfigManagerProvider) {
    return new DepApplicationModule_ProvidesNewContractRetrofitFactory(module, objectMapperProvider, tokenInterceptorProvider, buildConfigManagerProvider);
  }

  public static u_2 provideNewContractRetrofit(DepApplicationModule module,
      ObjectMapper objectMapper, TokenInterceptor interceptor,
      BuildConfigManager buildConfigManager) {
    return (u_2) e_2.d(module.provideNewRetrofit(objectMapper, interceptor, buildConfigManager));
  }

  @Override
  public u_2 get() {
    // Which mapper this gets depends on the source wired in. The two mapper factories draw from
    // provideObjectMapper and provideLenientObjectMapper respectively.
    return provideNewContractRetrofit(module, (ObjectMapper) objectMapperProvider.get(), (TokenInterceptor) tokenInterceptorProvider.get(), (BuildConfigManager) buildConfigManagerProvider.get());
  }
}
