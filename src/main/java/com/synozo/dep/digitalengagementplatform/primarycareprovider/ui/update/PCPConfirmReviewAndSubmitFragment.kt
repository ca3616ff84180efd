/*
 * Shows a review screen with the chosen primary care provider, the member's name and mailing
 * address, the start date and the change reason, then submits the change through a PCPViewModel
 * shared at activity scope. populateReview fills in text and click handlers once, and
 * observeViewState sets section visibility each time updatePCPState emits. Submit and the error
 * card's try-again button both call updatePCP, and a success state moves on to the confirmation
 * screen. The shared update state is reset when the view is destroyed, because the view model
 * outlives this fragment.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPcpConfirmReviewAndSubmitBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.capitalizeWords
import javax.inject.Inject

class PCPConfirmReviewAndSubmitFragment : DepFragment() {

    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory
    private lateinit var binding : FragmentPcpConfirmReviewAndSubmitBinding
    /**
     * The delegate is lazy and reads pcpViewModelFactory on first access, so injection must finish
     * before viewModel is touched. The instance is shared with other fragments of the same
     * activity.
     */
    private val viewModel by activityViewModels<PCPViewModel> { pcpViewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs here, before onViewCreated, which is the first place that reads
        // viewModel.
        depApplicationComponent.inject(this)
        binding = FragmentPcpConfirmReviewAndSubmitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the view model is activity-scoped, updatePCPState would otherwise keep its last
        // value after this screen's view is gone.
        viewModel.resetUpdatePcpState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The texts are set before observing, so they are already in place when the observer
        // delivers the current state and changes visibility.
        populateReview()
        observeViewState()
    }

    private fun observeViewState() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, before
        // binding would point at a dead view.
        viewModel.updatePCPState.observe(viewLifecycleOwner) { state ->
            with(viewModel.labels) {
                // Every section is hidden first so that each state shows only its own parts. For
                // example, going from Error to Loading leaves the error card hidden and shows only
                // the spinner.
                binding.spinnerLayout.root.visibility = View.GONE
                binding.reviewAndSubmitGroup.visibility = View.GONE
                binding.npiGroup.visibility = View.GONE
                binding.addressError.visibility = View.GONE
                binding.reasonError.visibility = View.GONE
                binding.navButtons.root.visibility = View.GONE
                binding.pcpShowError.root.visibility = View.GONE

                when (state) {
                    is PCPViewModel.ViewState.Initial -> {
                        binding.reviewAndSubmitGroup.visibility = View.VISIBLE
                        binding.navButtons.root.visibility = View.VISIBLE
                        // The provider name line shows only with a search filter. Without one, the
                        // group line built in populateReview includes the name instead.
                        binding.tvPcpName.visibility =
                            if (viewModel.hasSearchFilter()) View.VISIBLE else View.GONE
                        binding.tvMgName.visibility =
                            if (viewModel.isMedicalGroupUser()) View.VISIBLE else View.GONE
                        // The NPI row appears only when getNpiValue returns a non-empty string.
                        if (viewModel.getNpiValue().isNotEmpty()) {
                            binding.npiGroup.visibility = View.VISIBLE
                        }
                        // These states are read once, not observed. A later change to them shows
                        // only after updatePCPState emits again.
                        if(viewModel.mailingAddressState.value is PCPViewModel.ViewState.MailingAddressSuccess){
                            binding.labelAddressConfirmationAddress.visibility = View.VISIBLE
                        }else{
                            binding.labelAddressConfirmationAddress.visibility = View.GONE
                            binding.addressError.visibility = View.VISIBLE
                        }
                        // If no change reason has loaded successfully, the reason text is swapped
                        // for its error label.
                        if(viewModel.changeReasonCodeState.value is PCPViewModel.ViewState.ChangeReasonCodeSuccess){
                            binding.pcpReason.visibility = View.VISIBLE
                        }else{
                            binding.pcpReason.visibility = View.GONE
                            binding.reasonError.visibility = View.VISIBLE
                        }
                    }

                    is PCPViewModel.ViewState.Loading ->
                        binding.spinnerLayout.root.visibility = View.VISIBLE

                    is PCPViewModel.ViewState.Error -> {
                        binding.pcpShowError.root.visibility = View.VISIBLE
                        binding.pcpShowError.tvPcpErrorTitle.text =
                            getString(pcpMgUpdateErrorTitle)
                        binding.pcpShowError.tvPcpErrorDescription.text =
                            getString(pcpMgUpdateErrorDescription)
                    }

                    is PCPViewModel.ViewState.UpdatePCPSuccess -> {
                        // If getNavController returns null, no navigation happens and the screen
                        // stays with all sections hidden.
                        getNavController()?.navigate(
                            PCPConfirmReviewAndSubmitFragmentDirections.actionToPCPConfirmationFragment()
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    private fun populateReview() {
        with(viewModel.labels) {
            // activity is null when the fragment is detached, and the toolbar changes are then
            // skipped.
            val activity = activity
            val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
            toolbar?.setTitle(newConfirmationLabelToolbar)
            val menuItem = toolbar?.menu?.findItem(R.id.pcp_info_button)
            menuItem?.isVisible = false
            binding.tvReviewAndSubmitTitle.text = getString(R.string.pcp_review_and_submit_title)
            val firstName = viewModel.getMailingAddressRequest()?.firstName?.capitalizeWords()
            val lastName = viewModel.getMailingAddressRequest()?.lastName?.capitalizeWords()
            // The first and last names are joined with a single space and placed into the
            // newConfirmationSelectionFor format.
            binding.tvPcpSelectionName.text = getString(newConfirmationSelectionFor, "$firstName $lastName")

            val provider = viewModel.getSelectedPCPProvider()
            binding.tvPcpName.text = provider?.providerNameAndDegree
            val mgName = provider?.medicalGroupName
            // A provider without a medical group name shows its group number instead
            val mgDisplay =
                if (provider != null && mgName != null && mgName.isEmpty()) {
                    // Only an empty name takes this branch, while a null name falls through to
                    // medicalGroupNameAndNumber. Without a search filter the group line reads as
                    // the provider name and degree, a space, then the group number. With a filter
                    // it uses the placeholder format with just the number.
                    if (!viewModel.hasSearchFilter()) {
                        "${provider.providerNameAndDegree} ${provider.medicalGroupNumber}"
                    } else {
                        getString(R.string.medical_group_number_placeholder, provider.medicalGroupNumber)
                    }
                }else{
                    provider?.medicalGroupNameAndNumber
                }
            binding.tvMgName.text = mgDisplay
            binding.tvPcpAddress.text = viewModel.getSelectedPCPProvider()?.fullAddress
            // This text is always set, but it shows only when the Initial state finds it
            // non-empty.
            binding.tvMgNpiValue.text = viewModel.getNpiValue()
            binding.tvPcpStartDateTitle.text = getString(R.string.pcp_start_date)
            binding.tvPcpStartDate.text = viewModel.getPcpStartDate()
            binding.tvPcpMemberIdCardTitle.text = getString(R.string.pcp_member_id_card_title)
            // Each argument is nullable, so a missing request or response still produces a string
            // from the format.
            binding.labelAddressConfirmationAddress.text = getString(
                R.string.pcp_mailing_address_format,
                viewModel.getMailingAddressRequest()?.firstName?.capitalizeWords(),
                viewModel.getMailingAddressRequest()?.lastName?.capitalizeWords(),
                viewModel.getMailingAddressResponse()?.fullAddress
            )
            binding.tvSelectedPcpReasonTitle.text = getString(labelSelectionReason)
            // A missing reason becomes empty text. The Initial state then shows the reason error
            // unless changeReasonCodeState is a success.
            val reason = viewModel.getSelectedReason()?.title ?: ""
            binding.pcpReason.text = reason
            // The shared navigation buttons are relabelled so that continue acts as submit on this
            // screen.
            binding.navButtons.continueButton.text = getString(R.string.submit)
            binding.navButtons.continueButton.setOnClickListener {
                submitPcp(it)
            }
            binding.navButtons.cancelButton.setOnClickListener {
                navigateToViewDetails(it)
            }
            // Try-again on the error card resubmits the same request that the submit button sends.
            binding.pcpShowError.btnTryAgain.setOnClickListener {
                submitPcpFromCard(it)
            }
        }
    }

    private fun navigateToViewDetails(it: View?) {
        // With inclusive set to false, PCPViewDetailsFragment stays on the back stack and becomes
        // the visible screen.
        getNavController()?.popBackStack(R.id.PCPViewDetailsFragment, false)
    }

    private fun submitPcp(it: View?) {
        // The result arrives through updatePCPState, which observeViewState turns into Loading,
        // Error or navigation.
        viewModel.updatePCP()
    }

    private fun submitPcpFromCard(it: View?) {
        viewModel.updatePCP()
    }
}
