/*
 * Builds VersionInterceptor objects. get pulls a BuildConfigManager from the stored provider and
 * hands it to newInstance, which only calls the constructor. Callers that already hold a manager
 * can call newInstance directly.
 */
package com.synozo.dep.digitalengagementplatform.interceptor;

import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import javax.inject.Provider;

public final class VersionInterceptor_Factory implements Provider<VersionInterceptor> {
  private Provider<BuildConfigManager> buildConfigManagerProvider;

  public VersionInterceptor_Factory(Provider<BuildConfigManager> buildConfigManagerProvider) {
    this.buildConfigManagerProvider = buildConfigManagerProvider;
  }

  @Override
  public VersionInterceptor get() {
    // Nothing is cached here, so each call returns a new interceptor.
    return newInstance(buildConfigManagerProvider.get());
  }

  public static VersionInterceptor newInstance(BuildConfigManager buildConfigManager) {
    return new VersionInterceptor(buildConfigManager);
  }
}
