/*
 * Defines the two authorization kinds, each carrying a string equal to its constant name.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class AuthorizationType(val value: String) {
    REFERRAL("REFERRAL"),
    PREAUTHORIZATION("PREAUTHORIZATION");
}
