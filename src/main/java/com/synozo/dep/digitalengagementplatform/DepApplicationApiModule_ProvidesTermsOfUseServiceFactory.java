package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseApi;

import mb.e_2;

import td.u_2;

public final class DepApplicationApiModule_ProvidesTermsOfUseServiceFactory implements nb.a_2 {
  private final DepApplicationApiModule module;

  private final nb.a_2 retrofitProvider;

  public DepApplicationApiModule_ProvidesTermsOfUseServiceFactory(DepApplicationApiModule module,
      nb.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TermsOfUseApi get() {
    return provideTermsOfUseService(module, (u_2) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesTermsOfUseServiceFactory create(
      DepApplicationApiModule module, nb.a_2 retrofitProvider) {
    return new DepApplicationApiModule_ProvidesTermsOfUseServiceFactory(module, retrofitProvider);
  }

  /**
   * The name points to a terms-of-use service, but the method delegates to
   * module.provideTermsOfUseApi. Look up that name when changing what this returns.
   */
  public static TermsOfUseApi provideTermsOfUseService(DepApplicationApiModule module,
      u_2 retrofit) {
    return (TermsOfUseApi) e_2.d(module.provideTermsOfUseApi(retrofit));
  }
}
