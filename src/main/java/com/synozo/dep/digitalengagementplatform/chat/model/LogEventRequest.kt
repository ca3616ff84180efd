/*
 * Request body listing events to log; templateId is written under the JSON key queue.
 */
package com.synozo.dep.digitalengagementplatform.chat.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LogEventRequest(
    @get:JsonProperty("queue")
    val templateId: String,
    @JsonProperty("events")
    val events: List<Event>,
)
