/*
 * Shows the clinical review summaries held by an activity-scoped PreAuthReferralSummaryViewModel,
 * either as a divided list or as an empty-state panel. onCreateView injects dependencies, inflates
 * the binding and then observes clinicalReviews. Each non-null emission switches between the two
 * views, and a non-empty list rebuilds the RecyclerView. A row's detail tap comes back through
 * navigateToDetail, which navigates to the clinical detail screen.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.rcr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPreAuthSummaryBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.AuthorizationType
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.preauth.PreAuthSummaryAdapter
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummary
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel

class ClinicalReviewSummaryFragment : DepFragment() {

    /**
     * Taken from the activity's ViewModelStore, so the same instance and its data are shared with
     * other fragments of that activity and outlive this view. It is created on first access inside
     * setUpObserver.
     */
    private val viewModel: PreAuthReferralSummaryViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PreAuthReferralSummaryViewModel::class.java)
    }

    /**
     * Assigned in onCreateView before the observer is registered, because the observer callbacks
     * read it.
     */
    private lateinit var binding: FragmentPreAuthSummaryBinding

    private fun navigateToDetail(detailUrl: String) {
        // The row's URL always travels with the pre-authorization type under the detail fragment's
        // keys.
        val args = bundleOf(
            PreAuthReferralDetailCommonFragment.IntentKeys.URL.value to detailUrl,
            PreAuthReferralDetailCommonFragment.IntentKeys.AUTHORIZATION.value to AuthorizationType.PREAUTHORIZATION.value
        )
        // Does nothing if getNavController returns null.
        getNavController()?.navigate(
            R.id.action__preAuthReferralSummaryTabFragment_to_clinicalDetailFragment,
            args
        )
    }

    private fun setUpObserver() {
        // Tied to the view lifecycle, so callbacks stop when the view is destroyed and a recreated
        // view registers again. A null emission is skipped and leaves the current views unchanged.
        viewModel.clinicalReviews.observe(viewLifecycleOwner) { dto ->
            dto?.apply {
                // Both branches set both visibilities. Three summaries followed by an empty list
                // hides the list and shows the panel, and a later non-empty list reverses that.
                if (summaries.isEmpty()) {
                    val referralsEmptyViewBinding = binding.preAuthSummaryEmptyView
                    referralsEmptyViewBinding.root.isVisible = true
                    binding.preAuthSummaryRecyclerView.isVisible = false
                    referralsEmptyViewBinding.emptyViewImage.setImageResource(R.drawable.ic_clipboard2)
                    referralsEmptyViewBinding.emptyViewHeaderMessage.text =
                            getString(R.string.you_have_no_clinical_reviews)
                    referralsEmptyViewBinding.emptyViewSubheaderMessage.isVisible = true
                    referralsEmptyViewBinding.emptyViewSubheaderMessage.text =
                            getString(R.string.empty_prior_auth_body)
                } else {
                    binding.preAuthSummaryEmptyView.root.isVisible = false
                    binding.preAuthSummaryRecyclerView.isVisible = true
                    setUpRecyclerView(summaries)
                }
            }
        }
    }

    /**
     * Runs on every non-empty emission, building a new layout manager and adapter over the latest
     * list instead of updating the old adapter.
     */
    private fun setUpRecyclerView(summaries: List<PreAuthReferralSummary>) {
        binding.preAuthSummaryRecyclerView.apply {
            layoutManager = LinearLayoutManager(depApplication.applicationContext)
            adapter = PreAuthSummaryAdapter(summaries, ::navigateToDetail)
            adapter?.notifyDataSetChanged()
            val drawable =
                DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
                    // If the drawable can't be resolved, the decoration keeps its default divider.
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.divider_background_grey_10dp
                    )?.let {
                        setDrawable(it)
                    }
                }
            // Without this guard, each emission would stack one more divider on the same
            // RecyclerView.
            if (itemDecorationCount == 0) addItemDecoration(drawable)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must precede setUpObserver, whose first access to the lazy viewModel reads
        // viewModelFactory.
        depApplicationComponent.inject(this)
        binding = FragmentPreAuthSummaryBinding.inflate(inflater, container, false)
        setUpObserver()
        return binding.root
    }

}
