/*
 * Describes a primary care provider change as a JSON body, mapping camel-case properties onto the
 * wire keys named in each annotation, some of which are all lowercase, such as changereason.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is required except modifyByApp, which defaults to Mobile. Unlike the search models,
 * this class carries no ignoreUnknown setting.
 */
data class PCPUpdateRequest(
    @JsonProperty("changereason") val changeReason: String,
    @JsonProperty("effectiveDate") val effectiveDate: String,
    @JsonProperty("mid") val mid: String,
    @JsonProperty("medicalgroupnumber") val medicalGroupNumber: String,
    @JsonProperty("npi") val npi: String,
    @JsonProperty("pcpAddress") val pcpAddress: String,
    @JsonProperty("pcpName") val pcpName: String,
    @JsonProperty("pfin") val pfin: String,
    @JsonProperty("providertype") val providerType: String,
    @JsonProperty("zipCode") val zipCode: String,
    @JsonProperty("modifyByApp") val modifyByApp: String = "Mobile"
)
