/*
 * Shows the member's name and mailing address for confirmation and lets them continue or cancel.
 * The fragment shares PCPViewModel with its activity, so the mailing address request and labels
 * come from earlier steps of the same flow. After the view is built, labels and buttons are wired
 * first. The observer is registered next, and only then is the address load started. The address
 * state then drives which of the spinner, address and error label is shown, and when Continue is
 * enabled.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPcpMgAddressConfirmationStepBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.capitalizeWords
import com.synozo.dep.digitalengagementplatform.utils.fromHtml
import javax.inject.Inject

/**
 * The screen which provides the mailing address as confirmation for a PCP
 */
class PcpMgAddressConfirmationStep : DepFragment() {

    /**
     * Set in onCreateView and read by every later setup step, so no view code may run before
     * onCreateView.
     */
    private lateinit var binding: FragmentPcpMgAddressConfirmationStepBinding

    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory
    /**
     * The delegate is lazy and reads pcpViewModelFactory on first access, so injection must happen
     * before anything touches pcpViewModel.
     */
    private val pcpViewModel by activityViewModels<PCPViewModel> {
        pcpViewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before onViewCreated, which is where pcpViewModel is first read, so the factory is
        // ready by then.
        depApplicationComponent.inject(this)
        binding =
            FragmentPcpMgAddressConfirmationStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        // Runs after the observer is attached, so this screen observes the Loading and result
        // states that the load produces.
        pcpViewModel.loadMailingAddress()
    }

    private fun setupObservers() {
        // Every view is first reset to hidden and Continue to disabled, and each branch then turns
        // on only its own view. For example, Loading leaves only the spinner visible and Continue
        // off.
        pcpViewModel.mailingAddressState.observe(viewLifecycleOwner) { state ->
            binding.navButtons.continueButton.isEnabled = false
            binding.labelAddressConfirmationAddressError.isVisible = false
            binding.labelAddressConfirmationAddress.isVisible = false
            binding.spinnerLayout.root.isVisible = false

            when (state) {
                PCPViewModel.ViewState.Loading -> {
                    binding.spinnerLayout.root.isVisible = true
                }
                else -> {
                    // Any state other than Loading or MailingAddressSuccess shows the error label.
                    // Continue is still enabled in that case, so the member can move on without a
                    // confirmed address.
                    if (state is PCPViewModel.ViewState.MailingAddressSuccess) {
                        binding.labelAddressConfirmationAddress.isVisible = true
                        binding.labelAddressConfirmationAddress.setText(
                            getString(
                                R.string.pcp_mailing_address_format,
                                pcpViewModel.getMailingAddressRequest()?.firstName?.capitalizeWords(),
                                pcpViewModel.getMailingAddressRequest()?.lastName?.capitalizeWords(),
                                state.data?.fullAddress
                            )
                        )
                    } else {
                        binding.labelAddressConfirmationAddressError.isVisible = true
                    }
                    binding.navButtons.continueButton.isEnabled = true
                }
            }
        }
    }

    private fun setupViews() {
        val labels = pcpViewModel.labels

        // The toolbar belongs to the activity, so the title change and the hidden info item remain
        // after this fragment is gone unless another screen resets them.
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.apply {
            setTitle(labels.newConfirmationLabelToolbar)
            menu?.findItem(R.id.pcp_info_button)?.isVisible = false
        }

        binding.labelAddressConfirmationBody.text = getString(labels.confirmationAddressBody).fromHtml()
        binding.labelAddressConfirmationSubtitle.text = getString(labels.confirmationAddressSubtitle).fromHtml()

        binding.navButtons.continueButton.setOnClickListener {
            val action = PcpMgAddressConfirmationStepDirections.actionToPCPConfirmSelectReasonFragment()
            getNavController()?.navigate(action)
        }

        binding.navButtons.cancelButton.setOnClickListener {
            // Pops back to the details screen but keeps it on the stack (inclusive is false),
            // discarding this step and any steps between.
            getNavController()?.popBackStack(R.id.PCPViewDetailsFragment, false)
        }
    }
}
