/*
 * Supplies an Android Context taken from the module's getContext, with no provider inputs; get()
 * and the static provideContext share one path.
 */
package com.synozo.dep.digitalengagementplatform;

import android.content.Context;

import dagger.internal.Preconditions;

public final class DepApplicationModule_ProvideContextFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvideContextFactory(DepApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DepApplicationModule_ProvideContextFactory create(DepApplicationModule module) {
    return new DepApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DepApplicationModule module) {
    // A null Context from the module ends here as a NullPointerException instead of reaching the
    // classes that inject it.
    return Preconditions.checkNotNullFromProvides(module.getContext());
  }
}
