package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationModule_ProvidesAuthRetrofitFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  private final javax.inject.Provider buildConfigManagerProvider;

  public DepApplicationModule_ProvidesAuthRetrofitFactory(DepApplicationModule module,
      javax.inject.Provider buildConfigManagerProvider) {
    this.module = module;
    this.buildConfigManagerProvider = buildConfigManagerProvider;
  }

  @Override
  public Retrofit get() {
    return provideAuthRetrofit(module, (BuildConfigManager) buildConfigManagerProvider.get());
  }

  public static DepApplicationModule_ProvidesAuthRetrofitFactory create(DepApplicationModule module,
      javax.inject.Provider buildConfigManagerProvider) {
    return new DepApplicationModule_ProvidesAuthRetrofitFactory(module, buildConfigManagerProvider);
  }

  /**
   * This is named for an auth Retrofit but built by module.provideBasicRetrofit. The BuildConfigManager
   * is fetched from its provider on each get(), so every new instance uses that provider's current
   * value.
   */
  public static Retrofit provideAuthRetrofit(DepApplicationModule module,
      BuildConfigManager buildConfigManager) {
    return Preconditions.checkNotNullFromProvides(module.provideBasicRetrofit(buildConfigManager));
  }
}
