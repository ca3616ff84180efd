/*
 * User registration data with a default for every field, so it can be built empty and filled via
 * copy; only corpCode and clientId start non-empty.
 */
package com.synozo.dep.digitalengagementplatform.registration.data

data class UserRegistrationObject(
    val userName: String = "",
    val password: String = "",
    val corpCode: String = "IL1",
    val givenName: String = "",
    val sn: String = "",
    val hcscDOB: String = "",
    val mail: String = "",
    val subscriberID: String = "",
    val termsOfUse: List<TermsOfUseObject> = emptyList(),
    val clientId: String = "YOUR_OAUTH_CLIENT_ID"
)
