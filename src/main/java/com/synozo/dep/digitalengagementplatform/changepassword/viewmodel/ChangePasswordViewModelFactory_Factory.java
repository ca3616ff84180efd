/*
 * Builds a ChangePasswordViewModelFactory with a constructor call from a ChangePasswordApi, an
 * ObjectMapper and an AuthenticationService. get() resolves the three providers in that order and
 * passes them to the static create, so every get() yields a new factory object.
 */
package com.synozo.dep.digitalengagementplatform.changepassword.viewmodel;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordApi;
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService;

import javax.inject.Provider;

public final class ChangePasswordViewModelFactory_Factory implements Provider<ChangePasswordViewModelFactory> {

    private Provider<ChangePasswordApi> apiProvider;

    private Provider<ObjectMapper> mapperProvider;

    private Provider<AuthenticationService> serviceProvider;

    public ChangePasswordViewModelFactory_Factory(Provider<ChangePasswordApi> apiProvider,
                                                  Provider<ObjectMapper> mapperProvider,
                                                  Provider<AuthenticationService> serviceProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ChangePasswordViewModelFactory get() {
        return create(apiProvider.get(), mapperProvider.get(), serviceProvider.get());
    }

    /**
     * The result comes from a plain constructor rather than a module method, so no null check is
     * needed. The arguments are passed through unchanged and in the same order.
     */
    public static ChangePasswordViewModelFactory create(ChangePasswordApi api, ObjectMapper mapper,
                                                        AuthenticationService authenticationService) {
        return new ChangePasswordViewModelFactory(api, mapper, authenticationService);
    }
}
