package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

/**
 * Data class for CareSelect api response
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CareSelectResponse(
    @JsonProperty("_links")
    val links: NetworkLinks?
)
