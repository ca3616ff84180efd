/*
 * Shows a full-height bottom sheet where the user picks one of their plans, and sends the choice
 * back through the fragment result API under the key "plan_info". onCreateDialog locks the sheet
 * open, and onCreateView builds Compose content that observes DashboardRepository for the current
 * plan and the plan list. The selected plan is kept in saveable state: PlanTypeDialogScreen clicks
 * change it, and the top bar's Done action reads it. Close sends has_plan_info false, while Done
 * sends true along with the selected plan's home link href.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepTopAppBar
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.dashboard.model.PlanInfo
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository

class PlanTypeDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): PlanTypeDialogFragment {
            return PlanTypeDialogFragment()
        }

        // Stretches the sheet to full height and keeps it expanded.
        private fun setupBottomSheet(dialogInterface: DialogInterface) {
            // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
            // super.onCreateDialog.
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // This is the Material sheet container; if it is not found, the sheet keeps its
            // default behavior.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                val layoutParams = bottomSheet.layoutParams
                // Without MATCH_PARENT, the expanded state would only be as tall as the content.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Since the sheet can't be hidden or dragged, swiping cannot dismiss it, so the
                // close and Done buttons are the paths that set a result.
                behavior.isHideable = false
                behavior.isDraggable = false
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The setup waits for the show event because the sheet container is found through the
        // dialog's content at that point, not while the dialog is being created.
        dialog.setOnShowListener { dialogInterface ->
            PlanTypeDialogFragment.setupBottomSheet(dialogInterface)
        }
        return dialog
    }

    @Composable
    fun PlanTypeDialogTopAppBar(currentPlan: PlanInfo?) {
        DepTopAppBar(
            titleResId = R.string.select_a_plan,
            navigationIcon = {
                IconButton(
                    onClick = {
                        setFragmentResult("plan_info", bundleOf("has_plan_info" to false))
                        dismiss()
                    },
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_x),
                        contentDescription = "",
                    )
                }
            },
            actions = {
                Text(
                    text = stringResource(id = R.string.done).uppercase(),
                    modifier = Modifier
                        .padding(end = DepSpacing.spacing16)
                        .clickable {
                            // href is null when no plan is selected or the plan has no links or
                            // home link, yet has_plan_info is still true.
                            setFragmentResult("plan_info", bundleOf(
                                "home_screen_url" to currentPlan?.links?.getHomeLink()?.href,
                                "has_plan_info" to true))
                            dismiss()
                        },
                    color = Color.White,
                    style = DepTypography.bodyStyle1.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                )
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With the safe cast, an Application of another type gives null and injection is skipped
        // instead of throwing.
        val depApplication =
            activity?.application as? DepApplication
        depApplication?.depApplicationComponent?.inject(this)
        return ComposeView(requireContext()).apply {
            // This ties disposal of the composition to the fragment's view lifecycle, so it is
            // released in onDestroyView.
            setViewCompositionStrategy(
                androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                val dashboardResponse by DashboardRepository.dashboardResponse.observeAsState()
                // The initializer runs only on the first composition, or its value is restored
                // after recreation. If dashboardResponse is still null then, the selection stays
                // null until the user clicks a plan, and later emissions do not replace it.
                val selectedPlan = rememberSaveable {
                    mutableStateOf(dashboardResponse?.currentPlan)
                }
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        PlanTypeDialogTopAppBar(currentPlan = selectedPlan.value)
                    },
                    content = { innerPadding ->
                        val userPlansList by DashboardRepository.getUserPlanInfo().observeAsState(
                            initial = emptyList(),
                        )
                        PlanTypeDialogScreen(
                            modifier = Modifier,
                            paddingValues = innerPadding,
                            userPlans = userPlansList,
                            currentPlan = selectedPlan.value,
                            onPlanClicked = {
                                selectedPlan.value = it
                            },
                        )
                    },
                )
            }
        }
    }
}
