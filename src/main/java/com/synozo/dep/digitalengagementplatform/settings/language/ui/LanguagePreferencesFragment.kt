/*
 * Lets the user view and change a written and a spoken language preference, each English or
 * Spanish, backed by a SettingsViewModel shared at activity scope. onViewCreated observes the view
 * model's language preferences to choose a loading, data, empty or error layout and to place the
 * check marks. It also wires each language row to setLanguage plus an immediate re-highlight.
 * Saving goes through saveLanguages, which registers a one-shot observer on postData before
 * calling postLanguage. Back presses, including the toolbar home button, pass through a dispatcher
 * callback that either leaves directly or asks whether to save or discard, and exitAfterSave
 * carries that choice into the save-result handler.
 */
package com.synozo.dep.digitalengagementplatform.settings.language.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentLanguagePreferencesBinding
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences.PreferredContactInfo
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences.PreferredContactInfo.LanguageEnum
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModel
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import com.synozo.dep.digitalengagementplatform.utils.disable
import javax.inject.Inject

class LanguagePreferencesFragment : DepFragment() {

    /**
     * Set to true only just before the unsaved-changes dialog opens, and cleared by the save
     * button; the save observer reads it to decide whether a successful save also leaves the
     * screen.
     */
    private var exitAfterSave = false

    /**
     * Assigned in onCreateView, and any read before that throws; onViewCreated takes a local copy
     * for its listeners and observers.
     */
    lateinit var binding: FragmentLanguagePreferencesBinding

    @Inject
    lateinit var settingsViewModelFactory: SettingsViewModelFactory

    /**
     * Scoped to the activity, so other fragments of that activity get the same instance and its
     * pending edits. The factory lambda only runs on first access, which must come after injection
     * fills settingsViewModelFactory.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels {
        settingsViewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection comes first so settingsViewModelFactory is set before onViewCreated first
        // touches settingsViewModel.
        depApplication.depApplicationComponent.inject(this)
        // Without this the fragment would not receive onOptionsItemSelected for the home item.
        setHasOptionsMenu(true)
        binding = FragmentLanguagePreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is routed through the activity's back handling, so the callback
        // registered in onViewCreated applies the same unsaved-changes check as the system back
        // button.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Initial state
        val viewState: ViewState = ViewState.LOADING
        // Shadows the field with this view's binding, so the observers and listeners below keep
        // using that instance.
        val binding = binding
        updateViewState(binding, viewState)

        //Get languages
        val languages = settingsViewModel.languagePrefs

        // There are three outcomes. A null value shows the error state, and a value whose language
        // is null shows the empty state, whose text says the plan does not use the feature.
        // Otherwise the data view shows and both toggles reflect the stored choices.
        languages.observe(viewLifecycleOwner, { result ->
            if (result == null) {
                updateViewState(binding, ViewState.ERROR)
                return@observe
            }
            result.language
                ?.let { language ->
                    updateViewState(binding, ViewState.DATA)
                    updateLanguageToggle(
                        language.writtenLanguage,
                        binding.writtenLanguageSpanish,
                        binding.writtenLanguageEnglish
                    )
                    updateLanguageToggle(
                        language.spokenLanguage,
                        binding.spokenLanguageSpanish,
                        binding.spokenLanguageEnglish
                    )
                }
                ?: updateViewState(binding, ViewState.EMPTY)
        })

        //Change save button
        val saveButtonEnabled = settingsViewModel.saveButtonEnabled
        // Follows the view model's flag on every emission; handleSaveClick also disables the
        // button directly.
        saveButtonEnabled.observe(viewLifecycleOwner,
            { isSaveButtonEnabled ->
                this.binding.saveLanguagesButton.isEnabled = isSaveButtonEnabled
            }
        )

        binding.writtenLanguageEnglish.setOnClickListener {
            selectWrittenEnglish(binding, it)
        }

        binding.writtenLanguageSpanish.setOnClickListener {
            selectWrittenSpanish(binding, it)
        }

        binding.spokenLanguageEnglish.setOnClickListener {
            selectSpokenEnglish(binding, it)
        }

        binding.spokenLanguageSpanish.setOnClickListener {
            selectSpokenSpanish(binding, it)
        }

        binding.saveLanguagesButton.setOnClickListener {
            handleSaveClick(binding, it)
        }

        // Enabled from the start and added with viewLifecycleOwner, so it stops intercepting back
        // presses once this view is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val languagePrefs = settingsViewModel.languagePrefs.value
                // With no loaded value the screen is left without revertChanges and without the
                // dialog.
                if (languagePrefs == null) {
                    getNavController()?.navigateUp()
                } else {
                    if (!settingsViewModel.hasChanges()) {
                        // Setting the flag before the dialog makes a successful save from the
                        // dialog's save button also call navigateBack.
                        exitAfterSave = true
                        showUnsavedChangesDialog(binding)
                    } else {
                        navigateBack()
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            onBackPressedCallback)
    }

    /**
     * Each of the four select handlers passes one named argument to setLanguage, then
     * re-highlights the pair at once instead of waiting for the languagePrefs observer.
     */
    private fun selectWrittenEnglish(binding: FragmentLanguagePreferencesBinding, view: View) {
        settingsViewModel.setLanguage(writtenLanguage = LanguageEnum.ENGLISH)
        highlightSelectedLanguage(
            binding.writtenLanguageSpanish,
            binding.writtenLanguageEnglish
        )
    }

