/*
 * Pairs one FindCareNowProvider, read from the provider key, with its own _links;
 * FindCareNowProviderResponse holds a list of these.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

/**
 * Both members are nullable, so a wrapper may arrive without the provider itself.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProviderWrapper(
    @JsonProperty("_links")
    val links: NetworkLinks?,

    @JsonProperty("provider")
    val findCareNowProvider: FindCareNowProvider?
)
