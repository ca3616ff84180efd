/*
 * Supplies a Retrofit instance from the module's provideNoAuthRetrofit, needing nothing but the
 * module.
 */
package com.synozo.dep.digitalengagementplatform;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DepApplicationModule_ProvidesForgeRockRetrofitFactory implements Provider {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesForgeRockRetrofitFactory(DepApplicationModule module) {
    this.module = module;
  }

  public static DepApplicationModule_ProvidesForgeRockRetrofitFactory create(
      DepApplicationModule module) {
    return new DepApplicationModule_ProvidesForgeRockRetrofitFactory(module);
  }

  /**
   * Unlike the other Retrofit factories here, this one takes no client, mapper or interceptor from
   * providers. A null return throws NullPointerException.
   */
  public static Retrofit provideForgeRockRetrofit(DepApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideNoAuthRetrofit());
  }

  @Override
  public Retrofit get() {
    return provideForgeRockRetrofit(module);
  }
}
