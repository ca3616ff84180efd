/*
 * Shows the referral summaries as a list, or an empty-state message when there are none.
 * onCreateView injects dependencies, inflates and binds the layout, registers an observer on the
 * view model, and then asks it to load from the referrals link. Only successful results change the
 * screen: a non-empty list rebuilds the RecyclerView adapter, and an empty list hides the list and
 * fills the empty view. Tapping a row's details passes its URL back into navigateToDetail, which
 * opens the referral detail screen.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.R
import com.synozo.dep.digitalengagementplatform.databinding.FragmentReferralSummaryBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.AuthorizationType
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.ReferralSummary

class ReferralSummaryFragment : DepFragment() {

    /**
     * Scoped to the activity, so fragments in the same activity share this instance and it
     * outlives this fragment's view. It is lazy so that viewModelFactory is first read after
     * injection has run.
     */
    private val viewModel: PreAuthReferralSummaryViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(PreAuthReferralSummaryViewModel::class.java)
    }

    private lateinit var binding: FragmentReferralSummaryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must run before getData, because both the lazy viewModel and linksResourceProvider
        // depend on injected fields.
        applicationComponent.inject(this)
        val view = inflater.inflate(
            R.layout.fragment_referral_summary,
            container,
            false
        )
        binding = FragmentReferralSummaryBinding.bind(view)
        getData()
        return view
    }

    private fun getData() {
        setUpObserver()
        // If the link or its href is null, no load starts, and the observer only shows whatever
        // value the shared view model already holds.
        linksResourceProvider
            .links
            .preAuthReferralsLink
            ?.href?.let {
                viewModel.loadData(it)
            }
    }

    private fun setUpObserver() {
        viewModel.referralData.observe(viewLifecycleOwner){ result ->
            result.onSuccess {
                // Both views get explicit visibility in each branch so that switching between a
                // filled list and an empty list on later emissions leaves only one of them shown.
                if (it.isNotEmpty()) {
                    binding.referralSummaryEmptyView.root.isVisible = false
                    binding.referralSummaryRecyclerView.isVisible = true
                    setUpRecyclerView(it)
                } else {
                    binding.referralSummaryEmptyView.root.isVisible = true
                    binding.referralSummaryRecyclerView.isVisible = false
                    binding.referralSummaryEmptyView.emptyViewImage.setImageResource(R.drawable.ic_clipboard2)
                    binding.referralSummaryEmptyView.emptyViewHeaderMessage.text = getString(R.string.empty_referrals_header)
                    binding.referralSummaryEmptyView.emptyViewSubheaderMessage.isVisible = true
                    binding.referralSummaryEmptyView.emptyViewSubheaderMessage.text = getString(R.string.empty_referrals_body)
                }
            }
        }
    }

    private fun setUpRecyclerView(referralList: List<ReferralSummary>) {
        binding.referralSummaryRecyclerView.layoutManager =
            LinearLayoutManager(application.applicationContext)
        // Each successful emission builds a new adapter from the list it delivers, rather than
        // updating the existing adapter.
        binding.referralSummaryRecyclerView.adapter = ReferralSummaryAdapter(referralList, ::navigateToDetail)
        binding.referralSummaryRecyclerView.adapter?.notifyDataSetChanged()
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_background_grey_10dp)
            ?.let { drawable -> decoration.setDrawable(drawable) }
        // A new decoration is created on every call, so this check adds a divider only the first
        // time. Without it, each later result would stack another divider.
        if (binding.referralSummaryRecyclerView.itemDecorationCount == 0) {
            binding.referralSummaryRecyclerView.addItemDecoration(decoration)
        }
    }

    /**
     * Receives the detail URL from a row click. The bundle marks the detail screen as a referral.
     * If navController is null, nothing happens.
     */
    private fun navigateToDetail(url: String) {
        val bundle = Bundle().apply {
            putString(
                PreAuthReferralDetailCommonFragment.IntentKeys.URL.value,
                url
            )
                putString(PreAuthReferralDetailCommonFragment.IntentKeys.AUTHORIZATION.value, AuthorizationType.REFERRAL.value)
            }
        navController?.navigate(R.id.action__preAuthReferralSummaryTabFragment_to_referralDetailFragment, bundle)
    }
}
