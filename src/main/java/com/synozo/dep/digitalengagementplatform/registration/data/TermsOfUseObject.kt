/*
 * One terms-of-use entry, mapped by Jackson under the same JSON names; only version may be null.
 */
package com.synozo.dep.digitalengagementplatform.registration.data

import com.fasterxml.jackson.annotation.JsonProperty

data class TermsOfUseObject(
    @JsonProperty("clientId")
    val clientId: String,

    @JsonProperty("corpCode")
    val corpCode: String,

    @JsonProperty("version")
    val version: String?,
)
