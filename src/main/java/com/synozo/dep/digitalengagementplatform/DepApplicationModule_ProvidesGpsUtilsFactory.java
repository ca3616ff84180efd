package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.GpsUtils;

import mb.e_2;

import nb.a_2;

/**
 * Holds only the module. Every get() asks the module for GpsUtils again instead of keeping an
 * instance.
 */
public final class DepApplicationModule_ProvidesGpsUtilsFactory implements a_2 {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesGpsUtilsFactory(DepApplicationModule module) {
    this.module = module;
  }

  public static DepApplicationModule_ProvidesGpsUtilsFactory create(DepApplicationModule module) {
    return new DepApplicationModule_ProvidesGpsUtilsFactory(module);
  }

  public static GpsUtils provideGpsUtils(DepApplicationModule module) {
    return (GpsUtils) e_2.d(module.provideGpsUtils());
  }

  @Override
  public GpsUtils get() {
    return provideGpsUtils(module);
  }
}
