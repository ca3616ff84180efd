package com.synozo.dep.digitalengagementplatform.pharmacy.search.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A pharmacy's position, handed to the maps app for directions.
 */
data class GeoLocation(
    @JsonProperty("lat") val lat: Double,
    @JsonProperty("lng") val lng: Double,
)
