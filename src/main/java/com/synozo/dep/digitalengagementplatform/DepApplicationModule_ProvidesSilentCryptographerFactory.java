package com.synozo.dep.digitalengagementplatform;

import android.content.Context;

import com.synozo.dep.digitalengagementplatform.common.SilentCryptographer;

import mb.e_2;

import nb.a_2;

/**
 * Needs only a Context. Its output type is the cryptographer input of the secured preferences and
 * biometric config factories.
 */
public final class DepApplicationModule_ProvidesSilentCryptographerFactory implements a_2 {
  private final DepApplicationModule module;

  private final a_2 contextProvider;

  public DepApplicationModule_ProvidesSilentCryptographerFactory(DepApplicationModule module,
      a_2 contextProvider) {
    this.module = module;

    this.contextProvider = contextProvider;
  }

  public static DepApplicationModule_ProvidesSilentCryptographerFactory create(
      DepApplicationModule module, a_2 contextProvider) {
    return new DepApplicationModule_ProvidesSilentCryptographerFactory(module, contextProvider);
  }

  public static SilentCryptographer provideSilentCryptographer(DepApplicationModule module,
      Context context) {
    return (SilentCryptographer) e_2.d(module.provideSilentCryptographer(context));
  }

  @Override
  public SilentCryptographer get() {
    // Nothing is kept between calls; every get() goes back to the module.
    return provideSilentCryptographer(module, (Context) contextProvider.get());
  }
}
