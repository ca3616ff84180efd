/*
 * Shows the Just For You screen in Compose. When its view is created, it injects the factory, asks
 * the activity-scoped view model to load data, and builds a Scaffold with a back-arrow top bar.
 * The body collects the view model's result state and switches on it: the opportunity list on
 * success, a progress indicator while loading, and an error screen on failure.
 */
package com.synozo.dep.digitalengagementplatform.justForYou.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepTopAppBar
import com.synozo.dep.digitalengagementplatform.components.compose.common.ErrorScreen
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CircularProgressBar
import com.synozo.dep.digitalengagementplatform.justForYou.viewmodel.JustForYouViewModel
import com.synozo.dep.digitalengagementplatform.justForYou.viewmodel.JustForYouViewModelFactory
import javax.inject.Inject

class JustForYouFragment : DepFragment() {

    /**
     * Set by depApplicationComponent.inject in onCreateView, and it must be set before
     * justForYouViewModel is first read.
     */
    @Inject
    lateinit var justForYouViewModelFactory: JustForYouViewModelFactory

    /**
     * Taken lazily from the activity's ViewModelStore, so fragments in the same activity share one
     * instance. The factory only matters when that instance is first created.
     */
    private val justForYouViewModel: JustForYouViewModel by activityViewModels {
        justForYouViewModelFactory
    }

    @Composable
    fun YouShouldKnowTopAppBar() {
        DepTopAppBar(title = R.string.just_for_you,
            navigationIcon = {
                IconButton(onClick = { requireActivity().finish() }) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBackIosNew,
                        contentDescription = ""
                    )
                }
            })
    }

    @Composable
    private fun RenderView(state: JustForYouViewModel.YouShouldKnowViewModelState, paddings: PaddingValues) {
        when (state) {
            is JustForYouViewModel.YouShouldKnowViewModelState.Success -> {
                YouShouldKnowScreen(engagementOpportunities = state.data, paddingValues = paddings)
            }
            JustForYouViewModel.YouShouldKnowViewModelState.Loading -> CircularProgressBar()
            JustForYouViewModel.YouShouldKnowViewModelState.Error -> ErrorScreen()
            else -> {
                // Handle nothing
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection must come first, because reading justForYouViewModel on the next line builds
        // it with the injected factory.
        depApplicationComponent.inject(this)
        // Runs each time the view is created again, not only on the fragment's first creation.
        justForYouViewModel.loadData()

        val view = ComposeView(requireContext())
        view.run {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // for a fragment tracks its view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new value of youShouldKnowResult recomposes the content, so RenderView
                // redraws with the latest state.
                Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
                    YouShouldKnowTopAppBar()
                }, content = { paddings ->
                    RenderView(justForYouViewModel.youShouldKnowResult.collectAsState().value, paddings)
                })
            }
        }
        return view
    }
}
