/*
 * Shows a list of PCP change reasons and records the one the user picks. onCreateView injects
 * dependencies, inflates the layout and starts loading the reason codes. onViewCreated then builds
 * the adapter and observes the activity-scoped PCPViewModel, whose state decides whether the
 * spinner, the error text or the list is shown. Tapping a reason stores it in the shared view
 * model, enables Continue and reports an analytics event. Continue moves on to the
 * review-and-submit screen. Cancel pops back to the details screen.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPcpConfirmSelectReasonBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters.PCPChangeReasonAdapter
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPChangeReasonCode
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import javax.inject.Inject

class PCPConfirmSelectReasonFragment : DepFragment() {

    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory

    /**
     * The view model is scoped to the activity, so the reason chosen here is still available to
     * the review screen that follows. The delegate reads pcpViewModelFactory on first access, so
     * that access must come after injection.
     */
    private val pcpViewModel: PCPViewModel by activityViewModels { pcpViewModelFactory }

    private lateinit var binding: FragmentPcpConfirmSelectReasonBinding
    private lateinit var pcpChangeReasonAdapter: PCPChangeReasonAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must run before the pcpViewModel access two lines below; otherwise the
        // lateinit factory is read uninitialized and throws.
        depApplicationComponent.inject(this)
        binding = FragmentPcpConfirmSelectReasonBinding.inflate(inflater, container, false)
        pcpViewModel.loadPcpChangeReasonCodes()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupObservers()
    }

    private fun setupUI() {
        // The adapter is created here, before setupObservers runs, because the observer calls
        // submitList on it.
        pcpChangeReasonAdapter = PCPChangeReasonAdapter(::onSelectReason)

        val labels = pcpViewModel.labels
        val toolbar = activity?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // Hides the toolbar's info action while this screen is shown.
        toolbar?.menu?.findItem(R.id.pcp_info_button)?.isVisible = false

        binding.reason.text = getString(labels.labelSelectionReason)
        binding.selectReasonTextView.text = getString(labels.labelSelectionReasonDescription)
        binding.rvPcpChangeReason.adapter = pcpChangeReasonAdapter
        binding.navButtons.continueButton.setOnClickListener { navigateForward() }
        binding.navButtons.cancelButton.setOnClickListener {
            navigateToViewDetails()
        }
    }

    private fun onSelectReason(changeReasonCode: PCPChangeReasonCode) {
        // Continue stays disabled until a reason is tapped. Any later state emission disables it
        // again.
        binding.navButtons.continueButton.isEnabled = true
        // Save reasonCode to the viewModel
        pcpViewModel.setSelectedReason(changeReasonCode)
        // The analytics label depends on whether the view model reports a medical-group user.
        val analyticsActionLabel = if (pcpViewModel.isMedicalGroupUser()) {
            "Change MG Reason"
        } else {
            "Change PCP Reason"
        }
        Analytics.reportActionEvent(Analytics.Action.TOUCH, analyticsActionLabel)
    }

    private fun setupObservers() {
        pcpViewModel.changeReasonCodeState.observe(viewLifecycleOwner) { state ->
            binding.spinnerLayout.root.visibility = View.GONE
            binding.tvPcpReasonError.visibility = View.GONE
            binding.rvPcpChangeReason.visibility = View.GONE
            binding.navButtons.continueButton.isEnabled = false

            when (state) {
                is PCPViewModel.ViewState.ChangeReasonCodeSuccess -> {
                    pcpChangeReasonAdapter.submitList(state.data)
                    binding.rvPcpChangeReason.visibility = View.VISIBLE
                }
                PCPViewModel.ViewState.Loading -> {
                    binding.spinnerLayout.root.visibility = View.VISIBLE
                }
                is PCPViewModel.ViewState.Error -> {
                    binding.tvPcpReasonError.visibility = View.VISIBLE
                    // On Error the list stays hidden, but Continue is enabled.
                    binding.navButtons.continueButton.isEnabled = true
                }
                else -> {
                    // Other states leave all views hidden.
                }
            }
        }
    }

    private fun navigateForward() {
        getNavController()?.navigate(PCPConfirmSelectReasonFragmentDirections.actionToPCPConfirmReviewAndSubmitFragment())
    }

    private fun navigateToViewDetails() {
        // With inclusive false, every destination above PCPViewDetailsFragment is removed, and
        // that fragment stays on top of the stack.
        getNavController()?.popBackStack(R.id.PCPViewDetailsFragment, false)
    }
}
