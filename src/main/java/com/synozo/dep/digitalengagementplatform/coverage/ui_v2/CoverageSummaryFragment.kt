/*
 * Shows the coverage summary screen as Compose content inside a fragment, driven by a view model
 * shared with the host activity. onCreateView injects dependencies, makes back close the whole
 * activity, and returns a ComposeView that collects the view model's state flow and passes it to
 * DisplayViews. DisplayViews shows a spinner, the coverage list, an automatic jump to a lone
 * coverage's details, or an error screen with retry. Every route to details goes through
 * navigateToCoverageDetails with a card type and an optional plan type.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.ErrorScreen
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageTypes
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CoverageSummaryScreen
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CircularProgressBar
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModel
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.getDeviceLanguage

class CoverageSummaryFragment : DepFragment() {

    /**
     * Set by the inject call in onCreateView; the view model delegate reads it on first access, so
     * coverageViewModel must not be touched before injection.
     */
    lateinit var coverageViewModelFactory: CoverageViewModelFactory

    /**
     * Kept on the fragment instance rather than in composition, so it outlives a rebuilt view and
     * stops the single-coverage jump from firing again on return.
     */
    private var hasOpenedSingleCoverage = false

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its state.
     */
    private val coverageViewModel: CoverageViewModel by activityViewModels {
        coverageViewModelFactory
    }

    @Composable
    private fun DisplayViews(
        summaryState: CoverageViewModel.CoverageSummaryState,
        modifier: Modifier,
    ) {
        // Loading is matched by equality and the other states by type; a state matching none of
        // the three branches renders nothing.
        if (summaryState == CoverageViewModel.CoverageSummaryState.Loading) {
            CircularProgressBar()
        } else if (summaryState is CoverageViewModel.CoverageSummaryState.Success) {
            // Starts from an empty list until the flow emits, so the first frame can render
            // nothing before the real list arrives.
            val coverageItemInfoListState = coverageViewModel.coverageItemInfoListFlow.collectAsState(
                emptyList()
            )

            val coverageItemInfoList = coverageItemInfoListState.value

            // Two or more items show the summary, one item jumps to its details, and zero items
            // show nothing.
            if (coverageItemInfoList.size > 1) {
                CoverageSummaryScreen(
                    coverages = coverageItemInfoList,
                    modifier = modifier,
                    onClick = { cardType, planType ->
                        navigateToCoverageDetails(
                            cardType = cardType,
                            planType = planType,
                        )
                    },
                )
            } else {
                // With a single coverage, skip the summary and open its details directly.
                coverageItemInfoList.firstOrNull()?.let {
                    // This navigation runs once, after composition, when exactly one coverage is
                    // present; an empty list shows nothing.
                    LaunchedEffect(it) {
                        if (!hasOpenedSingleCoverage) {
                            hasOpenedSingleCoverage = true
                            navigateToCoverageDetails(
                                cardType = it.cardType,
                                planType = it.planType,
                            )
                        }
                    }
                }
            }
        } else if (summaryState is CoverageViewModel.CoverageSummaryState.Error) {
            // Retry reloads with the device language; the new state comes back through
            // coverageStateFlow and recomposes this function.
            ErrorScreen(
                buttonText = stringResource(R.string.try_again),
                onButtonClick = { coverageViewModel.loadData(requireContext().getDeviceLanguage()) },
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before coverageViewModel is read, since its delegate builds the view model from
        // the injected factory.
        depApplicationComponent.inject(this)

        // Created enabled, so back finishes the activity instead of popping the navigation back
        // stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        }
        // Registered with the fragment's view lifecycle, so it is active only while this screen's
        // view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback,
        )

        return ComposeView(requireContext()).apply {
            // Makes the ComposeView move as a single unit during fragment transitions.
            isTransitionGroup = true

            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            setContent {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        TopAppBar(title = { Text(text = stringResource(R.string.coverage)) })
                    },
                ) { paddingValues ->
                    val coverageState = coverageViewModel.coverageStateFlow.collectAsState()
                    DisplayViews(
                        summaryState = coverageState.value,
                        modifier = Modifier.padding(paddingValues),
                    )
                }
            }
        }
    }

    /**
     * A null planType is passed through unchanged to the generated directions.
     */
    private fun navigateToCoverageDetails(cardType: CoverageTypes, planType: String?) {
        val action =
            CoverageSummaryFragmentDirections.toCoverageDetails(
                cardType,
                planType,
            )
        findNavController().navigate(action)
    }

    private fun finishActivity() {
        // Lets any activity exit transition play before the activity finishes.
        requireActivity().finishAfterTransition()
    }
}
