/*
 * Supplies a PasswordValidator from the module's providePasswordValidator, needing no other
 * inputs.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.common.PasswordValidator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationModule_ProvidesPasswordValidatorFactory implements Provider{

    private DepApplicationModule module;

    public DepApplicationModule_ProvidesPasswordValidatorFactory(DepApplicationModule module) {
        this.module = module;
    }

    @Override
    public PasswordValidator get() {
        return providePasswordValidator(module);
    }

    /**
     * This class has no static create method, so callers construct it directly. get() calls this
     * method, and a null validator throws NullPointerException.
     */
    public static PasswordValidator providePasswordValidator(DepApplicationModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePasswordValidator());
    }
}
