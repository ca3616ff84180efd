/*
 * Top-level provider search result: a list of ProviderWrapper entries plus the response's own
 * _links.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

/**
 * Unknown keys are ignored; providers is nullable, so readers should handle null as well as an
 * empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FindCareNowProviderResponse(

    @JsonProperty("providers")
    val providers: List<ProviderWrapper>?,

    @JsonProperty("_links")
    val links: NetworkLinks?

)
