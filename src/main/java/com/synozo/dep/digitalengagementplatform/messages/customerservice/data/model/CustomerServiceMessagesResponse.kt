/*
 * Jackson-mapped response for a customer-service message list: unknown JSON properties are ignored
 * and the status, error, message and link fields may be null. The messages list is a var, so it
 * can be replaced after parsing. The three member flags are non-null Booleans and feed
 * isSecureMessagingOnly, where a null _links also counts as having no non-secure link.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerServiceMessagesResponse(
    @JsonProperty("statusMessage") val statusMessage: String?,
    @JsonProperty("status") val status: String?,
    @JsonProperty("statusCode") val statusCode: String?,
    @JsonProperty("errors") val errors: String?,
    @JsonProperty("lineOfBusiness") val lineOfBusiness: String?,
    @JsonProperty("messages") var messages: List<CustomerServiceMessageDTO>?,
    @JsonProperty("_links") val _links: CustomerServiceMessagesLinks?,
    @JsonProperty("isSuppressedByAccountNumber") val isSuppressedByAccountNumber: Boolean,
    @JsonProperty("isLaborAccountMember") val isLaborAccountMember: Boolean,
    @JsonProperty("isDentalOnlyMember") val isDentalOnlyMember: Boolean
) {
    // True when none of the member flags is set and no non-secure message link is present
    fun isSecureMessagingOnly() =
        !isSuppressedByAccountNumber && !isLaborAccountMember && !isDentalOnlyMember && _links?.nonSecureMessageUrl == null
}
