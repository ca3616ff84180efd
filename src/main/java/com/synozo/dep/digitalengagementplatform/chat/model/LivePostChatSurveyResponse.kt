package com.synozo.dep.digitalengagementplatform.chat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

/**
 * Represents the response data for a post-chat survey in a live chat session.
 *
 * This data class encapsulates the links related to the post-chat survey. It is designed to be
 * used with the Jackson framework for JSON deserialization.
 *
 * @property links An optional field holding links related to the survey response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LivePostChatSurveyResponse(
    @JsonProperty("_links")
    val links: NetworkLinks?
)
