/*
 * Maps a JSON reply carrying one optional IdCardImage each for the medical, dental and pharmacy
 * cards, ignoring any other keys.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class IdCardImageResponse(@JsonProperty("medical") val medical: IdCardImage?,
                               @JsonProperty("dental") val dental: IdCardImage?,
                               @JsonProperty("pharmacy") val pharmacy: IdCardImage?)
