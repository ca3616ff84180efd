/*
 * Shows a member's health history inside a fragment whose whole view is a Compose tree, driven by
 * a view model shared across the host activity. onCreateView injects dependencies, then builds a
 * Scaffold whose content collects two flows from the view model: the load state and the selected
 * member. RenderView maps the load state to an error screen, a spinner or the history screen. User
 * actions either go back to the view model (retry, member selection) or navigate to other
 * destinations by id.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui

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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepTopAppBar
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CircularProgressBar
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.HealthHistory
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.screens.MyHealthHistoryErrorScreen
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.screens.MyHealthHistoryScreen
import javax.inject.Inject

class MyHealthHistoryFragment : DepFragment() {
    @Inject
    lateinit var myHealthHistoryViewModelFactory: MyHealthHistoryViewModelFactory
    /**
     * Scoped to the activity, so other fragments of the same activity reusing this delegate share
     * one instance and its state. The delegate is lazy and reads the lateinit factory on first
     * access, which happens during composition, after the inject call in onCreateView.
     */
    private val myHealthHistoryViewModel : MyHealthHistoryViewModel by activityViewModels { myHealthHistoryViewModelFactory }

    @Composable
    private fun RenderView(
        state: MyHealthHistoryViewModel.MyHealthHistoryState,
        selectedMember: HealthHistory?,
        modifier: Modifier = Modifier
    ) {
        // Any state other than these three renders nothing.
        when (state) {
            MyHealthHistoryViewModel.MyHealthHistoryState.Error -> {
                // Retry asks the view model to load the history again; the screen changes only
                // when the state flow emits a new value.
                MyHealthHistoryErrorScreen(
                    modifier = modifier,
                    onTryAgain = { myHealthHistoryViewModel.getHealthHistory() },
                )
            }
            MyHealthHistoryViewModel.MyHealthHistoryState.Loading -> {
                CircularProgressBar()
            }
            is MyHealthHistoryViewModel.MyHealthHistoryState.Success -> {
                // The full list and the selected member arrive separately. Picking a member
                // updates the view model's selectedMember flow, which the Scaffold collects, so
                // the screen recomposes with the new history.
                MyHealthHistoryScreen(
                    modifier = modifier,
                    onProvidersClick = {
                        findNavController().navigate(R.id.myHealthHistoryProviderListFragment)
                    },
                    onTestResultsClick = {
                        findNavController().navigate(R.id.testResultsFragment)
                    },
                    onMemberSelected = {
                        myHealthHistoryViewModel.setSelectedMember(it)
                    },
                    history = selectedMember,
                    list = state.healthHistory.map { it },
                )
            }

            else -> {}
        }
    }

    @Composable
    fun MyHealthHistoryTopAppBar() {
        // The back arrow finishes the whole activity instead of popping this fragment off the
        // navigation stack.
        DepTopAppBar(
            title = R.string.mhh_toolbar_title,
            navigationIcon = {
                IconButton(onClick = { requireActivity().finish() }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Default.ArrowBack,
                        contentDescription = stringResource(R.string.btn_back_content_description)
                    )
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inject dependencies (including the view model factory) before the view model is used
        depApplicationComponent.inject(this)

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the window, so it
            // is disposed when the view is destroyed, for example on the back stack, and rebuilt
            // with the next onCreateView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Both flows are collected inside the content lambda, so every emission recomposes
                // only this part of the Scaffold.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        MyHealthHistoryTopAppBar()
                    },
                    content = { innerPadding ->
                        val state by myHealthHistoryViewModel.myHealthHistoryState.collectAsState()
                        val selectedMember by myHealthHistoryViewModel.selectedMember.collectAsState()

                        RenderView(state, selectedMember, modifier = Modifier.padding(innerPadding))
                    },
                )
            }
        }
    }
}
