/*
 * Jackson model of cost-share text lists: medical and Rx deductible and out-of-pocket, each null
 * when its key is absent; unknown fields are ignored.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CostShareInfoResponse(
    @JsonProperty("deductible")
    val deductibleInfoList: List<String>?,
    @JsonProperty("outOfPocket")
    val outOfPocketInfoList: List<String>?,
    @JsonProperty("rxDeductible")
    val rxDeductible: List<String>?,
    @JsonProperty("rxOutOfPocket")
    val rxOutOfPocket: List<String>?
)
