package com.synozo.dep.digitalengagementplatform.claim.ui.summary

import com.synozo.dep.digitalengagementplatform.claim.data.model.ClaimSummaryModel

/**
 * Holds the loaded claims data, the number of filters which have been applied to the data
 * loaded, and the number of items before filtering (which is used in the UI to display the
 * ratio of filtered items to all items).
 */
data class FilteredDataState(
    val claims: List<ClaimSummaryModel>,
    val appliedFiltersCount: Int,
    val totalClaimsCount: Int
)
