/*
 * Supplies an android.os.Handler from the module's provideMainHandler.
 */
package com.synozo.dep.digitalengagementplatform;

import android.os.Handler;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationModule_ProvidesHandlerFactory implements Provider{

  private DepApplicationModule module;

  public DepApplicationModule_ProvidesHandlerFactory(DepApplicationModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return providesHandler(module);
  }

  /**
   * This class has no static create method, so it is built through the constructor. get()
   * delegates here, and a null handler throws.
   */
  public static Handler providesHandler(DepApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMainHandler());
  }
}
