/*
 * Holds the self-service token read from a JSON body and ignores any other fields in it.
 */
package com.synozo.dep.digitalengagementplatform.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SelfServiceTokenResponse(@JsonProperty("selfServiceToken") val selfServiceToken: String)
