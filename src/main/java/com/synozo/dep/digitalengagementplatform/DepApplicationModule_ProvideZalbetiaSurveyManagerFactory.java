/*
 * Supplies a ZalbetiaSurveyManager built from two inputs, the DepApplication and a
 * CoroutineDispatcher, each drawn from its own provider. get() reads the application provider
 * first and the dispatcher provider second, casts both, and hands them to the static
 * provideZalbetiaSurveyManager, which calls the module and rejects a null result.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.survey.ZalbetiaSurveyManager;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DepApplicationModule_ProvideZalbetiaSurveyManagerFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider dispatcherProvider;

  /**
   * Both providers share the type javax.inject.Provider, so swapping applicationProvider and dispatcherProvider
   * still compiles. The mistake only shows up as a ClassCastException when get() casts their
   * values.
   */
  public DepApplicationModule_ProvideZalbetiaSurveyManagerFactory(DepApplicationModule module,
      javax.inject.Provider applicationProvider,
      javax.inject.Provider dispatcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ZalbetiaSurveyManager get() {
    // Arguments are evaluated left to right, so applicationProvider.get() runs before
    // dispatcherProvider.get(); if the first throws, the second is never called.
    return provideZalbetiaSurveyManager(module, (DepApplication) applicationProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static DepApplicationModule_ProvideZalbetiaSurveyManagerFactory create(
      DepApplicationModule module, javax.inject.Provider applicationProvider,
      javax.inject.Provider dispatcherProvider) {
    return new DepApplicationModule_ProvideZalbetiaSurveyManagerFactory(module, applicationProvider, dispatcherProvider);
  }

  public static ZalbetiaSurveyManager provideZalbetiaSurveyManager(DepApplicationModule module,
      DepApplication application, CoroutineDispatcher dispatcher) {
    // This class keeps no copy of the result, so each get() reaches the module again with fresh
    // provider values.
    return Preconditions.checkNotNullFromProvides(module.provideZalbetiaSurveyManager(application, dispatcher));
  }
}
