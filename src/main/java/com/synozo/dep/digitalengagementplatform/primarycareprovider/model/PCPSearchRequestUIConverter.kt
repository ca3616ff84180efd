/*
 * Maps the UI search model onto PCPSearchRequest by position, following the constructor's
 * parameter order.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

/**
 * A null specialty id becomes an empty string, radius passes through as non-null, and nameSearch
 * is not carried over.
 */
fun PCPSearchRequestUI.toPCPSearchRequest(): PCPSearchRequest {

    return PCPSearchRequest(
        geoLocation,
        isPcp,
        sort,
        locale,
        limit,
        fulltext,
        page,
        searchSpecialtyId?: "",
        mid,
        contractAcceptingNewPatients,
        radius,
        identifier,
        sidProvidersValues
    )
}
