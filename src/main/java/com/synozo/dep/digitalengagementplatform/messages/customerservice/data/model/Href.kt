/*
 * Wraps one link target read from an "href" JSON field; the target may be null.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Href(
    @JsonProperty("href") val href: String?
)
