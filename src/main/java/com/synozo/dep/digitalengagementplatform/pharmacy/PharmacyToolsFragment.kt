/*
 * Renders the pharmacy tools entry screen as Compose content inside a fragment. onCreateView
 * injects the view model factory, then builds a Scaffold with a top bar and PharmacyToolsScreen,
 * whose two callbacks navigate to pharmacy search or prescription history. The search view model
 * is scoped to the host activity, so other fragments of that activity can share the same instance.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepTopAppBar
import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.PharmacySearchViewModel
import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.PharmacySearchViewModelFactory
import androidx.compose.foundation.layout.fillMaxSize
import javax.inject.Inject

class PharmacyToolsFragment : DepFragment() {
    @Inject
    lateinit var pharmacySearchViewModelFactory: PharmacySearchViewModelFactory
    /**
     * Created lazily on first read, which happens only inside the find-pharmacy click callback,
     * after onCreateView has injected the factory.
     */
    private val pharmacySearchViewModel: PharmacySearchViewModel by activityViewModels { pharmacySearchViewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before pharmacySearchViewModel is first read, because its delegate takes
        // pharmacySearchViewModelFactory from this injection.
        depApplicationComponent.inject(this)
        val context = requireContext()
        return ComposeView(context).apply {
            // Disposes the composition when the view tree's lifecycle, the fragment's view, is
            // destroyed, not merely when the ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // On find pharmacy, results in the shared view model are cleared first and only
                // then is search navigated to.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { PharmacyToolsTopAppBar() },
                ) { paddingValues: PaddingValues ->
                    PharmacyToolsScreen(
                        modifier = Modifier.padding(paddingValues),
                        onFindPharmacyClicked = {
                            pharmacySearchViewModel.clearSearchResults()
                            findNavController().navigate(R.id.toPharmacySearch)
                        },
                        onPrescriptionHistoryClicked = {
                            findNavController().navigate(R.id.toPrescriptionHistory)
                        },
                    )
                }
            }
        }
    }

    /**
     * The navigation icon finishes the whole host activity instead of popping the nav back stack,
     * so one tap leaves the pharmacy tools flow.
     */
    @Composable
    fun PharmacyToolsTopAppBar() {
        DepTopAppBar(
            title = R.string.pharmacy_tools_title,
            navigationIcon = {
                IconButton(
                    onClick = { requireActivity().finish() },
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                    )
                }
            },
        )
    }
}
