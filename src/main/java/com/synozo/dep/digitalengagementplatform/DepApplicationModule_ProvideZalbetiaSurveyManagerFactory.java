package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.survey.ZalbetiaSurveyManager;

import mb.e_2;

import rc.g0_2;

public final class DepApplicationModule_ProvideZalbetiaSurveyManagerFactory implements nb.a_2 {
  private final DepApplicationModule module;

  private final nb.a_2 applicationProvider;

  private final nb.a_2 dispatcherProvider;

  /**
   * Both providers share the type nb.a_2, so swapping applicationProvider and dispatcherProvider
   * still compiles. The mistake only shows up as a ClassCastException when get() casts their
   * values.
   */
  public DepApplicationModule_ProvideZalbetiaSurveyManagerFactory(DepApplicationModule module,
      nb.a_2 applicationProvider,
      nb.a_2 dispatcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ZalbetiaSurveyManager get() {
    return provideZalbetiaSurveyManager(module, (DepApplication) applicationProvider.get(), (g0_2) dispatcherProvider.get());
  }

  public static DepApplicationModule_ProvideZalbetiaSurveyManagerFactory create(
      DepApplicationModule module, nb.a_2 applicationProvider,
      nb.a_2 dispatcherProvider) {
    return new DepApplicationModule_ProvideZalbetiaSurveyManagerFactory(module, applicationProvider, dispatcherProvider);
  }

  public static ZalbetiaSurveyManager provideZalbetiaSurveyManager(DepApplicationModule module,
      DepApplication application, g0_2 dispatcher) {
    return (ZalbetiaSurveyManager) e_2.d(module.provideZalbetiaSurveyManager(application, dispatcher));
  }
}
