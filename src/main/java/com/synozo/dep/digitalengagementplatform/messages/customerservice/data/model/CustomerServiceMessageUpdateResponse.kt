/*
 * Result of a message update: the affected messageId and an optional list of errors, and either
 * may be null.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerServiceMessageUpdateResponse(
    @param:JsonProperty("messageId")
    val messageId: String?,
    @param:JsonProperty("errors")
    val errors: List<CustomerServiceMessageResponseError>?
)
