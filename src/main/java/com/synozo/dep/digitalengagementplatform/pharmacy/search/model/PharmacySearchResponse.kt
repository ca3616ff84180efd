/*
 * Holds one page of pharmacy search results as Jackson reads them from JSON: the pharmacy list,
 * two counts, and optional links from "_links".
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

data class PharmacySearchResponse(
    @JsonProperty("totalPrimePharmacies")
    val totalPrimePharmacies: Int,
    @JsonProperty("total")
    val total: Int,
    @JsonProperty("pharmacies")
    val pharmacies: List<Pharmacy>,
    @JsonProperty("_links")
    val links: NetworkLinks?,
)
