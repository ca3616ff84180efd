/*
 * Supplies the TermsOfUseApi: get() fetches a Retrofit from its provider and passes it through the
 * static provideTermsOfUseService, which calls the module's provideTermsOfUseApi and rejects a
 * null result.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesTermsOfUseServiceFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesTermsOfUseServiceFactory(DepApplicationApiModule module,
      javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TermsOfUseApi get() {
    return provideTermsOfUseService(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesTermsOfUseServiceFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesTermsOfUseServiceFactory(module, retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can call this directly, and get() takes the same path, so
   * both return what the module builds for that Retrofit.
   */
  public static TermsOfUseApi provideTermsOfUseService(DepApplicationApiModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideTermsOfUseApi(retrofit));
  }
}
