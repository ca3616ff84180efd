/*
 * Shows a medicare marketing opt-out switch and saves changes through a settings view model shared
 * with the host activity. On view creation it shows a spinner, then observes medicareOptOut: a
 * non-null value syncs the switch and shows the content, while null shows an error panel. Each
 * switch click writes the negated checked state into the view model, attaches a one-shot observer
 * to postData, then posts. The first new post result shows a success snackbar or an error dialog.
 */
package com.synozo.dep.digitalengagementplatform.settings.medicareoptout.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentMarketingOptOutBinding
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModel
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import javax.inject.Inject

class MarketingOptOutFragment : DepFragment() {

    @Inject
    lateinit var settingsViewModelFactory: SettingsViewModelFactory
    lateinit var binding: FragmentMarketingOptOutBinding

    /**
     * The view model is scoped to the host activity, so fragments of that activity asking for this
     * type share one instance; the factory is read lazily on first access, which needs injection
     * to have run.
     */
    private val viewModel: SettingsViewModel by activityViewModels { settingsViewModelFactory }

    private fun setUp(binding: FragmentMarketingOptOutBinding) {
        setUpObservers(binding)
        // Observers are attached before posting so that the snapshot taken in setUpObservers is
        // the value from before this post.
        this.viewModel.postMedicareOptOut()
    }

    private fun setUpObservers(binding: FragmentMarketingOptOutBinding) {
        val postData = this.viewModel.postData
        // LiveData replays its current value to a newly active observer, so this snapshot is kept
        // to recognise and skip that replay by identity.
        val previousResult = postData.value
        // Reacts to the first new result only, then stops observing
        postData.observe(viewLifecycleOwner, object : Observer<DepResult<*, *>?> {
            override fun onChanged(result: DepResult<*, *>?) {
                // An identical object is the replayed old result, so the observer returns and
                // stays attached to wait for the real one.
                if (result === previousResult) return
                when (result) {
                    is DepResult.Success -> {
                        Snackbar.make(
                            this@MarketingOptOutFragment.binding.root,
                            R.string.preferences_saved_successfully,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                    is DepResult.Error -> {
                        // When the fragment is detached, activity is null and no dialog is shown.
                        activity?.let { hostActivity ->
                            AlertDialog.Builder(hostActivity).apply {
                                setPositiveButton(R.string.ok) { _, _ -> }
                                setTitle(R.string.preferences_not_saved_successfully)
                                setMessage(R.string.preferences_not_saved_successfully_description)
                                create()
                            }.also { alertDialog -> alertDialog.show() }
                        }
                    }

                    else -> Unit
                }
                // Removal follows any new value, including null or a result that is neither
                // success nor error, so each observer handles at most one result.
                postData.removeObserver(this)
            }
        })
    }

    /**
     * All three panels are hidden first so that at most one is visible afterwards.
     */
    private fun showState(binding: FragmentMarketingOptOutBinding, viewState: ViewState) {
        binding.progressSpinner.root.visibility = View.GONE
        binding.medicareContentConstraintLayout.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE

        // Any other state returns with all three panels left hidden.
        when (viewState) {
            ViewState.LOADING -> binding.progressSpinner.root.visibility = View.VISIBLE
            ViewState.DATA -> binding.medicareContentConstraintLayout.visibility = View.VISIBLE
            ViewState.ERROR -> {
                // The error panel offers no retry on this screen.
                binding.errorView.errorRetryButton.visibility = View.GONE

                binding.errorView.errorViewHeaderMessage.text =
                    getString(R.string.plan_notification_preference_error_loading)
                binding.errorView.errorViewBodyMessage.text = getString(R.string.connectivity_error)
                binding.errorView.errorImageView.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings_expanded)
                )

                binding.errorView.root.visibility = View.VISIBLE
            }

            else -> return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection has to come before the view model is first read, which happens in
        // onViewCreated.
        this.depApplication.depApplicationComponent.inject(this)
        setHasOptionsMenu(true)
        this.binding = FragmentMarketingOptOutBinding.inflate(inflater, container, false)

        return this.binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy is what the observer and click lambdas capture.
        val binding = binding
        showState(binding, ViewState.LOADING)

        this.viewModel.medicareOptOut.observe(viewLifecycleOwner) { result ->
            showState(binding, if (result != null) {
                binding.medicareOptOutSwitch.isChecked = viewModel.isMedicareOptedOut()
                ViewState.DATA
            } else {
                ViewState.ERROR
            })

            // The listener is reassigned on every emission and replaces the previous one, and each
            // click registers a fresh one-shot postData observer.
            binding.medicareOptOutSwitch.setOnClickListener {
                // The value sent comes from the switch's checked state; the switch is the opt-in.
                viewModel.setMarketingSalesCallOptOut(!binding.medicareOptOutSwitch.isChecked)
                // setUp runs after the new value is stored, so the post sends the updated choice.
                setUp(binding)
            }
        }
    }
}
