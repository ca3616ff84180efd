package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils;

import mb.e_2;

import nb.a_2;

public final class DepApplicationModule_ProvidesPhoneUtilsFactory implements a_2 {

    private DepApplicationModule module;

    /**
     * Takes no input besides the module. Each call asks the module again.
     */
    public static PhoneUtils providePhoneUtils(DepApplicationModule module) {
        return (PhoneUtils) e_2.d(module.providePhoneUtils());
    }

    @Override
    public PhoneUtils get() {
        return providePhoneUtils(module);
    }
}
