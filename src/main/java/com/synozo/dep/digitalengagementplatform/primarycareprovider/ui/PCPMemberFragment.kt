/*
 * Shows the selected member's current and future primary care providers and lets the user pick a
 * member or start choosing a new provider. Its PCPViewModel is scoped to the host activity, so the
 * selection, view state and confirmation banner flag are shared with that activity and its other
 * fragments. onCreateView injects the factory and inflates the binding, onViewCreated wires views
 * and then observers, and onResume requests fresh data each time. Data comes in through three
 * LiveData observers, and user clicks go through traced handlers into view model calls, the
 * activity's member dialog or navigation.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPcpMemberBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters.PCPViewCurrentFutureAdapter
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.MemberUIModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel.ViewState
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.showAlertDialog
import javax.inject.Inject
import tracing.Trace

class PCPMemberFragment : DepFragment() {

    /**
     * Set by depApplicationComponent.inject in onCreateView, and it must be set before viewModel
     * is first read, because the activityViewModels factory lambda reads it lazily.
     */
    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory

    /**
     * Because this is activity-scoped, the state survives navigating away from and back to this
     * fragment while the activity lives.
     */
    private val viewModel by activityViewModels<PCPViewModel> { pcpViewModelFactory }
    private lateinit var binding: FragmentPcpMemberBinding
    private lateinit var toolbar: Toolbar
    /**
     * Replaced with a new instance on every setupRecyclerView call, and only read right after such
     * a call.
     */
    private lateinit var pcpViewCurrentFutureAdapter: PCPViewCurrentFutureAdapter

    /**
     * Builds a fresh adapter from the current selectedMember value, which may be null, and
     * attaches it, so each refresh discards the previous adapter.
     */
    private fun setupRecyclerView() {
        pcpViewCurrentFutureAdapter = PCPViewCurrentFutureAdapter(viewModel.selectedMember.value)
        binding.recyclerViewPcpCurrentFuture.adapter = pcpViewCurrentFutureAdapter
    }

    // Click handlers below are wrapped in the view tracing enter/exit callbacks.
    private fun onDismissClick(view: View) {
        Trace.enter(view)
        // The finally block pairs every Trace.enter call with Trace.exit, even when the handler throws.
        try {
            this.dismissBanner(view)
        } finally {
            Trace.exit()
        }
    }

    /**
     * Opened from a tap on the member dropdown text; the end icon handler below leads to the same
     * activity dialog.
     */
    private fun onDetailsClick(view: View) {
        Trace.enter(view)
        try {
            this.openPcpActivity(view)
        } finally {
            Trace.exit()
        }
    }

    private fun onEndIconClick(view: View) {
        Trace.enter(view)
        try {
            this.openPcpActivityFromEndIcon(view)
        } finally {
            Trace.exit()
        }
    }

    /**
     * The retry button on the error view repeats the same requestLinks call that onResume makes.
     */
    private fun onRetryClick(view: View) {
        Trace.enter(view)
        try {
            this.onRefreshClick(view)
        } finally {
            Trace.exit()
        }
    }

    /**
     * Both arguments are string resource ids taken from the view model's labels.
     */
    private fun setEmptyState(
        titleRes: Int,
        bodyRes: Int
    ) {
        with(binding.emptyPcpListView) {
            titleText.setText(titleRes)
            subtitleText.setText(bodyRes)
        }
    }

    /**
     * Observers bound to viewLifecycleOwner are removed when the view is destroyed, and LiveData
     * first delivers values once that owner is started, after setupViews has filled the binding.
     */
    private fun observeViewModel() {
        with(viewModel) {
            selectedMember.observe(viewLifecycleOwner, ::showMember)
            viewState.observe(viewLifecycleOwner, ::renderState)
            shouldDisplayConfirmationBanner.observe(viewLifecycleOwner, ::setBannerVisibility)
        }
    }

    private fun setupViews() {

        val labels = viewModel.labels
        // The activity may be detached or the menu item absent, so each lookup is null-safe and a
        // missing toolbar simply skips this block.
        val activityToolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        activityToolbar?.let {
            it.setTitle(labels.newConfirmationLabelToolbar)
            val infoButton = it.menu?.findItem(R.id.pcp_info_button)
            infoButton?.isVisible = true
        }

        // The layout manager is set once here, while the adapter is attached later whenever
        // providers are shown.
        binding.recyclerViewPcpCurrentFuture.layoutManager = LinearLayoutManager(activity)
        binding.messagePcpConfirmedView.dismissButton.setOnClickListener(::onDismissClick)

        with(binding) {
            messagePcpConfirmedView.messageBody.text = getString(labels.pcpMgConfirmationSuccessMessage)
            btnSelectNewPcp.text = getString(labels.labelButton)
            toolbar.title = getString(labels.labelToolbar)
            pcpTitle.text = getString(labels.labelFor)

            setEmptyState(
                titleRes = labels.labelEmptyTitle,
                bodyRes = labels.labelEmptyBody
            )

            membersDropdownList.setOnClickListener(::onDetailsClick)
            membersDropdownLayout.setEndIconOnClickListener(::onEndIconClick)
            pcpShowError.btnTryAgain.setOnClickListener(::onRetryClick)
        }

    }

    /**
     * Writing false to the view model hides the banner through the setBannerVisibility observer
     * rather than by touching the view directly.
     */
    private fun dismissBanner(view: View) {
        viewModel.setShouldDisplayConfirmationBanner(false)
    }

    private fun openPcpActivity(view: View) {
        (requireActivity() as PCPActivity).showMemberSelectionDialog()
    }

    private fun openPcpActivityFromEndIcon(view: View) {
        (requireActivity() as PCPActivity).showMemberSelectionDialog()
    }

    private fun onRefreshClick(view: View) {
        viewModel.requestLinks()
    }

    private fun onMemberCardClick(member: MemberUIModel, view: View) {
        Trace.enter(view)
        try {
            handleMemberClick(member, view)
        } finally {
            Trace.exit()
        }
    }

    /**
     * The banner is cleared first in all cases. Then, for a medical group user whose member has
     * hasOnlyMG false, a confirm dialog is shown; with hasOnlyMG true it goes straight to MG
     * eligibility; for any other user it goes to PCP search.
     */
    private fun handleMemberClick(member: MemberUIModel, view: View) {
        viewModel.setShouldDisplayConfirmationBanner(false)
        if (viewModel.isMedicalGroupUser()) {
            if (!member.hasOnlyMG) {
                activity?.showAlertDialog(
                    title = getString(R.string.label_dialog_medical_group_in_app_title),
                    message = getString(R.string.label_dialog_medical_group_in_app_body),
                    positiveText = getString(R.string.ok),
                    negativeText = getString(R.string.cancel),
                    positiveListener = ::onMedicalGroupConfirm,
                    negativeListener = ::onMedicalGroupCancel,
                )
            } else {
                // getNavController may return null, in which case no navigation happens.
                getNavController()?.navigate(
                    PCPMemberFragmentDirections.actionPCPMemberFragmentToMGEligibilityFragment(
                        viewModel.getSelectedMemberName()
                    )
                )

            }
        } else {
            getNavController()?.navigate(PCPMemberFragmentDirections.actionPCPMemberFragmentToPCPSearchFragment())

        }

    }

    /**
     * Confirming leads to the same MG eligibility destination, with the same selected member name,
     * as the direct hasOnlyMG branch.
     */
    private fun onMedicalGroupConfirm(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        getNavController()?.navigate(PCPMemberFragmentDirections.actionPCPMemberFragmentToMGEligibilityFragment(viewModel.getSelectedMemberName()))

    }

    private fun onMedicalGroupCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * A null member is ignored. Otherwise both the list and the empty view are hidden and exactly
     * one is shown: a member with two providers gets the list filled with those two, and a member
     * with none gets the empty view.
     */
    private fun showMember(member: MemberUIModel?) {
        member?.let { selected ->
            binding.recyclerViewPcpCurrentFuture.visibility = View.GONE
            binding.emptyPcpListView.root.visibility = View.GONE
            val targetView = if (selected.currentAndFutureProviders.isNotEmpty()) {
                setupRecyclerView()
                pcpViewCurrentFutureAdapter.submitList(selected.currentAndFutureProviders)
                binding.recyclerViewPcpCurrentFuture
            } else {
                binding.emptyPcpListView.root
            }

            targetView.visibility = View.VISIBLE
            binding.membersDropdownList.setText(getString(
                R.string.label_member_name_and_birthday,
                selected.fullName(),
                selected.formatDateOfBirth()
            ))
            // The listener is rebound on each selection so the button always acts on the latest
            // member captured here.
            binding.btnSelectNewPcp.setOnClickListener { view ->
                onMemberCardClick(selected, view)
            }

        }
    }

    /**
     * All seven views are hidden first, so each state shows only its own views; Initial and any
     * unmatched state leave everything hidden.
     */
    private fun renderState(state: ViewState) {
        val labels = viewModel.labels
        with(binding) {
            pcpTitle.visibility = View.GONE
            membersDropdownLayout.visibility = View.GONE
            emptyPcpListView.root.visibility = View.GONE
            btnSelectNewPcp.visibility = View.GONE
            spinnerLayout.root.visibility = View.GONE
            recyclerViewPcpCurrentFuture.visibility = View.GONE
            pcpShowError.root.visibility = View.GONE

            when (state) {
                ViewState.Initial -> {}
                is ViewState.Loading -> spinnerLayout.root.visibility = View.VISIBLE
                is ViewState.Error -> {
                    pcpShowError.root.visibility = View.VISIBLE
                    // The non-null assertion throws if the error layout has no view with that id.
                    val titleTv =
                        pcpShowError.root.findViewById<TextView>(R.id.tv_pcp_error_title)!!
                    titleTv.setText(labels.labelError)

                }

                is ViewState.Success -> {
                    // A Success without data returns here, which leaves every view hidden by the
                    // reset above.
                    val data = state.data ?: return
                    pcpTitle.visibility = View.VISIBLE
                    btnSelectNewPcp.visibility = View.VISIBLE
                    membersDropdownLayout.visibility = View.VISIBLE
                    // The providers shown here come from state.data, while the adapter is built
                    // from selectedMember's value inside setupRecyclerView.
                    val targetView = if (data.currentAndFutureProviders.isNotEmpty()) {
                        setupRecyclerView()
                        pcpViewCurrentFutureAdapter.submitList(data.currentAndFutureProviders)
                        recyclerViewPcpCurrentFuture
                    } else {
                        emptyPcpListView.root
                    }

                    targetView.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    private fun setBannerVisibility(displayBanner: Boolean) {
        with(binding) {
            // isVisible maps false to GONE, so the hidden banner takes no layout space.
            messagePcpConfirmedView.root.isVisible = displayBanner
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection has to happen before any viewModel access, and onViewCreated, where the first
        // access happens, runs after this method.
        depApplicationComponent.inject(this)
        binding = FragmentPcpMemberBinding.inflate(inflater, container, false)
        // requireViewById throws if the activity has no view with this id.
        toolbar = requireActivity().requireViewById(R.id.toolbar)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including on return from navigation, and results arrive through
        // the viewState observer.
        viewModel.requestLinks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are configured before observers are registered so that rendered states find
        // labels, listeners and the layout manager already set.
        setupViews()
        observeViewModel()
    }
}
