package com.synozo.dep.digitalengagementplatform.chat.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One entry of a live-chat log event: its type ("Chat") and subtype.
 */
data class Event(
    @JsonProperty("type")
    val type: String,
    @JsonProperty("subType")
    val subType: String,
)
