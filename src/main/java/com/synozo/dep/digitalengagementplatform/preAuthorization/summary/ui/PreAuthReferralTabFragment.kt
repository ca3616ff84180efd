/*
 * Shows the prior-authorization and referral summaries as tabs, driven by an activity-scoped
 * summary view model. onCreateView injects dependencies, binds the layout, then subscribes to the
 * view state. Each emission hides every section first. It then shows either the spinner, a
 * configured error view, or a tab layout linked to a pager whose pages are chosen by summary type.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPreAuthReferralBinding
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.preauth.PreAuthSummaryFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.rcr.ClinicalReviewSummaryFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.referral.ReferralSummaryFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralTypes

import javax.inject.Inject

class PreAuthReferralTabFragment : DepFragment() {
    private lateinit var binding: FragmentPreAuthReferralBinding
    /**
     * Taken from the activity's store, so fragments of the same activity share one instance. It is
     * lazy, so viewModelFactory is read only on first use in setUpObserver.
     */
    private val viewModel: PreAuthReferralSummaryViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PreAuthReferralSummaryViewModel::class.java)
    }
    @Inject lateinit var launchDarklyManager: LaunchDarklyManager

    private fun setUpObserver() {
        // Using viewLifecycleOwner ties the subscription to this view. A recreated view subscribes
        // afresh without the old observer staying active.
        viewModel.preAuthReferralSummaries.observe(viewLifecycleOwner, Observer {
            // Everything is hidden first so that, whatever the previous state was, only the
            // current state's views stay visible.
            binding.preAuthTabLayout.visibility = View.GONE
            binding.preAuthViewPager.visibility = View.GONE
            binding.preAuthReferralErrorView.root.visibility = View.GONE
            binding.preAuthSpinner.root.visibility = View.GONE

            when(it) {
                PreAuthReferralSummaryViewModel.PreAuthViewState.Loading -> binding.preAuthSpinner.root.visibility = View.VISIBLE
                PreAuthReferralSummaryViewModel.PreAuthViewState.Error -> {
                    val errorView = binding.preAuthReferralErrorView
                    errorView.root.visibility = View.VISIBLE
                    // This error view offers no retry action.
                    errorView.errorRetryButton.visibility = View.GONE
                    errorView.errorImageView.setImageResource(R.drawable.ic_clipboard2)
                    errorView.errorViewHeaderMessage.text = getString(R.string.error_prior_auths_referrals_header)
                    errorView.errorViewHeaderMessage.contentDescription = "Cant Load Prior Authorizations and Referrals"
                    // setTextSize with a bare float uses sp.
                    errorView.errorViewHeaderMessage.textSize = 22f
                    errorView.errorViewBodyMessage.text = getString(R.string.error_prior_auths_referrals_body)
                    errorView.errorViewBodyMessage.contentDescription = "Cant Load Prior Authorizations and Referrals"
                    errorView.errorViewBodyMessage.textSize = 16f
                }
                is PreAuthReferralSummaryViewModel.PreAuthViewState.Success -> {
                    binding.preAuthTabLayout.visibility = View.VISIBLE
                    binding.preAuthViewPager.visibility = View.VISIBLE

                    val result = it.data
                    // A new adapter is built on each Success emission. With this behavior, only
                    // the visible page reaches the resumed state.
                    binding.preAuthViewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        override fun getCount(): Int = result.size

                        override fun getItem(position: Int): Fragment {
                            // The when has no else branch, so it must name every
                            // PreAuthReferralTypes value, and a new value needs a page here. Pages
                            // are created without arguments.
                            return when(result[position].type) {
                                PreAuthReferralTypes.REFERRAL -> ReferralSummaryFragment()
                                PreAuthReferralTypes.PRE_AUTH -> PreAuthSummaryFragment()
                                PreAuthReferralTypes.CLINICAL_REVIEW -> ClinicalReviewSummaryFragment()
                            }

                        }
                        // tabTitle is a string resource id, resolved for each tab.
                        override fun getPageTitle(position: Int) = getString(result[position].tabTitle)
                    }

                    // This is called after the adapter is set, so the tabs are built from getCount
                    // and getPageTitle.
                    binding.preAuthTabLayout.setupWithViewPager(binding.preAuthViewPager)
                }

            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before setUpObserver, whose first use of the lazy view model reads
        // viewModelFactory.
        depApplicationComponent.inject(this)
        val view = inflater.inflate(R.layout.fragment_pre_auth_referral, container, false)
        binding = FragmentPreAuthReferralBinding.bind(view)
        setUpObserver()
        return view
    }
}
