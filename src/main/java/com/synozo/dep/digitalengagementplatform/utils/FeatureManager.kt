package com.synozo.dep.digitalengagementplatform.utils

/**
 * Build-type checks; SSL validation and Find Care Now follow the production build.
 */
interface FeatureManager {
    fun isProduction(): Boolean
    fun isNotProduction(): Boolean
    fun isSslValidationEnabled(): Boolean = isProduction()
    fun isFindCareNowEnabled(): Boolean = isProduction()
}
