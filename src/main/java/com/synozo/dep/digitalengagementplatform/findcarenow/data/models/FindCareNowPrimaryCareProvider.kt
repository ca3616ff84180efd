/*
 * Jackson model for a primary care provider's names, number, phone and addresses; unknown fields
 * are ignored and absent ones become null. effectiveDateList is a single String bound to the JSON
 * key "effectiveDate".
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FindCareNowPrimaryCareProvider(
    @JsonProperty("firstName")
    val firstName: String?,
    @JsonProperty("middleName")
    val middleName: String?,
    @JsonProperty("lastName")
    val lastName: String?,
    @JsonProperty("providerNumber")
    val providerNumber: String?,
    @JsonProperty("effectiveDate")
    val effectiveDateList: String?,
    @JsonProperty("phoneNumber")
    val phoneNumber: String?,
    @JsonProperty("addresses")
    val addresses: List<ProviderAddress>?
)