    private fun selectWrittenSpanish(binding: FragmentLanguagePreferencesBinding, view: View) {
        settingsViewModel.setLanguage(writtenLanguage = LanguageEnum.SPANISH)
        highlightSelectedLanguage(
            binding.writtenLanguageEnglish,
            binding.writtenLanguageSpanish
        )
    }

    private fun selectSpokenEnglish(binding: FragmentLanguagePreferencesBinding, view: View) {
        settingsViewModel.setLanguage(spokenLanguage = LanguageEnum.ENGLISH)
        highlightSelectedLanguage(
            binding.spokenLanguageSpanish,
            binding.spokenLanguageEnglish
        )
    }

    private fun selectSpokenSpanish(binding: FragmentLanguagePreferencesBinding, view: View) {
        settingsViewModel.setLanguage(spokenLanguage = LanguageEnum.SPANISH)
        highlightSelectedLanguage(
            binding.spokenLanguageEnglish,
            binding.spokenLanguageSpanish
        )
    }

    /**
     * Clearing exitAfterSave means a save started here keeps the screen open after success, even
     * if the dialog had set the flag earlier.
     */
    private fun handleSaveClick(binding: FragmentLanguagePreferencesBinding, view: View) {
        binding.saveLanguagesButton.disable()
        exitAfterSave = false
        saveLanguages(binding)
    }

