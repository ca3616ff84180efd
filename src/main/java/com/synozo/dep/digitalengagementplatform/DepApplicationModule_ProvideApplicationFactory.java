/*
 * Supplies the DepApplication by calling the module's provideDepApplication on every get(); it has
 * no other dependency, so the constructor and create take only the module.
 */
package com.synozo.dep.digitalengagementplatform;

import dagger.internal.Preconditions;

public final class DepApplicationModule_ProvideApplicationFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvideApplicationFactory(DepApplicationModule module) {
    this.module = module;
  }

  @Override
  public DepApplication get() {
    return provideApplication(module);
  }

  public static DepApplicationModule_ProvideApplicationFactory create(DepApplicationModule module) {
    return new DepApplicationModule_ProvideApplicationFactory(module);
  }

  public static DepApplication provideApplication(DepApplicationModule module) {
    // Throws NullPointerException if the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(module.provideDepApplication());
  }
}
