/*
 * Hosts a Compose screen for editing one about-you demographic selection, keeping its state in a
 * view model shared across the activity. onCreateView injects dependencies, resolves the edit type
 * from the arguments, sets the action bar title and calls startEdit before building the
 * ComposeView. The ComposeView collects the view model's edit state and codes and passes them to
 * DisplayViews, which draws the editor and reacts to save progress. HandleBackPress intercepts
 * back presses to prompt about unsaved changes, and the toolbar home button is routed through the
 * activity's back press.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.fragment.app.activityViewModels
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.buttons.DialogTextButton
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYouType
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.CodePair
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.compose.AboutYouEditScreen
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel.AboutYouViewModel
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel.AboutYouViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils
import com.synozo.dep.digitalengagementplatform.utils.capitalizeWords
import javax.inject.Inject

class AboutYouEditFragment : DepFragment() {
    @Inject
    lateinit var raceEthnicityViewModelFactory: AboutYouViewModelFactory
    /**
     * Scoped to the activity, so the codes and edit state outlive this fragment's view. The
     * factory must be injected before first access, which onCreateView does before calling
     * startEdit.
     */
    private val raceEthnicityViewModel: AboutYouViewModel by activityViewModels { raceEthnicityViewModelFactory }

    /**
     * Assigned in onCreateView before setContent runs, so DisplayViews can read it without an
     * initialization error.
     */
    private lateinit var demographicEditType: AboutYouType

    /**
     * Registers a back callback while in composition and shows a save-or-discard dialog when the
     * given pair has changes. Choosing save only submits and closes the dialog; leaving the screen
     * then depends on DisplayViews seeing PostSuccess.
     */
    @Composable
    private fun HandleBackPress(pair: CodePair) {
        // Held with remember, so it survives recomposition but not recreation of the composition.
        val showDialog = remember { mutableStateOf(false) }

        // Ask before leaving when there are unsaved changes
        BackHandler {
            if (pair.isChanged()) {
                showDialog.value = true
            } else {
                getNavController()?.navigateUp()
            }
            // Runs in both branches, so the keyboard closes whether the dialog opens or the screen
            // is left.
            ActivityUtils.hideKeyboard(requireActivity())
        }

        if (showDialog.value) {
            AlertDialog(
                onDismissRequest = { showDialog.value = false },
                confirmButton = {
                    DialogTextButton(
                        text = stringResource(R.string.save).toUpperCase(LocaleList.current),
                        textStyle = DepTypography.buttonStyleBlue3,
                    ) {
                        // Does not navigate here; navigation happens once the view model's state
                        // becomes PostSuccess.
                        raceEthnicityViewModel.submitEdit()
                        showDialog.value = false
                    }
                },
                dismissButton = {
                    DialogTextButton(
                        modifier = Modifier.testTag("raceEthnicity-alertDialog"),
                        text = stringResource(R.string.discard),
                        textStyle = DepTypography.buttonStyleBlue3,
                    ) {
                        // Leaves without submitting, so the pending edit is not saved.
                        getNavController()?.navigateUp()
                        showDialog.value = false
                    }
                },
                title = { Text(text = stringResource(R.string.unsaved_changes_title)) },
                text = { Text(text = stringResource(R.string.unsaved_changes_message)) },
                shape = MaterialTheme.shapes.medium,
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                    securePolicy = SecureFlagPolicy.Inherit,
                ),
            )
        }
    }

    /**
     * Always composes the edit screen, then adds a snackbar, navigation or error dialog depending
     * on the current state; other states add nothing.
     */
    @Composable
    fun DisplayViews(
        codes: CodePair,
        raceEthnicityContent: AboutYouViewModel.AboutYouState,
        scaffoldState: ScaffoldState,
    ) {
        AboutYouEditScreen(
            demographicEditType,
            codes,
            raceEthnicityViewModel::toggleCode,
            raceEthnicityViewModel::submitEdit
        )

        when (raceEthnicityContent) {
            is AboutYouViewModel.AboutYouState.Loading -> {
                // Keyed on the state object, so the snackbar is launched once per new Loading
                // value rather than on every recomposition.
                LaunchedEffect(raceEthnicityContent) {
                    scaffoldState.snackbarHostState.showSnackbar(getString(R.string.saving))
                }
            }

            is AboutYouViewModel.AboutYouState.PostSuccess -> {
                // Navigation runs inside an effect so it happens once per PostSuccess value and
                // not during composition itself.
                LaunchedEffect(raceEthnicityContent) {
                    getNavController()?.navigateUp()
                }
            }

            is AboutYouViewModel.AboutYouState.PostError -> {
                // Remembered without a key, so the dialog reappears only when composition leaves
                // this branch and later re-enters it; consecutive error values keep it hidden once
                // dismissed.
                val showError = remember { mutableStateOf(true) }

                if (showError.value) {
                    AlertDialog(
                        onDismissRequest = { showError.value = false },
                        confirmButton = {
                            DialogTextButton(text = stringResource(R.string.ok)) {
                                showError.value = false
                            }
                        },
                        title = { Text(text = stringResource(R.string.error_title)) },
                        text = { Text(text = stringResource(R.string.error_message)) },
                    )
                }
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        depApplicationComponent.inject(this)
        setHasOptionsMenu(true)
        // A missing argument falls back to "RACE"; a value that matches no AboutYouType constant
        // makes valueOf throw IllegalArgumentException.
        val editType = arguments?.getString("raceEthnicityEditType") ?: "RACE"
        demographicEditType = AboutYouType.valueOf(editType)

        (activity as AppCompatActivity).supportActionBar?.apply {
            title = demographicEditType.typeName.capitalizeWords()
        }

        // Runs on every view creation, including returning from the back stack, so editing
        // restarts each time.
        raceEthnicityViewModel.startEdit(demographicEditType)

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )

            setContent {
                val scaffoldState = rememberScaffoldState()
                // Each emission from these flows recomposes the scaffold content with the latest
                // values.
                val aboutYouState by raceEthnicityViewModel.aboutYouEditStateFlow.collectAsState()
                val codePair by raceEthnicityViewModel.codes.collectAsState()

                Scaffold(
                    modifier = Modifier.fillMaxWidth(),
                    scaffoldState = scaffoldState,
                ) {
                    Column(
                        modifier = Modifier.padding(it),
                    ) {
                        DisplayViews(codePair, aboutYouState, scaffoldState)
                    }
                    // Composed alongside the content so the back callback stays registered for as
                    // long as the screen is shown.
                    HandleBackPress(codePair)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Goes through the activity's back dispatch, so the BackHandler above can
                // intercept it and show the same unsaved-changes prompt.
                requireActivity().onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
