/*
 * Hosts the claim terms tooltip in a fragment whose view is a ComposeView. It injects its
 * dependencies inside onCreateView, asks the feature manager whether group claim terms are
 * enabled, and passes that flag to ClaimTermsScreen. A separate top-level lambda renders the
 * individual variant directly, with no feature check.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.tooltip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import javax.inject.Inject

class ClaimDetailsToolTipFragment : DepFragment() {

    @Inject
    lateinit var launchDarklyManager: LaunchDarklyManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This must run before setContent reads the lateinit launchDarklyManager, which would
        // throw if it were still unset.
        depApplicationComponent.inject(this)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The GROUP_CLAIMS_TERMS check, read during composition, decides whether group or
                // individual status terms appear.
                ClaimTermsScreen(launchDarklyManager.isFeatureEnabled(Feature.GROUP_CLAIMS_TERMS))
            }
        }
    }
}

/**
 * Composable content of the claim details tooltip, showing the claim terms screen.
 */
internal val individualClaimTermsContent: @Composable () -> Unit =
  @Composable { ClaimTermsScreen(isGroup = false) }
