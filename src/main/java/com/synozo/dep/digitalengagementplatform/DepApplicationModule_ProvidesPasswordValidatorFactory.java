package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.common.PasswordValidator;

import mb.e_2;

import nb.a_2;

public final class DepApplicationModule_ProvidesPasswordValidatorFactory implements a_2{

    private DepApplicationModule module;

    @Override
    public PasswordValidator get() {
        return providePasswordValidator(module);
    }

    /**
     * This static form takes the module explicitly, so callers need no factory instance.
     */
    public static PasswordValidator providePasswordValidator(DepApplicationModule module) {
        return (PasswordValidator) e_2.d(module.providePasswordValidator());
    }
}
