/*
 * Wraps the nurse line contact read from the nurseline key, together with the response's _links.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

/**
 * nurseLineEntity is the one non-null property here, so readers need no null check on it; unknown
 * keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FindCareNowVirtualResponse(

    @JsonProperty("nurseline")
    val nurseLineEntity: NurseLineEntity,

    @JsonProperty("_links")
    val links: NetworkLinks?

)
