/*
 * Shows referral summaries from the same activity-scoped PreAuthReferralSummaryViewModel, either
 * as a divided list or as an empty-state panel, in the same way as the clinical review screen.
 * onCreateView injects, inflates and binds the layout, then observes referrals. Non-null emissions
 * toggle the panel and the list, and a non-empty list gets a fresh ReferralSummaryAdapter. A row's
 * detail tap calls navigateToDetail, which opens the referral detail screen with the URL and the
 * referral type.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.referral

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
import com.synozo.dep.digitalengagementplatform.databinding.FragmentReferralSummaryBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.AuthorizationType
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummary
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel

class ReferralSummaryFragment : DepFragment() {

    /**
     * Shared with the activity's other fragments because it comes from requireActivity()'s store.
     * It is created lazily on first use in setUpObserver.
     */
    private val viewModel: PreAuthReferralSummaryViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PreAuthReferralSummaryViewModel::class.java)
    }

    /**
     * Must be set before setUpObserver runs, because its callbacks read it.
     */
    private lateinit var binding: FragmentReferralSummaryBinding

    private fun navigateToDetail(detailUrl: String) {
        // Sends the referral type, not the pre-authorization type, together with the row's URL.
        val args = bundleOf(
            PreAuthReferralDetailCommonFragment.IntentKeys.URL.value to detailUrl,
            PreAuthReferralDetailCommonFragment.IntentKeys.AUTHORIZATION.value to AuthorizationType.REFERRAL.value
        )
        // A null nav controller means the tap is ignored.
        getNavController()?.navigate(
            R.id.action__preAuthReferralSummaryTabFragment_to_referralDetailFragment,
            args
        )
    }

    private fun setUpObserver() {
        // Scoped to the view lifecycle, so a recreated view re-registers and a destroyed one stops
        // receiving updates. A null value is ignored.
        viewModel.referrals.observe(viewLifecycleOwner) { dto ->
            dto?.apply {
                // Every branch sets both visibilities, so moving between an empty and a non-empty
                // list never leaves both views shown.
                if (summaries.isEmpty()) {
                    binding.referralSummaryEmptyView.root.isVisible = true
                    binding.referralSummaryRecyclerView.isVisible = false
                    binding.referralSummaryEmptyView.emptyViewImage.setImageResource(R.drawable.ic_clipboard2)
                    binding.referralSummaryEmptyView.emptyViewHeaderMessage.text =
                        getString(R.string.empty_referrals_header)
                    binding.referralSummaryEmptyView.emptyViewSubheaderMessage.isVisible = true
                    binding.referralSummaryEmptyView.emptyViewSubheaderMessage.text =
                            getString(R.string.empty_referrals_body)
                } else {
                    binding.referralSummaryEmptyView.root.isVisible = false
                    binding.referralSummaryRecyclerView.isVisible = true
                    setUpRecyclerView(summaries)
                }
            }
        }
    }

    /**
     * Called on each non-empty emission, so every update replaces the layout manager and adapter
     * with new ones over the new list.
     */
    private fun setUpRecyclerView(referrals: List<PreAuthReferralSummary>) {
        binding.referralSummaryRecyclerView.apply {
            layoutManager = LinearLayoutManager(depApplication.applicationContext)
            adapter = ReferralSummaryAdapter(referrals, ::navigateToDetail)
            adapter?.notifyDataSetChanged()
            val drawable =
                DividerItemDecoration(this@ReferralSummaryFragment.context, RecyclerView.VERTICAL).apply {
                    // When this returns null the decoration keeps its default divider.
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.divider_background_grey_10dp
                    )
                        ?.let {
                            setDrawable(it)
                }
            }
            // Adds the divider only the first time, since this method runs on every emission and
            // would otherwise stack decorations.
            if (itemDecorationCount == 0) {
                addItemDecoration(drawable)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        depApplicationComponent.inject(this)
        // Inflates the layout resource first and then binds the generated class to that view; the
        // returned view is the binding's root.
        val view = inflater.inflate(R.layout.fragment_referral_summary, container, false)
        binding = FragmentReferralSummaryBinding.bind(view)
        setUpObserver()
        return view
    }
}
