/*
 * Maps one card entry from the JSON reply, binding each field to the key named in its annotation;
 * costShare lands in costShareInfo and _links in links, and unknown keys are ignored. Every field
 * is nullable, so callers must handle absent values.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

@JsonIgnoreProperties(ignoreUnknown = true)
data class IdCardResponseCard(@JsonProperty("name") val name: String?,
                              @JsonProperty("identificationNumber") val identificationNumber: String?,
                              @JsonProperty("productType") val productType: String?,
                              @JsonProperty("corpCode") val corpCode: String?,
                              @JsonProperty("groupNumber") val groupNumber: String?,
                              @JsonProperty("costShare") val costShareInfo: CostShareInfoResponse?,
                              @JsonProperty("rxPcn") val rxPcn: String?,
                              @JsonProperty("rxBin") val rxBin: String?,
                              @JsonProperty("policyId") val policyId: String?,
                              @JsonProperty("_links") val links: NetworkLinks?)
