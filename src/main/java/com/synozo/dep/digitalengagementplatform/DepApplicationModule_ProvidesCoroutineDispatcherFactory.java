/*
 * Supplies a kotlinx CoroutineDispatcher from the module's provideCoroutineDispatcher; the
 * find-care and survey factories in this package take a provider whose value they cast to this
 * type.
 */
package com.synozo.dep.digitalengagementplatform;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepApplicationModule_ProvidesCoroutineDispatcherFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesCoroutineDispatcherFactory(DepApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // Delegates to the static method, so a null dispatcher from the module throws
    // NullPointerException on this path too.
    return providesCoroutineDispatcher(module);
  }

  public static DepApplicationModule_ProvidesCoroutineDispatcherFactory create(
      DepApplicationModule module) {
    return new DepApplicationModule_ProvidesCoroutineDispatcherFactory(module);
  }

  /**
   * The result of module.provideCoroutineDispatcher is cast to CoroutineDispatcher, so a module returning another
   * type fails here.
   */
  public static CoroutineDispatcher providesCoroutineDispatcher(DepApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoroutineDispatcher());
  }
}
