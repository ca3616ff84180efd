package com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui

import android.graphics.Typeface
import android.view.View
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthReferralDetailResponse
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.ProviderTypeCode
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment

/**
 * clinical reviews detailed view page
 */
class ClinicalReviewDetailFragment : PreAuthReferralDetailCommonFragment() {
    override fun showDetails(preAuthReferralDetailResponse: PreAuthReferralDetailResponse) {
        binding.apply {
            // Only an empty, non-null id counts as a failed lookup. A null id falls through and
            // the details are still rendered.
            if (preAuthReferralDetailResponse.authorizationId?.isEmpty() == true) {
                showError(
                    depApplication.applicationContext.resources
                        .getString(R.string.clinical_review_details_error_msg)
                )
                return
            } else {
                mainProviderLabel.setText(R.string.requesting_provider)
                // Initialize boolean to indicate attending provider has been found.
                // Will be used to determine whether we show "Requesting Provider"
                // or "Provider not listed"
                var attendingProviderFound = false
                // Parse the providers
                preAuthReferralDetailResponse.providers.forEach {
                    val providerId = it.nationalProviderId
                    val providerType = it.providerTypeCode
                    val providerName = it.fullName

                    // Every ATTENDING entry is processed, so the last named one wins. A later entry
                    // without a name leaves the flag, name and NPI of an earlier named entry as they
                    // are.
                    if (providerType == ProviderTypeCode.ATTENDING) {
                        providerName?.let { name ->
                            requestingProviderValue.text = name
                            providerNpiValue.text = providerId
                            attendingProviderFound = true
                        }
                    }
                }

                // Unlike the pre-auth and referral pages, there is no servicing-provider fallback
                // here.
                if (!attendingProviderFound) {
                    showProviderNotListed()
                }
                referredByLabel.visibility = View.GONE
                referredByValue.visibility = View.GONE
                preAuthQuestionsDescription.text = getString(R.string.for_questions_about_your_clinical_reviews)
            }
        }

        // The error branch returns early, so this runs only after the details are rendered.
        super.showDetails(preAuthReferralDetailResponse)
    }

    /**
     * Only the name view changes. An NPI written earlier in the loop stays visible.
     */
    private fun showProviderNotListed() {
        binding.requestingProviderValue.apply {
            setText(R.string.provider_not_listed)
            setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
        }
    }

    /**
     * The throwable is ignored. The user sees the same message as for an empty authorization id.
     */
    override fun onLoadFailed(e: Throwable) {
        showError(
            depApplication.applicationContext.resources
                .getString(R.string.clinical_review_details_error_msg)
        )
    }
}
