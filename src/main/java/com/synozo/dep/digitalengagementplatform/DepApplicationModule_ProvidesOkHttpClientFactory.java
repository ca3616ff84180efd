package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.interceptor.TokenInterceptor;
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import mb.e_2;

import nb.a_2;

import wc.y_2;

/**
 * Builds the client from the token interceptor and build config. The y_2 returned here is the type
 * the Retrofit factory casts its client source to.
 */
public final class DepApplicationModule_ProvidesOkHttpClientFactory implements a_2 {
  private final DepApplicationModule module;

  private final a_2 tokenInterceptorProvider;

  private final a_2 buildConfigManagerProvider;

  public DepApplicationModule_ProvidesOkHttpClientFactory(DepApplicationModule module,
      a_2 tokenInterceptorProvider,
      a_2 buildConfigManagerProvider) {
    this.module = module;

    this.tokenInterceptorProvider = tokenInterceptorProvider;

    this.buildConfigManagerProvider = buildConfigManagerProvider;
  }

  public static DepApplicationModule_ProvidesOkHttpClientFactory create(
      DepApplicationModule module, a_2 tokenInterceptorProvider,
      a_2 buildConfigManagerProvider) {
    return new DepApplicationModule_ProvidesOkHttpClientFactory(module, tokenInterceptorProvider, buildConfigManagerProvider);
  }

  public static y_2 provideOkHttpClient(DepApplicationModule module,
      TokenInterceptor interceptor, BuildConfigManager buildConfigManager) {
    return (y_2) e_2.d(module.provideOkHttpClient(interceptor, buildConfigManager));
  }

  @Override
  public y_2 get() {
    // The interceptor source is read before the build config source, on every call.
    return provideOkHttpClient(module, (TokenInterceptor) tokenInterceptorProvider.get(), (BuildConfigManager) buildConfigManagerProvider.get());
  }
}
