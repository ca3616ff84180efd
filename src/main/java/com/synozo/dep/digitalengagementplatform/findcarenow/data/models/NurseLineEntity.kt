/*
 * Nurse line contact numbers, a phone number and a text telephone number, both nullable strings;
 * unknown JSON keys are ignored.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class NurseLineEntity(

    @JsonProperty("phoneNumber")
    val phoneNumber: String?,

    @JsonProperty("textTelephone")
    val textTelephone: String?
)
