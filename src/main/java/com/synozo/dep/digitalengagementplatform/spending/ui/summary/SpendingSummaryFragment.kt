/*
 * Shows the spending summary screen as Compose content hosted in a fragment. After injection, the
 * fragment builds a ComposeView whose content collects two flows from a view model shared at
 * activity scope: spending account details and the tiered spending result. The tiered result
 * drives both the top bar and the summary body. The info button in the top bar opens a full-screen
 * terms dialog through a remembered flag. Clicks navigate either to the spending account screen or
 * to a details screen built from the clicked item's values.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.FullScreenDialog
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.spending.ui.compose.SpendingTopToolbar
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModel
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModelFactory
import javax.inject.Inject

class SpendingSummaryFragment :
    DepFragment() {

    @Inject
    lateinit var spendingViewModelFactory: SpendingViewModelFactory

    /**
     * The view model is scoped to the activity, so other fragments of the same activity that
     * request this type share this instance and its flows; the factory must be injected before the
     * first read of this property.
     */
    private val viewModel: SpendingViewModel by activityViewModels {
        spendingViewModelFactory
    }

    @Composable
    fun SpendingSummaryTopAppBar(
        spendingState: SpendingViewModel.SpendingViewModelState,
        onIconButtonClicked: () -> Unit
    ) {
        // Any state other than Error yields null here, so loading or success states keep the info
        // button visible.
        val errorState = spendingState as? SpendingViewModel.SpendingViewModelState.Error
        val spendingError = errorState?.error

        SpendingTopToolbar(title = R.string.bottom_nav_spending) {
            // Only an error whose type equals "NO_SPENDING" hides the button; a null error
            // compares unequal and the button shows.
            if (spendingError?.type != "NO_SPENDING") {
                IconButton(onClick = { onIconButtonClicked() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come first, because the viewModel delegate reads spendingViewModelFactory
        // on its first access inside setContent.
        depApplicationComponent.inject(this)
        return ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle rather than the fragment's, so the composition
            // is torn down whenever the fragment's view is destroyed, for example when the
            // fragment goes onto the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val spendingAccountDetails =
                    viewModel.spendingAccountDetails.collectAsState()
                val uiResponse =
                    viewModel.tieredSpendingResult.collectAsState()
                // The dialog flag uses remember, not rememberSaveable, so it resets to closed
                // whenever the composition is rebuilt, such as after a configuration change.
                val isOpen = remember { mutableStateOf(false) }

                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        SpendingSummaryTopAppBar(
                            spendingState = uiResponse.value,
                            onIconButtonClicked = { isOpen.value = true }
                        )
                    },
                ) {
                    Column() {
                        // The accounts button appears only when the details value is neither null
                        // nor empty.
                        if (!spendingAccountDetails.value.isNullOrEmpty()) {
                            SpendingAccountsButton(onSpendingAccountsClick = {
                                getNavController()?.navigate(
                                    R.id.action_spending_summary_fragment_to_spending_account_fragment
                                )
                            })
                        }
                        // Scaffold's inner padding is passed through. The birth date is read from
                        // the shared DashboardRepository value and is null until that response is
                        // present.
                        SpendingSummaryStateView(
                            content = uiResponse.value,
                            date = DashboardRepository.dashboardResponse.value?.dateOfBirth,
                            padding = it,
                            onItemClick = { policy, insuranceType, type ->
                                findNavController().navigate(
                                    SpendingSummaryFragmentDirections.openFragmentDetails(
                                        type,
                                        insuranceType,
                                        policy
                                    )
                                )
                            }
                        )
                    }
                }
                // The dialog sits outside the Scaffold in the same composition. Its visibility
                // depends only on isOpen, which the info button sets and dismissal clears.
                FullScreenDialog(
                    titleRes = R.string.spending_terms,
                    visible = isOpen.value,
                    onDismissDialog = { isOpen.value = false },
                    dialogContent = { PopUpContent() }
                )
            }
        }
    }
}
