/*
 * Shows a member's prescription history by hosting Compose content in a fragment. When the view is
 * created, the fragment injects its dependencies, asks the view model to load the history, and
 * then collects two state flows: the overall view state and the selected member. renderView
 * chooses what to draw from those values. Picking a member sends that member's id back to the view
 * model, which emits a new selection and triggers a redraw.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepTopAppBar
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CircularProgressBar
import com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model.MemberPrescription
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryViewModel
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryViewModelFactory
import com.synozo.dep.digitalengagementplatform.pharmacy.history.ui.PrescriptionHistoryScreen
import javax.inject.Inject

class PrescriptionHistoryFragment : DepFragment() {

    @Inject
    lateinit var prescriptionHistoryViewModelFactory: PrescriptionHistoryViewModelFactory
    /**
     * The view model is scoped to the host activity, so its state outlives this fragment's view
     * and is shared with other fragments of the same activity. The factory is read lazily on first
     * access, so the inject call in onCreateView must run before viewModel is touched.
     */
    private val viewModel: PrescriptionHistoryViewModel by activityViewModels { prescriptionHistoryViewModelFactory }

    @Composable
    private fun renderView(
        state: PrescriptionHistoryViewModel.PrescriptionHistoryViewState,
        prescription: MemberPrescription?,
        modifier: Modifier,
    ) {
        when (state) {
            PrescriptionHistoryViewModel.PrescriptionHistoryViewState.Error -> {
            }

            PrescriptionHistoryViewModel.PrescriptionHistoryViewState.Loading -> {
                CircularProgressBar()
            }

            is PrescriptionHistoryViewModel.PrescriptionHistoryViewState.Success -> {
                // A Success state with no selected member draws nothing. The screen appears only
                // once both the member list and a selection exist.
                prescription?.let {
                    // The callback only passes the member's mid. The new selection comes back
                    // through the selectedMember flow rather than being held here.
                    PrescriptionHistoryScreen(
                        modifier = modifier,
                        selectedMember = it,
                        members = state.data,
                        onMemberSelected = { viewModel.setSelectedMember(it.mid) },
                    )
                }
            }

            else -> {
            }
        }
    }

    @Composable
    fun renderTopAppBar() {
        DepTopAppBar(
            title = R.string.prescription_history,
            navigationIcon = {
                IconButton(onClick = { findNavController().popBackStack() }) {
                    Icon(Icons.Filled.ArrowBack, "")
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        depApplicationComponent.inject(this)
        // This runs on every view creation, so returning to this fragment from the back stack
        // reloads the history.
        viewModel.loadPrescriptionHistory()
        return ComposeView(requireContext()).apply {
            // The composition is tied to the fragment's view lifecycle, so it is released when the
            // view is destroyed even though the fragment instance may live on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { renderTopAppBar() },
                ) { paddingValues ->
                    val viewState by viewModel.prescriptionHistoryViewState.collectAsState()
                    val selectedMember by viewModel.selectedMember.collectAsState()
                    // Applying the Scaffold's padding keeps the content below the top bar.
                    renderView(viewState, selectedMember, Modifier.padding(paddingValues))
                }
            }
        }
    }
}
