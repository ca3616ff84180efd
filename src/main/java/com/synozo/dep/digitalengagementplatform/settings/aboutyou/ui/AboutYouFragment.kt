/*
 * Shows the user's about-you data in a Compose screen hosted by a fragment, driven by a view model
 * shared at activity scope. onCreateView injects dependencies and builds a ComposeView whose
 * Scaffold collects two state flows. The main state picks loading, success or error content in
 * DisplayViews. When the edit state reports a post success, the screen adds a dismissible banner
 * and a snackbar. onViewCreated starts the data load once the view exists, and both the row tap
 * and the toolbar home button call cancelEdit before navigating away.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.Banner
import com.synozo.dep.digitalengagementplatform.components.compose.common.ErrorScreen
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CircularProgressBar
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYouType
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.compose.AboutYouScreen
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel.AboutYouViewModel
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel.AboutYouViewModelFactory
import javax.inject.Inject

class AboutYouFragment : DepFragment() {

    @Inject lateinit var launchDarklyManager: LaunchDarklyManager

    @Inject
    lateinit var aboutYouViewModelFactory: AboutYouViewModelFactory

    /**
     * Scoped to the activity, so other fragments in the same activity that ask for it at activity
     * scope get this same instance. The factory lambda is read only on first access, which must
     * come after injection.
     */
    private val aboutYouViewModel: AboutYouViewModel by activityViewModels { aboutYouViewModelFactory }

    private fun openEditScreen(type: AboutYouType) {
        // Runs before navigating, as the home button also does, so the edit screen opens only
        // after any pending edit in the shared view model has been cancelled.
        aboutYouViewModel.cancelEdit()

        val bundle = Bundle().apply {
            // The enum constant's name travels as a plain string under this key, so the receiving
            // screen must read the same key and map the name back to AboutYouType.
            putString("raceEthnicityEditType", type.name)
        }

        // getNavController may return null; in that case the tap does nothing.
        getNavController()?.navigate(
            R.id.toAboutYouEditFragment,
            bundle
        )
    }

    /**
     * Picks what to draw from the main state. Any state without its own branch, such as
     * PostSuccess, falls into the empty else branch and draws nothing here.
     */
    @Composable
    @Suppress("MaxLineLength")
    fun DisplayViews(aboutYouState: AboutYouViewModel.AboutYouState) {
        when (aboutYouState) {
            AboutYouViewModel.AboutYouState.Loading -> {
                CircularProgressBar(
                    color = DepColors.alabaster
                )
            }

            is AboutYouViewModel.AboutYouState.Success -> {
                // The feature flag is read each time this branch recomposes. The trailing lambda
                // passes the tapped type to openEditScreen.
                AboutYouScreen(
                    you = aboutYouState.data,
                    showGenderFields = launchDarklyManager.isFeatureEnabled(Feature.SHOW_SOGI_PREFERENCES),
                ) {
                    openEditScreen(it)
                }
            }

            is AboutYouViewModel.AboutYouState.Error -> {
                ErrorScreen(
                    image = painterResource(id = R.drawable.ic_settings_expanded),
                    title = stringResource(R.string.we_re_having_trouble_finding_your_information),
                    message = stringResource(R.string.error_fullscreen_text_footer)
                )
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the view model is first touched, because its delegate reads the lateinit
        // aboutYouViewModelFactory.
        depApplicationComponent.inject(this)

        // Without this call, onOptionsItemSelected below would not receive the home item.
        setHasOptionsMenu(true)

        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle rather than the fragment, so the composition
            // does not outlive a view destroyed while the fragment sits on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                val scaffoldState = rememberScaffoldState()

                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    scaffoldState = scaffoldState
                ) { innerPadding ->

                    val aboutYouState = aboutYouViewModel.aboutYouStateFlow.collectAsState()
                    val aboutYouEditState = aboutYouViewModel.aboutYouEditStateFlow.collectAsState()

                    Column(modifier = Modifier.padding(innerPadding)) {
                        // The banner and the snackbar appear only while the edit flow holds
                        // PostSuccess.
                        if (aboutYouEditState.value is AboutYouViewModel.AboutYouState.PostSuccess) {
                            // remember keeps the dismissed flag across recompositions. It starts
                            // over as true whenever this block re-enters composition.
                            val showBanner = remember { mutableStateOf(true) }

                            Banner(
                                visible = showBanner.value,
                                onClickDismiss = {
                                    showBanner.value = !showBanner.value
                                }
                            )

                            // Keyed on the edit state value, so the snackbar is shown once per new
                            // value instead of on every recomposition.
                            LaunchedEffect(aboutYouEditState.value) {
                                scaffoldState.snackbarHostState.showSnackbar(
                                    getString(R.string.preferences_saved_successfully)
                                )
                            }
                        }

                        DisplayViews(aboutYouState.value)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                aboutYouViewModel.cancelEdit()
                // Returning true marks the home item as handled.
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the edit screen, so the data is
        // loaded again each time.
        aboutYouViewModel.loadAboutYouData()
    }
}
