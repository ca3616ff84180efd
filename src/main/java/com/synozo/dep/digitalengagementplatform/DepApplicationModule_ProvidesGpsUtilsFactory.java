/*
 * Supplies GpsUtils from the module's provideGpsUtils, with no other dependencies.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.GpsUtils;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationModule_ProvidesGpsUtilsFactory implements Provider {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesGpsUtilsFactory(DepApplicationModule module) {
    this.module = module;
  }

  public static DepApplicationModule_ProvidesGpsUtilsFactory create(DepApplicationModule module) {
    return new DepApplicationModule_ProvidesGpsUtilsFactory(module);
  }

  /**
   * Used both by get() and by callers that hold only the module. checkNotNullFromProvides turns a
   * null from the module into a NullPointerException.
   */
  public static GpsUtils provideGpsUtils(DepApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGpsUtils());
  }

  @Override
  public GpsUtils get() {
    return provideGpsUtils(module);
  }
}
