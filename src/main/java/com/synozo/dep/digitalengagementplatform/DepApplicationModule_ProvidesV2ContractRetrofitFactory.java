/*
 * Supplies the Retrofit built by DepApplicationModule.provideV2Retrofit as a Dagger Provider. The
 * constructor, or create, stores the module and three providers. Each get() pulls an ObjectMapper,
 * a TokenInterceptor and a BuildConfigManager from those providers and hands them to the static
 * provideV2ContractRetrofit, which calls the module and rejects a null result. No Retrofit is
 * cached here, so every get() runs the module method again.
 */
package com.synozo.dep.digitalengagementplatform;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.synozo.dep.digitalengagementplatform.interceptor.TokenInterceptor;
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DepApplicationModule_ProvidesV2ContractRetrofitFactory implements Provider<Retrofit> {
    private final DepApplicationModule module;

    private final Provider<ObjectMapper> mapperProvider;

    private final Provider<TokenInterceptor> interceptorProvider;

    private final Provider<BuildConfigManager> managerProvider;

    public DepApplicationModule_ProvidesV2ContractRetrofitFactory(DepApplicationModule module,
                                                                  Provider<ObjectMapper> mapperProvider,
                                                                  Provider<TokenInterceptor> interceptorProvider,
                                                                  Provider<BuildConfigManager> managerProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
        this.interceptorProvider = interceptorProvider;
        this.managerProvider = managerProvider;
    }

    public static DepApplicationModule_ProvidesV2ContractRetrofitFactory create(DepApplicationModule module,
                                                                                Provider<ObjectMapper> mapperProvider,
                                                                                Provider<TokenInterceptor> interceptorProvider,
                                                                                Provider<BuildConfigManager> managerProvider) {
        return new DepApplicationModule_ProvidesV2ContractRetrofitFactory(module, mapperProvider,
                interceptorProvider, managerProvider);
    }

    /**
     * Callers that already hold the three dependencies can use this without a factory instance.
     * checkNotNullFromProvides throws a NullPointerException if provideV2Retrofit returns null, so
     * a null never reaches an injection site.
     */
    public static Retrofit provideV2ContractRetrofit(DepApplicationModule module, ObjectMapper mapper,
                                                     TokenInterceptor interceptor,
                                                     BuildConfigManager buildConfigManager) {
        return Preconditions.checkNotNullFromProvides(
                module.provideV2Retrofit(mapper, interceptor, buildConfigManager));
    }

    @Override
    public Retrofit get() {
        // Java evaluates arguments left to right, so mapperProvider is asked first and
        // managerProvider last. A provider that throws stops the call before the module is
        // reached.
        return provideV2ContractRetrofit(module, mapperProvider.get(), interceptorProvider.get(),
                managerProvider.get());
    }
}
