/*
 * Wraps DepApplicationTokenManagerModule.createTokenManager as a Provider with no other
 * dependencies. get() delegates to the static provideTokenManager, which calls the module every
 * time and throws a NullPointerException through checkNotNullFromProvides on null. Any
 * single-instance behaviour must therefore come from the module or an outer scope.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationTokenManagerModule_ProvidesTokenManager$app_illinoisProductionFactory implements Provider<TokenManager> {
    private final DepApplicationTokenManagerModule module;

    public DepApplicationTokenManagerModule_ProvidesTokenManager$app_illinoisProductionFactory(DepApplicationTokenManagerModule module) {
        this.module = module;
    }

    public static DepApplicationTokenManagerModule_ProvidesTokenManager$app_illinoisProductionFactory create(DepApplicationTokenManagerModule module) {
        return new DepApplicationTokenManagerModule_ProvidesTokenManager$app_illinoisProductionFactory(module);
    }

    public static TokenManager provideTokenManager(DepApplicationTokenManagerModule module) {
        return Preconditions.checkNotNullFromProvides(module.createTokenManager());
    }

    @Override
    public TokenManager get() {
        return provideTokenManager(module);
    }
}
