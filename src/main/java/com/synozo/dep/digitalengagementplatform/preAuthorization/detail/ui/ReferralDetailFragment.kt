/*
 * Renders a referral detail response and labels the main provider slot as "referred to". The
 * providers list drives three fields: the REFERRING entry fills referred-by, a REFERRED entry
 * fills the main name and NPI, and the last SERVICING entry is kept as a fallback. An empty
 * authorization id shows the referral error text and returns, and a failed load shows the same
 * text. super.showDetails is called inside binding.apply, after the if-else, so it runs only on
 * the rendering path.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui

import android.graphics.Typeface
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthReferralDetailResponse
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.Provider
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.ProviderTypeCode
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment

/**
 * referral detailed view page
 */
class ReferralDetailFragment : PreAuthReferralDetailCommonFragment() {
    override fun showDetails(preAuthReferralDetailResponse: PreAuthReferralDetailResponse) {
        binding.apply {
            // A null authorizationId is not empty by this test, so it is rendered.
            if (preAuthReferralDetailResponse.authorizationId?.isEmpty() == true) {
                showError(
                    depApplication.applicationContext.resources
                        .getString(R.string.referral_details_error_msg)
                )
                return
            } else {
                mainProviderLabel.setText(R.string.referred_to)

                // Parse the providers
                var servicingProvider: Provider? = null
                // Set only once a REFERRED entry with a name is written. It decides whether the
                // fallback is used and whether later unnamed REFERRED entries may still overwrite
                // the NPI.
                var referredProviderFound = false
                preAuthReferralDetailResponse.providers.forEach {

                    val providerId = it.nationalProviderId
                    val providerType = it.providerTypeCode
                    val providerName = it.fullName

                    // Each SERVICING entry replaces the previous one, so the last one is the
                    // fallback, even if its name is null.
                    if (providerType == ProviderTypeCode.SERVICING) {
                        servicingProvider = Provider(providerName, providerId, providerType)
                    }

                    // Each REFERRING entry rewrites referred-by, so the last one wins. A null name
                    // gives the italic placeholder.
                    if (providerType == ProviderTypeCode.REFERRING) {
                        if (providerName == null) {
                            referredByValue.setText(R.string.provider_not_listed)
                            referredByValue.setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
                        } else {
                            referredByValue.text = providerName
                        }
                    }

                    // The NPI is written even when the name is null, unless a named REFERRED entry
                    // came first: the last named one is shown, and an unnamed one leaves it as is.
                    if (providerType == ProviderTypeCode.REFERRED && (providerName != null || !referredProviderFound)) {
                        providerNpiValue.text = providerId
                        providerName?.let { name ->
                            requestingProviderValue.text = name
                            referredProviderFound = true
                        }
                    }
                }

                // Example: [REFERRED with a null name and NPI "123", SERVICING "B" with NPI "456"]
                // first writes NPI 123 and leaves the flag false. showProvider then writes "B" and
                // NPI 456.
                if (!referredProviderFound) {
                    showProvider(servicingProvider)
                }
            }

            // The error branch returns early, so this runs only after the details are rendered.
            super.showDetails(preAuthReferralDetailResponse)
        }
    }

    /**
     * For a null provider or a null name, only the name slot gets the italic placeholder. An NPI
     * already written by an unnamed REFERRED entry stays.
     */
    private fun showProvider(provider: Provider?) {
        when {
            provider?.fullName != null -> {
                binding.requestingProviderValue.text = provider.fullName
                binding.providerNpiValue.text = provider.nationProviderId
            }
            else -> {
                binding.requestingProviderValue.apply {
                    setText(R.string.provider_not_listed)
                    setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
                }
            }
        }
    }

    /**
     * Shows the same message as the empty-id case, whatever the exception is.
     */
    override fun onLoadFailed(e: Throwable) {
        showError(
            depApplication.applicationContext.resources
                .getString(R.string.referral_details_error_msg)
        )
    }
}
