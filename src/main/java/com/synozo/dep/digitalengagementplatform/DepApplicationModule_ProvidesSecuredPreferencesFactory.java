package com.synozo.dep.digitalengagementplatform;

import android.content.Context;

import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.common.SilentCryptographer;

import mb.e_2;

import nb.a_2;

/**
 * SecuredPreferences needs the same SilentCryptographer type as the biometric config, so both
 * factories take a cryptographer source.
 */
public final class DepApplicationModule_ProvidesSecuredPreferencesFactory implements a_2 {
  private final DepApplicationModule module;

  private final a_2 contextProvider;

  private final a_2 cryptographerProvider;

  public DepApplicationModule_ProvidesSecuredPreferencesFactory(DepApplicationModule module,
      a_2 contextProvider, a_2 cryptographerProvider) {
    this.module = module;

    this.contextProvider = contextProvider;

    this.cryptographerProvider = cryptographerProvider;
  }

  public static DepApplicationModule_ProvidesSecuredPreferencesFactory create(
      DepApplicationModule module, a_2 contextProvider,
      a_2 cryptographerProvider) {
    return new DepApplicationModule_ProvidesSecuredPreferencesFactory(module, contextProvider, cryptographerProvider);
  }

  public static SecuredPreferences provideSecuredPreferences(DepApplicationModule module,
      Context context, SilentCryptographer cryptographer) {
    return (SecuredPreferences) e_2.d(module.provideSecuredPreferences(context, cryptographer));
  }

  @Override
  public SecuredPreferences get() {
    // Context is read before the cryptographer on each call. If the first throws, the second is
    // never read.
    return provideSecuredPreferences(module, (Context) contextProvider.get(), (SilentCryptographer) cryptographerProvider.get());
  }
}
