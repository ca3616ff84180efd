package com.synozo.dep.digitalengagementplatform;

import android.os.Handler;

import mb.e_2;

import nb.a_2;

public final class DepApplicationModule_ProvidesHandlerFactory implements a_2{

  private DepApplicationModule module;

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  /**
   * This static form takes the module explicitly, so it needs no factory instance.
   */
  public static Handler provideHandler(DepApplicationModule module) {
    return (Handler) e_2.d(module.provideMainHandler());
  }
}
