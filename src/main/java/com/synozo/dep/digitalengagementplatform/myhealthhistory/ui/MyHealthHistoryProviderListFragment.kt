/*
 * Hosts a Compose screen that lists health-history doctor visits inside a fragment. onCreateView
 * builds a ComposeView, injects the view model factory, then sets content that collects the visit
 * list from an activity-scoped view model. An empty list shows a no-providers error screen, and
 * any other list shows the provider list screen under a top bar whose back arrow navigates up.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepTopAppBar
import com.synozo.dep.digitalengagementplatform.components.compose.common.ErrorScreen
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.screens.MyHealthHistoryProviderListScreen
import javax.inject.Inject

/**
 * @see [MyHealthHistoryProviderListScreen]
 */
class MyHealthHistoryProviderListFragment : DepFragment() {

    /**
     * Filled in by inflateDependency and must be set before viewModel is first read, because the
     * lazy activityViewModels delegate uses this factory at that moment.
     */
    @Inject
    lateinit var myHealthHistoryViewModelFactory: MyHealthHistoryViewModelFactory

    /**
     * Scoped to the host activity, so every fragment of that activity asking for this type gets
     * the same instance.
     */
    private val viewModel: MyHealthHistoryViewModel by activityViewModels {
        myHealthHistoryViewModelFactory
    }


    /**
     * The onCreateView method for MyHealthHistoryProviderListFragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to destruction of the view tree lifecycle rather
            // than to detaching the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Runs before setContent so the factory is already injected when the composable first
            // touches viewModel.
            inflateDependency()

            setContent {

                // Until the flow emits, the empty initial list is used, which renders the
                // no-providers screen.
                val doctorVisits by viewModel.doctorVisits.collectAsState(listOf())

                Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
                    DepTopAppBar(
                        title = R.string.providers,
                        navigationIcon = {
                            IconButton(onClick = { findNavController().navigateUp() }) {
                                BackArrowButton(
                                    iconId = R.drawable.ic_back_arrow,
                                )
                            }
                        })
                }) { it ->
                    if (doctorVisits.isEmpty()) {
                        ErrorScreen(
                            painterResource(R.drawable.providers),
                            stringResource(R.string.hh_no_providers_title),
                            stringResource(R.string.hh_no_providers_description),
                        )
                    } else {
                        // Applies the Scaffold's inner padding so the list starts below the top
                        // bar.
                        MyHealthHistoryProviderListScreen(Modifier.padding(it), doctorVisits)
                    }
                }

            }
        }


    /**
     * Injects dependencies for this fragment
     */
    private fun ComposeView.inflateDependency() {
        // Injects this fragment instance, which sets myHealthHistoryViewModelFactory.
        depApplicationComponent
            .inject(this@MyHealthHistoryProviderListFragment)


    }
}
