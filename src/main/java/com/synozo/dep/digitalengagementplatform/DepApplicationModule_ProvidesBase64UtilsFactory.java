/*
 * Supplies Base64Utils from the module's providesBase64Utils, a binding with no inputs: get() and
 * the static provideBase64Utils both end in the same module call and null check.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils;

import dagger.internal.Preconditions;

public final class DepApplicationModule_ProvidesBase64UtilsFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesBase64UtilsFactory(DepApplicationModule module) {
    this.module = module;
  }

  @Override
  public Base64Utils get() {
    return provideBase64Utils(module);
  }

  public static DepApplicationModule_ProvidesBase64UtilsFactory create(
      DepApplicationModule module) {
    return new DepApplicationModule_ProvidesBase64UtilsFactory(module);
  }

  public static Base64Utils provideBase64Utils(DepApplicationModule module) {
    // Returns whatever the module gives, but throws NullPointerException if that is null.
    return Preconditions.checkNotNullFromProvides(module.providesBase64Utils());
  }
}
