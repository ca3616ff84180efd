/*
 * Renders a pre-authorization detail response into the detail layout shared through
 * PreAuthReferralDetailCommonFragment, then hands the response to the parent's showDetails. An
 * empty authorization id shows the pre-auth error text and returns before anything is drawn, and a
 * failed load shows the same text. Otherwise the requesting-provider slot is filled from the
 * providers list. A named ATTENDING entry wins. When there is none, showProvider falls back to the
 * last SERVICING entry or to an italic placeholder. The referred-by row is hidden.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui

import android.graphics.Typeface
import android.view.View
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthReferralDetailResponse
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.Provider
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.ProviderTypeCode
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment

/**
 * pre-authorization detailed view page
 */
class PreAuthDetailFragment : PreAuthReferralDetailCommonFragment() {
    override fun showDetails(preAuthReferralDetailResponse: PreAuthReferralDetailResponse) {
        binding.apply {
            // A null authorizationId does not count as empty, because `?.isEmpty() == true` is
            // false for null, so a null id still goes down the rendering path.
            if (preAuthReferralDetailResponse.authorizationId?.isEmpty() == true) {
                showError(
                    depApplication.applicationContext.resources
                        .getString(R.string.pre_auth_details_error_msg)
                )
                return
            } else {

                mainProviderLabel.setText(R.string.requesting_provider)
                // Initialize boolean to indicate attending provider has been found.
                // Will be used to determine whether we show "Requesting Provider"
                // or "Provider not listed"
                var attendingProviderFound = false
                // Holds the last SERVICING entry seen, copied into a new Provider with the same
                // name, NPI and type. It is used only as the fallback when no named ATTENDING
                // entry exists.
                var servicingProvider: Provider? = null
                // Parse the providers
                preAuthReferralDetailResponse.providers.forEach {

                    val providerId = it.nationalProviderId
                    val providerType = it.providerTypeCode
                    val providerName = it.fullName

                    if (providerType == ProviderTypeCode.SERVICING) {
                        // Each SERVICING entry replaces the previous one. With two servicing
                        // entries the second becomes the fallback, even if its name is null and
                        // the first one had a name.
                        servicingProvider = Provider(providerName, providerId, providerType)
                    }

                    // The last named ATTENDING entry is shown. An unnamed one leaves the flag
                    // as it is.
                    if (providerType == ProviderTypeCode.ATTENDING) {
                        providerName?.let { name ->
                            requestingProviderValue.text = name
                            providerNpiValue.text = providerId
                            attendingProviderFound = true
                        }
                    }
                }

                // Example: providers [SERVICING "A", ATTENDING with a null name] leave the flag
                // false, so "A" and its NPI are shown.
                if (!attendingProviderFound) {
                    showProvider(servicingProvider)
                }

                referredByLabel.visibility = View.GONE
                referredByValue.visibility = View.GONE
            }
        }

        // The error branch returns early, so this runs only after the details are rendered.
        super.showDetails(preAuthReferralDetailResponse)
    }

    /**
     * A null provider and a provider without a name both get the italic placeholder, and in those
     * cases the NPI field is not written here.
     */
    private fun showProvider(provider: Provider?) {
        if (provider != null) {
            if (provider.fullName != null) {
                binding.requestingProviderValue.text = provider.fullName
                binding.providerNpiValue.text = provider.nationProviderId
            } else {
                binding.requestingProviderValue.apply {
                    setText(R.string.provider_not_listed)
                    setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
                }
            }
        } else {
            binding.requestingProviderValue.apply {
                setText(R.string.provider_not_listed)
                setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
            }
        }
    }

    /**
     * Shows the same message as the empty-id case, whatever the exception is.
     */
    override fun onLoadFailed(e: Throwable) {
        showError(
            depApplication.applicationContext.resources
                .getString(R.string.pre_auth_details_error_msg)
        )
    }
}
