/*
 * Creates SecuredPreferences from a Context and a SilentCryptographer and passes both to the
 * module's provideSecuredPreferences. Both are fetched from providers on each get(). It takes the
 * same two inputs as the biometric config factory.
 */
package com.synozo.dep.digitalengagementplatform;

import android.content.Context;

import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.common.SilentCryptographer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationModule_ProvidesSecuredPreferencesFactory implements Provider {
  private final DepApplicationModule module;

  private final Provider contextProvider;

  /**
   * get() casts this provider's value to SilentCryptographer, so a provider of another type fails
   * there with ClassCastException.
   */
  private final Provider cryptographerProvider;

  public DepApplicationModule_ProvidesSecuredPreferencesFactory(DepApplicationModule module,
      Provider contextProvider, Provider cryptographerProvider) {
    this.module = module;

    this.contextProvider = contextProvider;

    this.cryptographerProvider = cryptographerProvider;
  }

  public static DepApplicationModule_ProvidesSecuredPreferencesFactory create(
      DepApplicationModule module, Provider contextProvider,
      Provider cryptographerProvider) {
    return new DepApplicationModule_ProvidesSecuredPreferencesFactory(module, contextProvider, cryptographerProvider);
  }

  /**
   * A null SecuredPreferences from the module throws NullPointerException.
   */
  public static SecuredPreferences provideSecuredPreferences(DepApplicationModule module,
      Context context, SilentCryptographer cryptographer) {
    return Preconditions.checkNotNullFromProvides(module.provideSecuredPreferences(context, cryptographer));
  }

  @Override
  public SecuredPreferences get() {
    return provideSecuredPreferences(module, (Context) contextProvider.get(), (SilentCryptographer) cryptographerProvider.get());
  }
}
