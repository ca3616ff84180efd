/*
 * Jackson model for one provider entry inside a health history, where every field may be null.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, so added server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public data class ProviderResponse(
  @JsonProperty("providerName") val providerName: String?,
  @JsonProperty("providerPhoneNumber") val providerPhoneNumber: String?,
  @JsonProperty("providerSpeciality") val providerSpeciality: String?
)
