/*
 * Shows six email and text plan-notification checkboxes, fills them from a SettingsViewModel
 * shared across the activity, and saves them back. Loaded preferences arrive through
 * planNotificationPrefs and set the checkboxes and the visible panel. Each checkbox click copies
 * all six states into the view model; only submitPreferences posts them, and its result arrives
 * once through postData. Back presses go through one callback, and leaveAfterSave is shared
 * between the back path and the save button to decide whether a successful save also leaves the
 * screen.
 */
package com.synozo.dep.digitalengagementplatform.settings.planNotification.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPlanNotificationsBinding
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModel
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import com.synozo.dep.digitalengagementplatform.utils.disable

class PlanNotificationsFragment : DepFragment() {
    /**
     * The delegate is lazy and reads settingsViewModelFactory on first access, so injection must
     * run before anything touches viewModel. Being activity-scoped, the same instance and its
     * unsaved edits outlive this fragment.
     */
    private val viewModel by activityViewModels<SettingsViewModel>{ settingsViewModelFactory }
    lateinit var settingsViewModelFactory: SettingsViewModelFactory
    lateinit var binding: FragmentPlanNotificationsBinding
    private var leaveAfterSave:Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Injection runs first in the view lifecycle because onViewCreated reads viewModel right
        // after, which needs settingsViewModelFactory set.
        depApplication.depApplicationComponent.inject(this)
        setHasOptionsMenu(true)
        binding = FragmentPlanNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun navigateBack() {
        // revertChanges runs before leaving, so pending checkbox edits held in the shared view
        // model do not carry over to the next screen that uses it.
        viewModel.revertChanges()
        getNavController()?.navigateUp()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar home button goes through the activity's back dispatch, so it reaches the
            // callback registered in onViewCreated rather than popping directly.
            requireActivity().onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A null value means nothing was loaded, so the screen is popped without
                // revertChanges or the dialog. With a value present, the hasChanges result chooses
                // between the save/discard dialog and navigateBack.
                if (viewModel.planNotificationPrefs.value != null) {
                    if (!viewModel.hasChanges()) {
                        // Makes a successful save from the dialog also close the screen. The save
                        // button resets it to false.
                        leaveAfterSave = true
                        showUnsavedChangesDialog()
                    } else
                        navigateBack()
                } else {
                    getNavController()?.navigateUp()
                }
            }
        }
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // later back presses stop reaching this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        with(binding) {
            // The spinner stays up until the first value reaches the observer below.
            updateViewState(this, ViewState.LOADING)
            viewModel.planNotificationPrefs.observe(viewLifecycleOwner, Observer {
                // There are three outcomes: a result carrying data gives DATA, a result with null
                // data gives EMPTY, and a null result gives ERROR.
                val viewState : ViewState = when {
                    it?.data != null -> {
                        // This is an unchecked cast, and any other ContactPreferences type in data
                        // throws at runtime.
                        val data = it.data as ContactPreferences.AllPlanNotifications
                        policyInfoAndDocumentsEmailCheckBox.isChecked = data.policyDocumentsEmail
                        policyInfoAndDocumentsTextCheckBox.isChecked = data.policyDocumentsText
                        feedbackEmailCheckBox.isChecked = data.memberFeedbackEmail
                        feedbackTextCheckBox.isChecked = data.memberFeedbackText
                        healthAndWellBeingEmailCheckBox.isChecked = data.healthAndWellBeingEmail
                        healthAndWellBeingTextCheckBox.isChecked = data.healthAndWellBeingText

                        ViewState.DATA
                    }
                    it != null -> ViewState.EMPTY
                    else -> ViewState.ERROR
                }
                updateViewState(this, viewState)
            })

            viewModel.saveButtonEnabled.observe(viewLifecycleOwner, Observer {
                savePlanNotificationsButton.isEnabled = it
            })


            // A click only stages the new state in the view model. Nothing leaves the device until
            // submitPreferences runs.
            policyInfoAndDocumentsEmailCheckBox.setOnClickListener {
                saveChanges()
            }
            policyInfoAndDocumentsTextCheckBox.setOnClickListener {
                saveChanges()
            }
            feedbackEmailCheckBox.setOnClickListener {
                saveChanges()
            }
            feedbackTextCheckBox.setOnClickListener {
                saveChanges()
            }
            healthAndWellBeingEmailCheckBox.setOnClickListener {
                saveChanges()
            }
            healthAndWellBeingTextCheckBox.setOnClickListener {
                saveChanges()
            }
            savePlanNotificationsButton.setOnClickListener {
                // The button is disabled to block repeat submits; it becomes usable again only
                // when saveButtonEnabled emits true. Clearing leaveAfterSave keeps the user on
                // this screen after a save started here.
                savePlanNotificationsButton.disable()
                leaveAfterSave = false
                submitPreferences()
            }
        }

    }

    private fun showUnsavedChangesDialog() {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                // Save posts without navigating here, so leaving after success depends on
                // leaveAfterSave being true when the result arrives.
                setPositiveButton(R.string.save) { _, _ ->
                    submitPreferences()
                }
                setNegativeButton(R.string.discard) { _, _ ->
                    navigateBack()
                }
                setTitle(R.string.unsaved_changes)
                setMessage(R.string.unsaved_changes_description)
                create()
                show()
            }
        }
    }

    private fun submitPreferences() {
        // observeSaveResult must run before postCommunicationPreferences so that previousResult
        // holds the old value, not the one this post produces.
        Snackbar.make(binding.root, R.string.saving, Snackbar.LENGTH_LONG).show()
        observeSaveResult()
        viewModel.postCommunicationPreferences()
    }

    private fun saveChanges() {
        // Arguments go feedback, then policy documents, then health, each as email before text.
        // This order differs from the checkbox order on screen and must match
        // setCommunicationPreferences' parameter order.
        viewModel.setCommunicationPreferences(binding.feedbackEmailCheckBox.isChecked,
            binding.feedbackTextCheckBox.isChecked,
            binding.policyInfoAndDocumentsEmailCheckBox.isChecked,
            binding.policyInfoAndDocumentsTextCheckBox.isChecked,
            binding.healthAndWellBeingEmailCheckBox.isChecked,
            binding.healthAndWellBeingTextCheckBox.isChecked)
    }

    private fun updateViewState(binding: FragmentPlanNotificationsBinding, state: ViewState) {
        with(binding) {
            // All three panels are hidden first so that at most one ends up visible.
            progressSpinner.root.visibility = View.GONE
            dataView.visibility = View.GONE
            errorView.root.visibility = View.GONE

            // The when yields the view to reveal and apply makes it visible. For example, EMPTY
            // returns errorView.root carrying the empty-plan texts, while any unlisted state
            // returns early and leaves every panel hidden.
            when (state) {
                ViewState.LOADING -> progressSpinner.root
                ViewState.ERROR -> {
                    with(errorView) {
                        // The image is hidden, so the drawable set below has no visible effect
                        // while this state lasts.
                        errorImageView.visibility = View.GONE
                    errorViewHeaderMessage.text = getString(R.string.plan_notification_preference_error_loading)
                    errorViewBodyMessage.text = getString(R.string.connectivity_error)
                    errorImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_settings_expanded))
                        root
                }
                }
                ViewState.EMPTY -> {
                    with(errorView) {
                        errorImageView.visibility = View.GONE
                        errorViewHeaderMessage.text = getString(R.string.no_plan_notification_settings)
                        errorViewBodyMessage.text = getString(R.string.your_plan_does_not_use_this_feature)
                        errorImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                            R.drawable.ic_settings_expanded))
                        root
                    }
                }
                ViewState.DATA -> dataView
                else -> return
            }.apply { visibility = View.VISIBLE }
        }
    }

    private fun observeSaveResult() {
        val liveData = viewModel.postData
        // LiveData replays its stored value to a new observer, so the value from before this
        // submit is captured for comparison by identity.
        val previousResult = liveData.value
        liveData.observe(viewLifecycleOwner, object : Observer<DepResult<Unit, Unit>> {
            override fun onChanged(result: DepResult<Unit, Unit>) {
                // The value stored from an earlier save is not this submit's result.
                if (result === previousResult) return
                // Success shows a confirmation and leaves only when the dialog set leaveAfterSave;
                // Error shows an OK-only dialog and stays on the screen.
                if (result is DepResult.Success) {
                    Snackbar.make(binding.root,
                        R.string.preferences_saved_successfully,
                        Snackbar.LENGTH_LONG).show()
                    if (leaveAfterSave)
                        navigateBack()
                } else if(result is DepResult.Error) {
                    activity?.let {
                        val builder = AlertDialog.Builder(it)
                        builder.apply {
                            setPositiveButton(R.string.ok) { _, _ ->
                            }
                            setTitle(R.string.preferences_not_saved_successfully)
                            setMessage(R.string.preferences_not_saved_successfully_description)
                            create()
                            show()
                        }
                    }
                }
                // The observer removes itself after the first new result of any type, so each
                // submit listens for exactly one outcome.
                liveData.removeObserver(this)
            }
        })
    }

}
