/*
 * Wraps a list of claim summaries in a data class, so equality compares lists.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary

import com.synozo.dep.digitalengagementplatform.claim.data.model.ClaimSummaryModel

data class UnfilteredDataState(val claims: List<ClaimSummaryModel>)
