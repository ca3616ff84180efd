/*
 * Describes a medical group read from JSON: its name, phone, site number, effective date and a
 * list of ProviderAddress entries.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key addresses maps to providerAddresses, effectiveDate stays an unparsed string, and
 * unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MedicalGroup(

    @JsonProperty("addresses")
    val providerAddresses: List<ProviderAddress>?,

    @JsonProperty("effectiveDate")
    val effectiveDate: String?,

    @JsonProperty("groupName")
    val groupName: String?,

    @JsonProperty("phoneNumber")
    val phoneNumber: String?,

    @JsonProperty("siteNumber")
    val siteNumber: String?
)
