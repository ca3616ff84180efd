/*
 * Produces a BiometricConfig from an Android Context and a SilentCryptographer and hands them to
 * the module's provideBiometricConfig. Each input comes from its own provider on every get() call.
 * Nothing is cached here, so whether repeated calls share one config depends on the module and the
 * providers passed to create.
 */
package com.synozo.dep.digitalengagementplatform;

import android.content.Context;

import com.synozo.dep.digitalengagementplatform.common.SilentCryptographer;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationModule_ProvidesFingerprintConfigFactory implements Provider {
  private final DepApplicationModule module;

  private final Provider contextProvider;

  private final Provider cryptographerProvider;

  public DepApplicationModule_ProvidesFingerprintConfigFactory(DepApplicationModule module,
      Provider contextProvider, Provider cryptographerProvider) {
    this.module = module;

    this.contextProvider = contextProvider;

    this.cryptographerProvider = cryptographerProvider;
  }

  public static DepApplicationModule_ProvidesFingerprintConfigFactory create(
      DepApplicationModule module, Provider contextProvider,
      Provider cryptographerProvider) {
    return new DepApplicationModule_ProvidesFingerprintConfigFactory(module, contextProvider, cryptographerProvider);
  }

  /**
   * Delegates to provideBiometricConfig. A null result from the module raises NullPointerException
   * instead of being returned.
   */
  public static BiometricConfig provideFingerprintConfig(DepApplicationModule module, Context context,
      SilentCryptographer cryptographer) {
    return Preconditions.checkNotNullFromProvides(module.provideBiometricConfig(context, cryptographer));
  }

  @Override
  public BiometricConfig get() {
    return provideFingerprintConfig(module, (Context) contextProvider.get(), (SilentCryptographer) cryptographerProvider.get());
  }
}
