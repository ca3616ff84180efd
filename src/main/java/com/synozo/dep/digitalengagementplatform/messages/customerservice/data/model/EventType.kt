/*
 * Maps JSON strings to event types through @JsonProperty. Some wire names differ from the constant
 * names: "ClaimLetter" reads as CLAIM_LETTER and "Non-Clinical" as NON_CLINICAL. An empty string
 * maps to NONE.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class EventType {
    @JsonProperty("CAMPAIGN")
    CAMPAIGN,

    @JsonProperty("NEWS_UPDATE")
    NEWS_UPDATE,

    @JsonProperty("SYSTEM")
    SYSTEM,

    @JsonProperty("COB")
    COB,

    @JsonProperty("ClaimLetter")
    CLAIM_LETTER,

    @JsonProperty("Clinical")
    CLINICAL,

    @JsonProperty("Non-Clinical")
    NON_CLINICAL,

    @JsonProperty("")
    NONE;
}
