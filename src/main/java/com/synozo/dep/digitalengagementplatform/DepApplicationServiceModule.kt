/*
 * Builds the login and biometric services from objects the other modules supply.
 * createAuthenticationService wraps a ForgeRockService around a Retrofit proxy for ForgeRockAPI,
 * so the Retrofit passed in decides which interceptors those calls pass through.
 */
package com.synozo.dep.digitalengagementplatform

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricAvailableService
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricConfig
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricUnavailableService
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService
import com.synozo.dep.digitalengagementplatform.login.ForgeRockAPI
import com.synozo.dep.digitalengagementplatform.login.ForgeRockService
import com.synozo.dep.digitalengagementplatform.login.PkceUtils
import com.synozo.dep.digitalengagementplatform.utils.Base64Utils
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager
import retrofit2.Retrofit

class DepApplicationServiceModule {

    fun createAuthenticationService(
        retrofit: Retrofit,
        linksResourceProvider: LinksResourceProvider,
        tokenManager: TokenManager,
        buildConfigManager: BuildConfigManager
    ): AuthenticationService {
        // This Base64Utils is the utils class constructed directly, not the base64UtilsNew
        // interface from DepApplicationModule; it and PkceUtils are created anew on each call.
        return ForgeRockService(
            api = retrofit.create(ForgeRockAPI::class.java),
            linksResourceProvider = linksResourceProvider,
            tokenManager = tokenManager,
            base64Utils = Base64Utils(),
            pkceUtils = PkceUtils(),
            buildConfigManager = buildConfigManager
        )
    }

    fun createBiometricService(
        biometricConfig: BiometricConfig,
        securedPreferences: SecuredPreferences
    ): BiometricService {
        // The choice is made once, at creation: if canAuthenticate() is false now, the caller
        // keeps the unavailable service until this method runs again. The unavailable service gets
        // no SecuredPreferences.
        return if (biometricConfig.canAuthenticate()) {
            BiometricAvailableService(biometricConfig, securedPreferences)
        } else {
            BiometricUnavailableService(biometricConfig)
        }
    }
}
