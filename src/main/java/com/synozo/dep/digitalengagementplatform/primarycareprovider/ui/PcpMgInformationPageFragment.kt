/*
 * Shows an information page whose title, description and terms texts come from string resource ids
 * held in the activity-scoped PCPViewModel, plus one fixed term string. onCreateView injects
 * dependencies before it inflates the binding. onViewCreated finds the activity toolbar, hides its
 * info menu item and then fills the labels. onDestroy shows that item again using the same stored
 * toolbar.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPcpMgInformationPageBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import javax.inject.Inject

class PcpMgInformationPageFragment : DepFragment() {
    private lateinit var toolbar: Toolbar
    /**
     * The factory is read lazily on first access, so pcpViewModelFactory must already be injected
     * before bindLabels or any other use. The view model is shared with the other fragments of the
     * same activity.
     */
    private val pcpViewModel: PCPViewModel by activityViewModels { pcpViewModelFactory }
    private lateinit var binding: FragmentPcpMgInformationPageBinding

    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory

    private fun bindLabels() {
        with(pcpViewModel.labels) {
            binding.mgTitle.setText(getString(labelInfoTitle))
            binding.descriptionMg.setText(getString(labelInfoDesc))
            binding.descriptionTerm.setText(getString(labelInfoTerms))
            // The other three texts come from view model labels, but this one is always the same
            // resource.
            binding.mgTerm.setText(getString(R.string.pcp_info_term))
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before anything touches pcpViewModel, because its lazy delegate reads the
        // injected factory.
        depApplicationComponent.inject(this)
        binding = FragmentPcpMgInformationPageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the activity layout has no view with this id.
        toolbar = requireActivity().requireViewById(R.id.toolbar)
        val infoButton = toolbar.menu?.findItem(R.id.pcp_info_button)
        infoButton?.isVisible = false
        bindLabels()
    }

    /**
     * Relies on toolbar having been assigned in onViewCreated, since the lateinit field is read
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Restore the info button that is hidden while this page is shown
        val infoButton = toolbar.menu?.findItem(R.id.pcp_info_button)
        infoButton?.isVisible = true
    }
}
