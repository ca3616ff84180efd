/*
 * Lists the three location kinds a pharmacy search can use.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.model

enum class PharmacySearchType {
    ZIPCODE,
    CITY_STATE,
    LAT_LNG,
}
