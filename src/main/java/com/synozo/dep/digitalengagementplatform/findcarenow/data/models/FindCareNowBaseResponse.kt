/*
 * Jackson model that keeps only a response's "_links" object; every other JSON field is ignored,
 * and links is null when "_links" is absent.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

@JsonIgnoreProperties(ignoreUnknown = true)
data class FindCareNowBaseResponse(
    @JsonProperty("_links")
    val links: NetworkLinks?
)
