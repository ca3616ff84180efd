/*
 * Live chat status values mapped to and from JSON strings.
 */
package com.synozo.dep.digitalengagementplatform.chat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson uses "Open" and "Closed" in JSON, not OPEN or CLOSED.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
enum class Status {
    @JsonProperty("Open")
    OPEN,

    @JsonProperty("Closed")
    CLOSED,
}
