/*
 * Holds a dental claim's service lines from JSON; ClaimDetailsResponse.serviceLines reads a null
 * list as empty.
 */
package com.synozo.dep.digitalengagementplatform.claim.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DentalClaim(@JsonProperty("serviceLines")
                       val serviceLines: List<ServiceLine>?)
