/*
 * Provider roles in a referral, where each value string equals its constant's name.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class ProviderTypeCode(val value: String) {
    ATTENDING("ATTENDING"),
    REFERRED("REFERRED"),
    REFERRING("REFERRING"),
    SERVICING("SERVICING")
}
