/*
 * Hands the claim-details fetch to the shared CRDepViewModel base by passing each URL straight to
 * ClaimApi.fetchClaimDetails; the base class decides when it is called.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details

import com.synozo.dep.digitalengagementplatform.CRDepViewModel
import com.synozo.dep.digitalengagementplatform.claim.data.model.ClaimDetailsResponse
import com.synozo.dep.digitalengagementplatform.claim.data.network.ClaimApi

class ClaimDetailsViewModel(
    private val claimApi: ClaimApi,
) : CRDepViewModel<ClaimDetailsResponse>() {

    override suspend fun fetchResponse(url: String) =
        claimApi.fetchClaimDetails(url)
}
