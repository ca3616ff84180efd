/*
 * Fixed values that Link.fromTemplate substitutes when it expands templated hrefs.
 */
package com.synozo.dep.digitalengagementplatform.network

object TemplatedLinkVariables {
    val linkVariables = mapOf(
        "version" to "v2",
        "authIndexType" to "service",
        "authIndexValue" to "hcsc-memberauth-nma-mfa"
    )
}