    private fun showUnsavedChangesDialog(binding: FragmentLanguagePreferencesBinding) {
        // When the fragment has no activity no dialog is built, and the back press ends here.
        val builder = activity?.let {
            AlertDialog.Builder(it).apply {
                // Saving from the dialog reuses saveLanguages; since exitAfterSave is already
                // true, success then navigates back, while an error leaves the user on the screen.
                setPositiveButton(R.string.save) { _, _ ->
                    saveLanguages(binding)
                }
                // Discarding reverts the view model's edits and leaves.
                setNegativeButton(R.string.discard) { _, _ ->
                    navigateBack()
                }
                setTitle(R.string.unsaved_changes)
                setMessage(R.string.unsaved_changes_description)
            }
        }
        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    private fun saveLanguages(binding: FragmentLanguagePreferencesBinding) {
        Snackbar.make(binding.root, R.string.saving, Snackbar.LENGTH_LONG).show()
        // The observer is registered before postLanguage so that it records postData's value from
        // before this save. If postLanguage stored its result first, that result would be taken as
        // the previous one and ignored.
        observeSaveResult(binding)
        settingsViewModel.postLanguage()
    }

    fun navigateBack() {
        // Reverting comes before leaving because the view model is activity-scoped and outlives
        // this fragment.
        settingsViewModel.revertChanges()
        getNavController()?.navigateUp()
    }

    /**
     * Zero IDs clear a drawable slot. The unselected view loses its icon and turns theQueensGrey,
     * while the selected view gets ic_check in the end slot and mineShaft text.
     */
    private fun highlightSelectedLanguage(unselected: TextView, selected: TextView) {
        unselected.setTextColor(ContextCompat.getColor(requireContext(), R.color.theQueensGrey))
        unselected.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        selected.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
        selected.setTextColor(ContextCompat.getColor(requireContext(), R.color.mineShaft))
    }


    /**
     * All three containers are hidden first, so after each call only the one chosen below is
     * visible. ERROR and EMPTY share errorView and differ only in header and body text.
     */
    private fun updateViewState(binding: FragmentLanguagePreferencesBinding, state: ViewState) {
        with(binding) {
            progressSpinner.root.visibility = View.GONE
            dataView.visibility = View.GONE
            errorView.visibility = View.GONE
        }

        when (state) {
            ViewState.DATA -> binding.dataView.visibility = View.VISIBLE
            ViewState.LOADING -> binding.progressSpinner.root.visibility = View.VISIBLE
            ViewState.ERROR -> {
                binding.errorView.setHeaderText(getString(R.string.language_preference_error_loading))
                binding.errorView.setBodyText(getString(R.string.connectivity_error))
                showError(binding)
            }
            ViewState.EMPTY -> {
                binding.errorView.setHeaderText(getString(R.string.no_language_preferences))
                binding.errorView.setBodyText(getString(R.string.your_plan_does_not_use_this_feature))
                showError(binding)
            }
        }
    }

    private fun showError(errorView: FragmentLanguagePreferencesBinding) {
        errorView.errorView.setImageResource(R.drawable.ic_settings_expanded)
        errorView.errorView.visibility = View.VISIBLE
    }

    /**
     * Anything other than ENGLISH, including null, highlights Spanish; for example a
     * spokenLanguage of null leaves the Spanish row checked.
     */
    private fun updateLanguageToggle(
        language: PreferredContactInfo.LanguageEnum?,
        spanishView: TextView,
        englishView: TextView
    ) {
        if (language == PreferredContactInfo.LanguageEnum.ENGLISH)
            highlightSelectedLanguage(spanishView, englishView)
        else
            highlightSelectedLanguage(englishView, spanishView)
    }

    private fun observeSaveResult(binding: FragmentLanguagePreferencesBinding) {
        val saveResult = settingsViewModel.postData
        // LiveData hands its current value to a newly registered observer, so the value held
        // before this save is captured and compared by identity to skip that replay.
        val previousResult = saveResult.value

        // Observes a single new save result, then unregisters itself
        val observer = object : Observer<DepResult<Unit, Unit>> {
            override fun onChanged(result: DepResult<Unit, Unit>) {
                // The value stored from an earlier save is not this save's result.
                if (result === previousResult) return
                if (result is DepResult.Success) {
                    Snackbar.make(
                        binding.root,
                        R.string.preferences_saved_successfully,
                        Snackbar.LENGTH_LONG
                    ).show()

                    // exitAfterSave is set only on the back-press path and reset by the save
                    // button, so saving with the button keeps the screen open.
                    if (exitAfterSave)
                        navigateBack()
                } else if (result is DepResult.Error) {
                    Snackbar.make(
                        binding.root,
                        R.string.preferences_not_saved_successfully_description,
                        Snackbar.LENGTH_LONG
                    ).show()
                }

                // The observer removes itself after the first new result of any type, so each save
                // registers its own observer and no earlier one reacts to later results.
                saveResult.removeObserver(this)
            }
        }

        saveResult.observe(viewLifecycleOwner, observer)
    }
}
