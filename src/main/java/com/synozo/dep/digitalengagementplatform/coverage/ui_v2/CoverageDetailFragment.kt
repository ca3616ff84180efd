/*
 * Shows the coverage details for the coverage type and plan type passed in the navigation
 * arguments, as a Compose screen inside a fragment. On view creation it injects its factories,
 * registers back handling, and asks two activity-scoped view models to load data. The Compose tree
 * then draws a toolbar and a body chosen by the coverage detail state, plus three full-screen
 * dialogs. Each dialog is driven by its own remembered flag, which click callbacks set and dismiss
 * callbacks clear. Back presses from the system and from the toolbar icon both go through the same
 * handler.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepTopAppBar
import com.synozo.dep.digitalengagementplatform.components.compose.common.ErrorScreen
import com.synozo.dep.digitalengagementplatform.components.compose.common.FullScreenDialog
import com.synozo.dep.digitalengagementplatform.components.compose.common.InformationalDialogContent
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageTypes
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.getTerminologies
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.AccessHopeContent
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CircularProgressBar
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CoverageDetailsScreen
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModel
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModelFactory
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.TransportationCoverageViewModel
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.TransportationCoverageViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch

class CoverageDetailFragment : DepFragment() {

    /**
     * Read lazily by the coverageViewModel delegate, so it must be injected before that view model
     * is first accessed.
     */
    @Inject
    lateinit var coverageViewModelFactory: CoverageViewModelFactory

    @Inject
    lateinit var transportationCoverageViewModelFactory: TransportationCoverageViewModelFactory

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state outlives this fragment's view.
     */
    private val coverageViewModel: CoverageViewModel by activityViewModels {
        coverageViewModelFactory
    }

    private val transportationCoverageViewModel: TransportationCoverageViewModel by activityViewModels {
        transportationCoverageViewModelFactory
    }

    /**
     * Supplies coverageType and planType, which pick the data to load, the toolbar title, the info
     * action and the terms shown in the info dialog.
     */
    private val args by navArgs<CoverageDetailFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before the view model calls below, because their factory lambdas read these
        // lateinit fields and would throw if they were still unset.
        depApplicationComponent.inject(this)

        // Set up back button handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        }
        // Tying the callback to viewLifecycleOwner removes it when this view is destroyed, so
        // stale fragments do not intercept back presses.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
        // Both loads run each time the view is created, including on return from the back stack.
        transportationCoverageViewModel.loadTransportationData()
        coverageViewModel.getCoverageDetails(args.coverageType, args.planType)

        return ComposeView(requireContext()).apply {
            isTransitionGroup = true
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach, so it follows the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // These flags use remember, so they survive recomposition but reset when the view
                // is recreated, which closes any open dialog.
                val showInfoDialog = remember { mutableStateOf(false) }
                val showCpwDialog = remember { mutableStateOf(false) }
                val showAccessHopeDialog = remember { mutableStateOf(false) }
                val accessHopeType = remember { mutableStateOf("") }

                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        showCoverageDetailToolbar(args.coverageType) {
                            showInfoDialog.value = true
                        }
                    },
                    content = { contentPadding ->
                        showDisplayViews(
                            coverageViewModel.coverageDetailsStateFlow.collectAsState().value,
                            contentPadding,
                            {
                                // The detail screen only raises this flag; showCpwDialog, placed
                                // after the Scaffold, reacts to it.
                                showCpwDialog.value = true
                            },
                            { type ->
                                accessHopeType.value = type
                                // The type is stored before the flag is raised, so the dialog
                                // opens with the entry that was clicked.
                                showAccessHopeDialog.value = true
                            },
                        )
                    },
                )
                // The dialogs sit after the Scaffold in the same content block, so when visible
                // they are drawn above the screen; each close lambda only clears its own flag.
                showInfoDialog(showInfoDialog.value) {
                    showInfoDialog.value = false
                }
                showCpwDialog(showCpwDialog.value) {
                    showCpwDialog.value = false
                }
                showAccessHopeDialog(showAccessHopeDialog.value, accessHopeType.value) {
                    showAccessHopeDialog.value = false
                }
            }
        }
    }

    @Composable
    private fun showInfoDialog(
        showDialog: Boolean,
        onClose: () -> Unit,
    ) {
        FullScreenDialog(
            titleRes = R.string.coverage_terms,
            visible = showDialog,
            onDismissDialog = onClose,
        ) {
            // Fills the terms dialog with the terminology list for the current coverage type.
            InformationalDialogContent(
                args.coverageType.getTerminologies(),
            )
        }
    }

    @Composable
    private fun showCpwDialog(showDialog: Boolean, onClose: () -> Unit) {
        FullScreenDialog(
            titleRes = R.string.cpw,
            visible = showDialog,
            onDismissDialog = onClose,
            imageVector = Icons.Filled.ArrowBack,
            dialogContent = coverageDetailsContent,
        )
    }

    @Composable
    private fun showAccessHopeDialog(showDialog: Boolean, type: String, onClose: () -> Unit) {
        // Shows content for the type stored when the Access Hope entry was clicked; an empty
        // string is passed until the first click.
        FullScreenDialog(
            titleRes = R.string.access_hope,
            visible = showDialog,
            onDismissDialog = onClose,
            imageVector = Icons.Filled.ArrowBack,
        ) {
            AccessHopeContent(type)
        }
    }

    @Composable
    private fun showDisplayViews(
        state: CoverageViewModel.CoverageDetailState,
        padding: PaddingValues,
        onCpwClick: () -> Unit,
        onAccessHopeClick: (type: String) -> Unit,
    ) {
        // Loading shows a spinner, Success the details, and Error the shared error screen; any
        // other state draws nothing.
        when (state) {
            CoverageViewModel.CoverageDetailState.Loading -> {
                CircularProgressBar()
            }

            is CoverageViewModel.CoverageDetailState.Success -> {
                // The transportation flow is collected only in this branch, so its updates
                // recompose the screen only once the coverage details have loaded.
                CoverageDetailsScreen(
                    coverageDTO = state.data,
                    transportationState = transportationCoverageViewModel.transportationContent.collectAsState().value,
                    paddingValues = padding,
                    onCpwClicked = onCpwClick,
                    onAccessHopeClicked = onAccessHopeClick
                )
            }

            CoverageViewModel.CoverageDetailState.Error -> { ErrorScreen() }

            else -> {}
        }
    }

    private fun handleBackPressed() {
        // The flow is collected in the fragment's lifecycleScope, and each value it emits triggers
        // one navigation action.
        lifecycleScope.launch {
            coverageViewModel.singleCoverageType.collect { isSingle ->
                if (isSingle) {
                    // When the view model reports a single coverage type, the whole activity
                    // finishes with its exit transition.
                    requireActivity().finishAfterTransition()
                } else {
                    // Otherwise only this destination is popped.
                    findNavController().navigateUp()
                }
            }
        }
    }

    @Composable
    private fun showCoverageDetailToolbar(
        coverageType: CoverageTypes,
        onInfoClick: () -> Unit,
    ) {
        // The title is a when expression with no else branch, so every CoverageTypes value needs
        // its own title entry here.
        DepTopAppBar(
            title = when (coverageType) {
                CoverageTypes.MEDICAL -> R.string.medical_coverage_header
                CoverageTypes.DENTAL -> R.string.dental_coverage_header
                CoverageTypes.PRESCRIPTION -> R.string.prescription_drug_coverage_header
                CoverageTypes.TRANSPORTATION -> R.string.transportation_appbar_title
            },
            navigationIcon = {
                IconButton(
                    onClick = { handleBackPressed() },
                    content = decorativeIcon,
                )
            },
            actionIcon = {
                if (coverageType != CoverageTypes.TRANSPORTATION) {
                    // The terms action is left out for transportation coverage, so its info dialog
                    // cannot be opened from this screen.
                    IconButton(
                        onClick = onInfoClick,
                        content = infoIcon,
                    )
                }
            },
            backgroundColor = DepColors.darkBlue,
            contentColor = Color.White,
        )
    }
}
