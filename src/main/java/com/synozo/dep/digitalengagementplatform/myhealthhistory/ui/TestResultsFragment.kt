/*
 * Shows a list of test results in a fragment, drawn with Compose and read from a view model that
 * the host activity shares. onCreateView injects dependencies first, because the view model
 * delegate reads the injected factory the first time composition touches it. The view model's
 * testResults flow is collected starting from null. Null draws only the top bar, an empty list
 * draws a no-results error screen, and any other list goes to TestResultsScreen with the
 * scaffold's padding. The top bar's back arrow moves up the navigation stack.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui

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
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.TestResult
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.screens.TestResultsScreen
import javax.inject.Inject

class TestResultsFragment : DepFragment() {
    @Inject
    lateinit var myHealthHistoryViewModelFactory: MyHealthHistoryViewModelFactory

    /**
     * activityViewModels scopes the instance to the host activity, so other fragments there that
     * use the same delegate and factory get the same object and its current state.
     */
    private val myHealthHistoryViewModel: MyHealthHistoryViewModel by activityViewModels {
        myHealthHistoryViewModelFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before composition reads myHealthHistoryViewModel, or reading the lateinit
        // factory throws UninitializedPropertyAccessException.
        depApplicationComponent.inject(this)

        val context = requireContext()
        return ComposeView(context).apply {
            // Ties disposal of the composition to the destruction of the fragment's view lifecycle
            // rather than to the view detaching from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        TestResultsTopAppBar()
                    }
                ) { paddingValues ->
                    when (val testResults = myHealthHistoryViewModel.testResults.collectAsState(null).value) {
                        // Null is the initial value given to collectAsState, so it stands for no
                        // emission yet, not an empty result.
                        null -> {
                            // no op
                        }

                        else -> if (testResults.isEmpty()) {
                            // An empty list means results arrived with no entries, so a
                            // placeholder image and text replace the list.
                            ErrorScreen(
                                image = painterResource(R.drawable.test_result),
                                title = stringResource(R.string.hh_no_test_results_title),
                                message = stringResource(R.string.hh_no_test_results_description),
                                buttonText = null
                            )
                        } else {
                            RenderView(
                                testResults = testResults,
                                paddingValues = paddingValues
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun RenderView(testResults: List<TestResult>, paddingValues: PaddingValues) {
        TestResultsScreen(testResults, paddingValues)
    }

    @Composable
    private fun TestResultsTopAppBar() {
        DepTopAppBar(
            titleResId = R.string.test_results_title,
            navigationIcon = {
                IconButton(
                    onClick = { findNavController().navigateUp() }
                ) {
                    // Null content description leaves the icon without its own accessibility
                    // label.
                    Icon(Icons.Default.ArrowBack, null)
                }
            }
        )
    }
}
