/*
 * Lists the contact categories, each bound by @JsonProperty to the snake_case value Jackson reads
 * and writes for it; Contact.getLabelText gives each one a display title.
 */
package com.synozo.dep.digitalengagementplatform.contact

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class ContactLabel {

    @JsonProperty("health_advocate")
    HEALTH_ADVOCATE,

    @JsonProperty("benefit_value_advisor")
    BENEFIT_VALUE_ADVISOR,

    @JsonProperty("dental_service")
    DENTAL_SERVICE,

    @JsonProperty("technical_support")
    TECHNICAL_SUPPORT,

    @JsonProperty("customer_service")
    CUSTOMER_SERVICE,

    @JsonProperty("pharmacy_number")
    PHARMACY_NUMBER,

    @JsonProperty("nurse_line")
    NURSE_LINE
}
