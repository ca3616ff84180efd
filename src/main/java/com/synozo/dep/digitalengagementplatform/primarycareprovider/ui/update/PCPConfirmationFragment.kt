/*
 * Shows the final screen after a PCP or medical group update. onViewCreated sets the toolbar
 * title, hides the info action and makes the back arrow transparent. It also wires the close
 * button and sets the confirmation text. The close button stores a banner flag in the shared
 * activity-scoped view model, pops back to the member screen and restores the arrow's opacity.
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
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPcpConfirmationBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import javax.inject.Inject

/** Confirmation screen for an updated PCP or medical group. */
class PCPConfirmationFragment : DepFragment() {

    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory

    /**
     * The binding is nullable and is read through safe calls, so any access made without a view
     * does nothing.
     */
    private var binding: FragmentPcpConfirmationBinding? = null
    private val pcpViewModel: PCPViewModel by activityViewModels { pcpViewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        depApplicationComponent.inject(this)
        val viewBinding = FragmentPcpConfirmationBinding.inflate(inflater, container, false).also {
            binding = it
        }

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val labels = pcpViewModel.labels
        val toolbar = activity?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        toolbar?.setTitle(labels.newConfirmationLabelToolbar)
        toolbar?.menu?.findItem(R.id.pcp_info_button)?.isVisible = false
        // Alpha 0 only makes the arrow invisible; the navigation icon itself stays on the toolbar.
        toolbar?.navigationIcon?.alpha = 0

        binding?.apply {
            closeButton.setOnClickListener { onDoneClicked() }
            textView.text = getString(labels.pcpMgUpdatedConfirmationLabel)
        }
    }

    // region Event Handling
    private fun onDoneClicked() {
        navigateToMember()
    }
    // endregion

    // region Navigation
    private fun navigateToMember() {
        // The whole block is skipped when context is null, so no flag is set and no navigation
        // happens.
        context?.let {
            // The flag is set on the activity-scoped view model before popping, so the member
            // screen can read it when it reappears.
            pcpViewModel.setShouldDisplayConfirmationBanner(true)
            // With inclusive false, PCPMemberFragment stays on the back stack and everything above
            // it is removed.
            getNavController()?.popBackStack(R.id.PCPMemberFragment, false)

            // Re-enable the back arrow in the toolbar i.e remove the alpha
            activity?.findViewById<Toolbar>(R.id.toolbar)?.navigationIcon?.alpha = 255
        }
    }
    // endregion

}
