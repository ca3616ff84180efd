/*
 * Groups a message's hypermedia links, each an optional Href. The JSON key NonSecureMessageURL
 * binds to nonSecureMessageUrl, and unknown link keys are ignored.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerServiceMessagesLinks(
    @param:JsonProperty("claimsLetter")
    val claimsLetter: Href?,
    @param:JsonProperty("categories")
    val categories: Href?,
    @param:JsonProperty("retrieveAttachments")
    val retrieveAttachments: Href?,
    @param:JsonProperty("NonSecureMessageURL")
    val nonSecureMessageUrl: Href?,
)
