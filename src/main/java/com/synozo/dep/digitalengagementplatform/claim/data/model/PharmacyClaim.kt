/*
 * Holds a pharmacy claim's PharmacyServiceLine list from JSON; ClaimDetailsResponse.serviceLines
 * leaves these out, since their type differs.
 */
package com.synozo.dep.digitalengagementplatform.claim.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PharmacyClaim(@JsonProperty("serviceLines")
                         val serviceLines: List<PharmacyServiceLine>?)
