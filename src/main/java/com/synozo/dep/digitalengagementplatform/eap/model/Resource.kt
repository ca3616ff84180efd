/*
 * One entry of the response's resources array. Unknown JSON fields are ignored, and _links holds
 * the web and phone links that mapResources reads.
 */
package com.synozo.dep.digitalengagementplatform.eap.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

@JsonIgnoreProperties(ignoreUnknown = true)
data class Resource(
    @JsonProperty("title")     val title: String?,
    @JsonProperty("content")   val content: String?,
    @JsonProperty("_links")    val links: NetworkLinks
)
