/*
 * Carries the provider-search parameters as a Jackson-mapped body, with every value a string and
 * only the specialty id and radius nullable. toPCPSearchRequest builds it from the mutable
 * PCPSearchRequestUI.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in incoming JSON are skipped rather than failing the read. The annotation on pcp
 * targets the getter, so serialized output names that field isPcp.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PCPSearchRequest(
    @JsonAlias("geo_location") @JsonProperty("geo_location")
    val geoLocation: String,
    @get:JsonProperty("isPcp") val pcp: String,
    @JsonProperty("sort") val sort: String,
    @JsonProperty("locale") val locale: String,
    @JsonProperty("limit") val limit: String,
    @JsonProperty("fulltext") val fulltext: String,
    @JsonProperty("page") val page: String,
    @JsonProperty("search_specialty_id") val searchSpecialtyId: String?,
    @JsonProperty("mid") val mid: String,
    @JsonProperty("contract_accepting_new_patients") val contractAcceptingNewPatients: String,
    @JsonProperty("radius") val radius: String?,
    @JsonProperty("identifier") val identifier: String,
    @JsonProperty("sidProvidersValues") val sidProvidersValues: String
)
