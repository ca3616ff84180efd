/*
 * Maps a billing provider JSON object to its name, skipping any other fields.
 */
package com.synozo.dep.digitalengagementplatform.claim.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BillingProvider(@JsonProperty("name") val name: String?)
