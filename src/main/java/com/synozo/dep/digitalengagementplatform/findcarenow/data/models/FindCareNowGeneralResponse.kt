/*
 * Jackson model for a response that carries "_links" and a "providers" list; unknown fields are
 * ignored, and either field is null when missing.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

@JsonIgnoreProperties(ignoreUnknown = true)
data class FindCareNowGeneralResponse(
    @JsonProperty("_links")
    val links: NetworkLinks?,
    @JsonProperty("providers")
    val providers: List<FindCareNowPCProviderEntity>?
)
