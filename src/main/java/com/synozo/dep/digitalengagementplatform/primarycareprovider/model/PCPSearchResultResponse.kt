/*
 * Receives a provider-search reply, reading providers, links and meta from the providers, _links
 * and _meta keys.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three parts are nullable, and keys not listed here are ignored on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PCPSearchResultResponse(
    @JsonProperty("providers")
    val providers: List<PCPProvider>?,
    @JsonProperty("_links")
    val links: Link?,
    @JsonProperty("_meta")
    val meta: Meta?
)
