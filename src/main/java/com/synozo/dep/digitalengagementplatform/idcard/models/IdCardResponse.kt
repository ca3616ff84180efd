/*
 * Maps the JSON reply for ID cards: an IdCards payload under idCards and the links under _links,
 * ignoring other keys.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

@JsonIgnoreProperties(ignoreUnknown = true)
data class IdCardResponse(@JsonProperty("idCards") val idCards: IdCards?,
                          @JsonProperty("_links") val links: NetworkLinks?)
