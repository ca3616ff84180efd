package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson model. Unknown JSON fields are skipped, and all three named fields are required.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Attachment(@JsonProperty("docId") val docId: String,
                      @JsonProperty("docType") val docType: String,
                      @JsonProperty("fileName") val fileName: String)
