/*
 * Holds editable search state with defaults, so a caller can construct it with no arguments and
 * set only the values that change before converting it to PCPSearchRequest.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import java.util.Locale

/**
 * locale takes the JVM default locale's language code at construction time. radius is non-null
 * here, unlike in the request. nameSearch has no counterpart in PCPSearchRequest, so the converter
 * drops it.
 */
data class PCPSearchRequestUI(var geoLocation: String = "",
                              var isPcp: String = "Y",
                              var sort: String = "has_sntx: desc, distance: asc, relevancy: desc",
                              var locale: String = Locale.getDefault().language,
                              var limit: String = "10",
                              var fulltext: String = "*",
                              var page: String = "1",
                              var searchSpecialtyId: String? = null,
                              var mid: String = "",
                              var contractAcceptingNewPatients: String = "Y",
                              var radius: String = "5",
                              var identifier: String = "",
                              var sidProvidersValues: String = "",
                              var nameSearch: String = "")
