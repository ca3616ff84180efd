/*
 * Carries survey contact details read from JSON: email, first and last name, line of business and
 * phone.
 */
package com.synozo.dep.digitalengagementplatform.chat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable and unknown keys are ignored, so partial replies still deserialize.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SfSurveyResponse(
    @JsonProperty("emailAddress")
    val emailAddress: String?,
    @JsonProperty("firstName")
    val firstName: String?,
    @JsonProperty("lastName")
    val lastName: String?,
    @JsonProperty("lineOfBusiness")
    val lineOfBusiness: String?,
    @JsonProperty("phoneNumber")
    val phoneNumber: String?
)
