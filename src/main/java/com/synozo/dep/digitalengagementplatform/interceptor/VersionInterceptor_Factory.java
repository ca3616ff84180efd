package com.synozo.dep.digitalengagementplatform.interceptor;

import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import injection.ProviderBase;

/**
 * Each get() call builds a new VersionInterceptor from whatever BuildConfigManager the provider
 * returns at that moment.
 */
public final class VersionInterceptor_Factory implements ProviderBase<VersionInterceptor> {
  private ProviderBase<BuildConfigManager> buildConfigManagerProvider;

  @Override
  public VersionInterceptor get() {
    return newInstance(buildConfigManagerProvider.get());
  }

  public static VersionInterceptor newInstance(BuildConfigManager buildConfigManager) {
    return new VersionInterceptor(buildConfigManager);
  }
}
