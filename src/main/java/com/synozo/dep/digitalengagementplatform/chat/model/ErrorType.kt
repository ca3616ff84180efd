package com.synozo.dep.digitalengagementplatform.chat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Enum class representing error types returned by the chat service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
enum class ErrorType(val value: String) {
    /**
     * Indicates an unsupported language error.
     */
    @JsonProperty("UNSUPPORTED_LANGUAGE")
    UNSUPPORTED_LANGUAGE("UNSUPPORTED_LANGUAGE"),
    EMPTY("");
}
