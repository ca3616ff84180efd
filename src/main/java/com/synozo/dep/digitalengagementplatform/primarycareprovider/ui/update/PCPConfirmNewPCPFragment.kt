/*
 * Shows a confirmation screen for a newly chosen primary care provider, using the provider, member
 * full name and start date passed in as navigation arguments. bindProvider records that provider
 * as selected in the shared view model, retitles the activity toolbar and hides its info item. It
 * then fills the views, choosing subtitle and medical group text by whether a search filter is
 * active and whether the user is a medical group user. Phone and address taps open the dialer or a
 * map, continue moves to the address confirmation step, and cancel pops back to the details
 * screen.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPcpConfirmNewPcpBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPProvider
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber
import com.synozo.dep.digitalengagementplatform.utils.capitalizeWords
import javax.inject.Inject

class PCPConfirmNewPCPFragment : DepFragment() {

    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory

    /**
     * Nullable because it is cleared in onDestroyView, so every view access goes through binding?.
     */
    private var binding: FragmentPcpConfirmNewPcpBinding? = null

    private val pcpViewModel: PCPViewModel by activityViewModels { pcpViewModelFactory }
    private val navArgs: PCPConfirmNewPCPFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection comes first because the lazy pcpViewModel delegate reads pcpViewModelFactory.
        depApplicationComponent.inject(this)
        binding = FragmentPcpConfirmNewPcpBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindProvider()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Returns to the provider details screen
    private fun navigateToDetails(fragment: PCPConfirmNewPCPFragment, view: View) {
        // With inclusive false, the details screen stays on the stack and becomes current; if it
        // is not on the stack, nothing is popped.
        fragment.getNavController()?.popBackStack(R.id.PCPViewDetailsFragment, false)
    }

    private fun dialPhone(pcpProvider: PCPProvider, view: View) {
        // Does nothing when the provider has no phone or the view has no context.
        pcpProvider.phone?.let { phone -> view.context?.let { context -> context.callPhoneNumber(phone) } }
    }

    private fun openMap(pcpProvider: PCPProvider, view: View) {
        // A geo URI at 0,0 with a q parameter asks a map app to search for the encoded full
        // address.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("geo:0,0?q=" + Uri.encode(pcpProvider.fullAddress))
        )
        // When no installed app handles the intent, the exception is caught and the tap does
        // nothing.
        try {
            view.context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun navigateToSelection(fragment: PCPConfirmNewPCPFragment, view: View) {
        fragment.getNavController()?.navigate(PCPConfirmNewPCPFragmentDirections.actionToPcpMgAddressConfirmationStep())
    }

    private fun bindProvider() {
        // Runs before the labels are read, so the selected provider is set for the rest of this
        // binding.
        pcpViewModel.setSelectedPcpProvider(navArgs.confirmPcpData.pcpProvider)
        val labels = pcpViewModel.labels
        activity?.run {
            findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.run {
                setTitle(labels.newConfirmationLabelToolbar)
                menu?.findItem(R.id.pcp_info_button)?.isVisible = false
            }
        }

        binding?.run {
            val provider = navArgs.confirmPcpData.pcpProvider
            tvConfirmTitle.setText(getString(labels.newConfirmationTitle))
            tvPcpDescription.setText(getString(labels.newConfirmationDescriptionLabel))

            tvPcpSelectionName.setText(
                getString(
                    labels.newConfirmationSelectionFor,
                    navArgs.confirmPcpData.fullName.capitalizeWords()
                )
            )

            tvPcpName.text = provider.providerNameAndDegree

            // A null distance gives an empty string, and a present one is wrapped in the miles
            // format string.
            val distanceWithMiles = provider.distanceFormatted?.let {
                root.context.getString(R.string.pcp_search_results_miles, it)
            } ?: ""
            if (pcpViewModel.hasSearchFilter()) {
                // The dot separator is only added when both parts exist: with an empty specialty,
                // just the distance text shows.
                val separator = if (provider.specialty.isEmpty() || distanceWithMiles.isBlank()) {
                    ""
                } else {
                    " · "
                }
                tvPcpSubtitle.text = "${provider.specialty}${separator}$distanceWithMiles"
            } else {
                tvPcpSubtitle.text = distanceWithMiles
            }

            tvMgName.text = if (provider.medicalGroupName.isEmpty()) {
                // With no group name: without a filter, the text is the provider name and degree,
                // then a space and the group number; with a filter, it is the placeholder string
                // formatted with the group name and number.
                if (!pcpViewModel.hasSearchFilter()) "${provider.providerNameAndDegree} ${provider.medicalGroupNumber}" else {
                    getString(
                        R.string.medical_group_number_placeholder,
                        provider.medicalGroupNameAndNumber
                    )
                }
            } else {
                provider.medicalGroupNameAndNumber
            }

            tvPcpName.visibility = if (pcpViewModel.hasSearchFilter()) View.VISIBLE else View.GONE
            tvMgName.visibility = if (pcpViewModel.isMedicalGroupUser()) View.VISIBLE else View.GONE

            // Matches the type code case-insensitively and takes the first match.
            val providerNpi =
                provider.identifiers.find { it.typeCode.equals("NPI", ignoreCase = true) }
            // The group is only made visible here, never hidden, so its hidden state must come
            // from the layout.
            if (providerNpi != null && !providerNpi.value.isNullOrEmpty()) {
                npiGroup.visibility = View.VISIBLE
                tvPcpNpiValue.text = providerNpi.value
            }

            // Whether an address exists is judged by addressLine1 alone, but the full address is
            // what is shown. A disabled view does not run its click listener, so the map cannot
            // open.
            provider.addressLine1?.let {
                tvPcpAddress.text = provider.fullAddress
                tvPcpAddress.isEnabled = true
            } ?: run {
                tvPcpAddress.isEnabled = false
            }

            // A blank formatted number disables the phone view, so tapping it never starts
            // dialing.
            PhoneUtils.formatPhoneNumber(provider.phone).takeIf { it.isNotBlank() }?.let {
                tvPcpPhone.text = it
                tvPcpPhone.isEnabled = true
            } ?: run {
                tvPcpPhone.isEnabled = false
            }
            tvPcpStartDate.text = navArgs.confirmPcpData.startDate

            tvPcpPhone.setOnClickListener { dialPhone(provider, it) }
            tvPcpAddress.setOnClickListener { openMap(provider, it) }
            // this@PCPConfirmNewPCPFragment is needed because inside binding?.run the receiver is
            // the binding.
            pcpNavButtons.continueButton.setOnClickListener { navigateToSelection(this@PCPConfirmNewPCPFragment, it) }
            pcpNavButtons.cancelButton.setOnClickListener {
                navigateToDetails(
                    this@PCPConfirmNewPCPFragment,
                    it
                )
            }
        }
    }
}
