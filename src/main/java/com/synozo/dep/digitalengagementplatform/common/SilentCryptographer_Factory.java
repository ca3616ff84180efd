/*
 * Creates SilentCryptographer objects from a Context that the wrapped provider supplies.
 */
package com.synozo.dep.digitalengagementplatform.common;

import android.content.Context;

import javax.inject.Provider;

public final class SilentCryptographer_Factory implements Provider {
  private Provider contextProvider;

  public SilentCryptographer_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SilentCryptographer get() {
    // Each call asks the provider again and builds a new SilentCryptographer; a result that is not
    // a Context throws ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static SilentCryptographer newInstance(Context context) {
    return new SilentCryptographer(context);
  }
}
