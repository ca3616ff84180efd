package com.synozo.dep.digitalengagementplatform;

import mb.e_2;

import rc.g0_2;

public final class DepApplicationModule_ProvidesCoroutineDispatcherFactory implements nb.a_2 {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesCoroutineDispatcherFactory(DepApplicationModule module) {
    this.module = module;
  }

  @Override
  public g0_2 get() {
    return provideCoroutineDispatcher(module);
  }

  public static DepApplicationModule_ProvidesCoroutineDispatcherFactory create(
      DepApplicationModule module) {
    return new DepApplicationModule_ProvidesCoroutineDispatcherFactory(module);
  }

  /**
   * The result of module.provideCoroutineDispatcher is cast to g0_2, so a module returning another
   * type fails here.
   */
  public static g0_2 provideCoroutineDispatcher(DepApplicationModule module) {
    return (g0_2) e_2.d(module.provideCoroutineDispatcher());
  }
}
