/*
 * Creates an OkHttpClient by passing a TokenInterceptor and a BuildConfigManager to the module's
 * provideOkHttpClient. Both are fetched from providers on each get().
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.interceptor.TokenInterceptor;
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the client from the token interceptor and build config. The OkHttpClient returned here is the type
 * the Retrofit factory casts its client source to.
 */
public final class DepApplicationModule_ProvidesOkHttpClientFactory implements Provider {
  private final DepApplicationModule module;

  /**
   * Queried before the build-config provider, because Java evaluates get()'s arguments left to
   * right.
   */
  private final Provider tokenInterceptorProvider;

  private final Provider buildConfigManagerProvider;

  public DepApplicationModule_ProvidesOkHttpClientFactory(DepApplicationModule module,
      Provider tokenInterceptorProvider,
      Provider buildConfigManagerProvider) {
    this.module = module;

    this.tokenInterceptorProvider = tokenInterceptorProvider;

    this.buildConfigManagerProvider = buildConfigManagerProvider;
  }

  public static DepApplicationModule_ProvidesOkHttpClientFactory create(
      DepApplicationModule module, Provider tokenInterceptorProvider,
      Provider buildConfigManagerProvider) {
    return new DepApplicationModule_ProvidesOkHttpClientFactory(module, tokenInterceptorProvider, buildConfigManagerProvider);
  }

  /**
   * Static, so callers holding only the module and resolved dependencies can build a client
   * without a factory instance. A null client from the module throws NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(DepApplicationModule module,
      TokenInterceptor interceptor, BuildConfigManager buildConfigManager) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(interceptor, buildConfigManager));
  }

  @Override
  public OkHttpClient get() {
    // This class keeps no instance, so each get() asks the module for a client again.
    return provideOkHttpClient(module, (TokenInterceptor) tokenInterceptorProvider.get(), (BuildConfigManager) buildConfigManagerProvider.get());
  }
}
