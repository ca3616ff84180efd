/*
 * Reads the chosen provider from the navigation args and fills the view once in onViewCreated. The
 * activity-scoped PCPViewModel supplies the labels and receives the choice. Affiliations and
 * specialties go into three list adapters. The optional parts (NPI, LPN, specialties and the
 * not-accepting notice) hide when their data is missing. Choosing stores the provider in the
 * shared view model, then builds the confirm data from the same provider and navigates.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPcpViewDetailsBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters.PCPViewDetailsHospitalsAdapter
import com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters.PCPViewDetailsMedicalGroupAdapter
import com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters.PCPViewDetailsSpecialitiesAdapter
import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.addVirtualProviderBadge
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import javax.inject.Inject

/**
 * Details of the provider picked from the search results: name, address, phone, identifiers,
 * specialties and affiliations. "Choose this" goes on to confirm the change with that provider.
 */
class PCPViewDetailsFragment : DepFragment() {

    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory

    /**
     * Activity-scoped, so the selection made here is visible to the other fragments hosted by the
     * same activity.
     */
    private val viewModel by activityViewModels<PCPViewModel> { pcpViewModelFactory }
    private lateinit var binding: FragmentPcpViewDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injects before the view model delegate reads pcpViewModelFactory in onViewCreated.
        depApplicationComponent.inject(this)
        binding = FragmentPcpViewDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider shown comes only from the args, not from the view model.
        val provider = PCPViewDetailsFragmentArgs.fromBundle(requireArguments()).selectedProvider
        val labels = viewModel.labels
        with(binding) {
            tvPcpName.text = provider.providerNameAndDegree
            tvPcpSubtitle.text = provider.specialty
            tvMgName.text = provider.medicalGroupNameAndNumber
            tvPcpAddress.text = provider.fullAddress
            tvPcpPhone.text = provider.phone
            tvNewPatients.setText(
                if (provider.acceptingNewPatients) R.string.pcp_search_accepting_new_patients
                else R.string.pcp_search_not_accepting_new_patients
            )
            // Shows the notice exactly when the provider isn't accepting new patients, matching
            // the text set above.
            notAcceptingPcpDisplay.root.isVisible = !provider.acceptingNewPatients
            // Takes the first identifier whose type code is NPI in any letter case, so "npi" also
            // counts. With none, the row hides.
            val npi = provider.identifiers.find { it.typeCode.equals("NPI", ignoreCase = true) }?.value
            npiGroup.isVisible = npi != null
            tvPcpNpiValue.text = npi
            // Only the first LPN affiliation's name is shown. No affiliations, an empty list or a
            // null name all hide the row.
            val lpn = provider.affiliations?.lpnAffiliations?.firstOrNull()?.name
            lpnGroup.isVisible = lpn != null
            tvPcpLpnValue.text = lpn
            // Without badges, the badge group is left as inflated.
            provider.badges?.let { cgPcpBadges.addVirtualProviderBadge(it) }

            pcpHospitalsRecyclerView.layoutManager = LinearLayoutManager(context)
            pcpHospitalsRecyclerView.adapter = PCPViewDetailsHospitalsAdapter().apply {
                // A null affiliation list becomes an empty list, so each adapter always receives a
                // list.
                submitList(provider.affiliations?.hospitalAffiliations.orEmpty())
            }
            pcpMedicalGroupRecyclerView.layoutManager = LinearLayoutManager(context)
            pcpMedicalGroupRecyclerView.adapter = PCPViewDetailsMedicalGroupAdapter().apply {
                submitList(provider.affiliations?.groupAffiliations.orEmpty())
            }
            // An empty or missing specialty list hides the whole group, and the adapter still gets
            // the empty list.
            val specialties = provider.specialties.specialties.orEmpty()
            specialitiesGroup.isVisible = specialties.isNotEmpty()
            pcpSpecialitiesRecyclerView.layoutManager = LinearLayoutManager(context)
            pcpSpecialitiesRecyclerView.adapter = PCPViewDetailsSpecialitiesAdapter().apply { submitList(specialties) }

            // The button text comes from the view model's labels, not from a fixed resource.
            btnChooseThisPcp.setText(labels.chooseThisLabel)
            btnChooseThisPcp.setOnClickListener {
                // Stored before navigating, so the shared view model already holds the choice when
                // the confirm screen opens.
                viewModel.setSelectedPcpProvider(provider)
                // The confirm data is built from the same provider and passed as the navigation
                // argument.
                findNavController().navigate(
                    PCPViewDetailsFragmentDirections.actionToPCPConfirmNewPCPFragment(viewModel.buildConfirmPcpData(provider))
                )
            }
        }
    }
}
