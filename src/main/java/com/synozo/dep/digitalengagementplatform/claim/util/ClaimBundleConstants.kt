package com.synozo.dep.digitalengagementplatform.claim.util

/**
 * As an object declaration, this is one shared instance for all callers.
 */
object ClaimBundleConstants
