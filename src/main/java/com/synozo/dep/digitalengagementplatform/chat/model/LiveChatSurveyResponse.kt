package com.synozo.dep.digitalengagementplatform.chat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

/**
 * A data class representing the response from the Live Chat service for survey-related information.
 *
 * This class is annotated with `@JsonIgnoreProperties(ignoreUnknown = true)` to ignore unknown
 * properties during JSON deserialization.
 *
 * @property sfSurveyResponse An optional property that encapsulates the details of the survey
 *                             response. It maps to the JSON property `sfSurveyResponse`.
 * @property links An optional property containing any links related to the survey response.
 *                 This maps to the JSON property `_links`.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LiveChatSurveyResponse(
    @JsonProperty("sfSurveyResponse")
    val sfSurveyResponse: SfSurveyResponse?,
    @JsonProperty("_links")
    val links: NetworkLinks?
)
