/*
 * Produces a SilentCryptographer from an Android Context and passes it to the module's
 * provideSilentCryptographer. The Context is read from a provider on every get().
 */
package com.synozo.dep.digitalengagementplatform;

import android.content.Context;

import com.synozo.dep.digitalengagementplatform.common.SilentCryptographer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationModule_ProvidesSilentCryptographerFactory implements Provider {
  private final DepApplicationModule module;

  /**
   * This is the only dependency. The SilentCryptographer produced here is the type the
   * secured-preferences and biometric-config factories cast their cryptographer providers to.
   */
  private final Provider contextProvider;

  public DepApplicationModule_ProvidesSilentCryptographerFactory(DepApplicationModule module,
      Provider contextProvider) {
    this.module = module;

    this.contextProvider = contextProvider;
  }

  public static DepApplicationModule_ProvidesSilentCryptographerFactory create(
      DepApplicationModule module, Provider contextProvider) {
    return new DepApplicationModule_ProvidesSilentCryptographerFactory(module, contextProvider);
  }

  /**
   * A null from the module throws NullPointerException. Nothing is cached, so each get() call
   * reaches the module.
   */
  public static SilentCryptographer provideSilentCryptographer(DepApplicationModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSilentCryptographer(context));
  }

  @Override
  public SilentCryptographer get() {
    return provideSilentCryptographer(module, (Context) contextProvider.get());
  }
}
