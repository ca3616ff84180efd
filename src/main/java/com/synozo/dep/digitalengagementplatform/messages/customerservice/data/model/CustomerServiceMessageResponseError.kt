/*
 * Carries one error code from a message update response, and that code may be absent.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerServiceMessageResponseError(
    @param:JsonProperty("errorCode")
    val errorCode: String?
)
