/*
 * One postal address within a MedicalGroup, read from JSON.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ZIP comes from the key zip, not zipCode as in FindCareNowProvider; addrLine1 and addrLine2 map
 * from addressLine1 and addressLine2.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProviderAddress(

    @JsonProperty("addressLine1")
    val addrLine1: String?,

    @JsonProperty("addressLine2")
    val addrLine2: String?,

    @JsonProperty("city")
    val city: String?,

    @JsonProperty("state")
    val state: String?,

    @JsonProperty("zip")
    val zipCode: String?
)
