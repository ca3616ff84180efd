/*
 * Hands Dagger a BiometricService built by DepApplicationServiceModule.createBiometricService from
 * a BiometricConfig and SecuredPreferences. This factory has no static create, so callers use the
 * constructor. get() resolves the config, then the preferences, and passes both to
 * providesBiometricService.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricConfig;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationServiceModule_ProvidesBiometricServiceFactory implements Provider<BiometricService> {

    private DepApplicationServiceModule module;

    private Provider<BiometricConfig> configProvider;

    private Provider<SecuredPreferences> preferencesProvider;

    public DepApplicationServiceModule_ProvidesBiometricServiceFactory(DepApplicationServiceModule module,
            Provider<BiometricConfig> configProvider,
            Provider<SecuredPreferences> preferencesProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public BiometricService get() {
        return providesBiometricService(module, configProvider.get(), preferencesProvider.get());
    }

    public static BiometricService providesBiometricService(DepApplicationServiceModule module,
                                                           BiometricConfig config, SecuredPreferences preferences) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of letting null be injected.
        return Preconditions.checkNotNullFromProvides(module.createBiometricService(config, preferences));
    }
}
