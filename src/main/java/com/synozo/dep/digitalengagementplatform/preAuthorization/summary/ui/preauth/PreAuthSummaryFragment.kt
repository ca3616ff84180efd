/*
 * Shows the pre-authorization summaries held by an activity-scoped view model, or an empty-state
 * panel when there are none. onCreateView injects dependencies, binds the layout, then starts
 * observing preAuths. Each non-null emission either fills the empty view or builds a new
 * PreAuthSummaryAdapter over the summaries. A row's click callback hands its detail URL to
 * navigateToDetail, which opens the detail screen with the URL and the pre-authorization type in
 * the arguments bundle.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.preauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPreAuthSummaryBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.AuthorizationType
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment.IntentKeys.AUTHORIZATION
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment.IntentKeys.URL
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummary
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel

/**
 * Fragment that displays the pre-authorization summary data.
 */
class PreAuthSummaryFragment : DepFragment() {

    /**
     * Scoped to the activity, so any fragment that asks the same activity for this class gets the
     * same instance and the same preAuths data. It is created on first access, which happens in
     * setUpObserver.
     */
    private val viewModel: PreAuthReferralSummaryViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(PreAuthReferralSummaryViewModel::class.java)
    }

    /**
     * Assigned in onCreateView before setUpObserver runs, so the observer always finds it set.
     */
    private lateinit var binding: FragmentPreAuthSummaryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before setUpObserver, because that call is the first access to viewModel and so
        // the first use of viewModelFactory in the lazy initializer.
        depApplicationComponent.inject(this)
        val view = inflater.inflate(R.layout.fragment_pre_auth_summary, container, false)
        binding = FragmentPreAuthSummaryBinding.bind(view)
        setUpObserver()
        return view
    }

    /**
     * Both keys come from the detail fragment's IntentKeys, so the receiving screen reads the same
     * names. If getNavController returns null, the click does nothing.
     */
    private fun navigateToDetail(detailURL: String) {
        val bundle = bundleOf(
            URL.value to detailURL,
            AUTHORIZATION.value to AuthorizationType.PREAUTHORIZATION.value
        )
        getNavController()?.navigate(
            R.id.action__preAuthReferralSummaryTabFragment_to_preAuthDetailFragment,
            bundle
        )
    }

    private fun setUpObserver() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. A null
        // value is skipped and leaves the screen as it was.
        viewModel.preAuths.observe(viewLifecycleOwner) { preAuthReferralSummaryDto ->
            preAuthReferralSummaryDto?.let {
                // Each branch sets the visibility of both the empty view and the list, so
                // switching between empty and non-empty data on later emissions shows exactly one
                // of them.
                if (preAuthReferralSummaryDto.summaries.isEmpty()) {
                    binding.preAuthSummaryEmptyView.root.visibility = View.VISIBLE
                    binding.preAuthSummaryRecyclerView.visibility = View.GONE
                    binding.preAuthSummaryEmptyView.emptyViewImage.setImageResource(R.drawable.ic_clipboard2)
                    binding.preAuthSummaryEmptyView.emptyViewHeaderMessage.text =
                        getString(R.string.empty_prior_auth_header)
                    binding.preAuthSummaryEmptyView.emptyViewSubheaderMessage.visibility = View.VISIBLE
                    binding.preAuthSummaryEmptyView.emptyViewSubheaderMessage.text =
                        getString(R.string.empty_prior_auth_body)
                } else {
                    binding.preAuthSummaryEmptyView.root.visibility = View.GONE
                    binding.preAuthSummaryRecyclerView.visibility = View.VISIBLE
                    showSummaries(preAuthReferralSummaryDto.summaries)
                }
            }
        }
    }

    /**
     * Builds a fresh adapter on every emission instead of updating the old one, because the
     * adapter keeps the list it was constructed with.
     */
    private fun showSummaries(preAuthReferralSummaryList: List<PreAuthReferralSummary>) {
        binding.preAuthSummaryRecyclerView.layoutManager =
            LinearLayoutManager(depApplication.applicationContext)
        binding.preAuthSummaryRecyclerView.adapter =
            PreAuthSummaryAdapter(preAuthReferralSummaryList) { preAuthId ->
                run {
                    navigateToDetail(preAuthId)
                }
            }
        binding.preAuthSummaryRecyclerView.adapter?.notifyDataSetChanged()
        // The count check stops each repeated emission from adding one more divider. If the
        // drawable cannot be loaded, the decoration keeps its default divider.
        if (binding.preAuthSummaryRecyclerView.itemDecorationCount == 0) binding.preAuthSummaryRecyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_background_grey_10dp)
                    ?.let { drawable ->
                        setDrawable(drawable)
                    }
            }
        )
    }
}
