/*
 * Maps one JSON card-image entry and ignores unknown keys, while isEmpty reports whether the pair
 * of images is incomplete.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class IdCardImage(@JsonProperty("policyId") val policyId: String?,
                       @JsonProperty("front") val front: String?,
                       @JsonProperty("back") val back: String?,
                       @JsonProperty("subscriberId") val subscriberId: String?) {

    // True when either the front or back image is missing or blank
    fun isEmpty(): Boolean {
        // A card with a front image but a whitespace-only back therefore counts as empty.
        return front.isNullOrBlank() || back.isNullOrBlank()
    }
}
