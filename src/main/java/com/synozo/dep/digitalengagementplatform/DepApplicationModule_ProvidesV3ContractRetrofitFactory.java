/*
 * Gives Dagger a Provider of the Retrofit that DepApplicationModule.provideV3Retrofit builds, with
 * the same shape as the V2 factory but calling the V3 module method. create, or the constructor,
 * captures the module and the providers for the mapper, interceptor and build configuration. get()
 * resolves those three and passes them through provideV3ContractRetrofit to the module. Nothing is
 * cached, so each get() asks the module again.
 */
package com.synozo.dep.digitalengagementplatform;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.synozo.dep.digitalengagementplatform.interceptor.TokenInterceptor;
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DepApplicationModule_ProvidesV3ContractRetrofitFactory implements Provider<Retrofit> {
    private final DepApplicationModule module;

    private final Provider<ObjectMapper> mapperProvider;

    private final Provider<TokenInterceptor> interceptorProvider;

    private final Provider<BuildConfigManager> managerProvider;

    public DepApplicationModule_ProvidesV3ContractRetrofitFactory(DepApplicationModule module,
                                                                  Provider<ObjectMapper> mapperProvider,
                                                                  Provider<TokenInterceptor> interceptorProvider,
                                                                  Provider<BuildConfigManager> managerProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
        this.interceptorProvider = interceptorProvider;
        this.managerProvider = managerProvider;
    }

    public static DepApplicationModule_ProvidesV3ContractRetrofitFactory create(DepApplicationModule module,
                                                                                Provider<ObjectMapper> mapperProvider,
                                                                                Provider<TokenInterceptor> interceptorProvider,
                                                                                Provider<BuildConfigManager> managerProvider) {
        return new DepApplicationModule_ProvidesV3ContractRetrofitFactory(module, mapperProvider,
                interceptorProvider, managerProvider);
    }

    /**
     * This static entry point skips the provider lookups. checkNotNullFromProvides turns a null
     * from provideV3Retrofit into a NullPointerException rather than returning it.
     */
    public static Retrofit provideV3ContractRetrofit(DepApplicationModule module, ObjectMapper mapper,
                                                     TokenInterceptor interceptor,
                                                     BuildConfigManager buildConfigManager) {
        return Preconditions.checkNotNullFromProvides(
                module.provideV3Retrofit(mapper, interceptor, buildConfigManager));
    }

    @Override
    public Retrofit get() {
        // The three providers are queried on every call in argument order: mapper, then
        // interceptor, then manager. None of their results is kept between calls.
        return provideV3ContractRetrofit(module, mapperProvider.get(), interceptorProvider.get(),
                managerProvider.get());
    }
}
