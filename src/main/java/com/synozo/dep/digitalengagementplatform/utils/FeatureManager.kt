package com.synozo.dep.digitalengagementplatform.utils

/**
 * The two flags are independent and are read as separate values.
 */
interface FeatureManager {
    val isFeatureEnabled : Boolean
    val isFeatureAvailable : Boolean
}
