package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson model naming one attachment by message id and document id. Unknown fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AttachmentRequest(@JsonProperty("msgId") val msgId: String,
                      @JsonProperty("docId") val docId: String,
                      @JsonProperty("fileName") val fileName: String)
