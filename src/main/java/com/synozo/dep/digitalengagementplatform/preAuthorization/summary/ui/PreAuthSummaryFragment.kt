/*
 * Displays the pre-authorization summary list. On view creation it runs injection, inflates and
 * binds the layout, registers an observer on the activity-scoped view model, then asks that view
 * model to load data from the pre-auth link. A successful non-empty result builds a new adapter
 * for the list, while an empty one hides the list and fills the empty-state view. Tapping a row's
 * details label navigates to the detail screen, passing the URL and the pre-authorization type in
 * a bundle.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.R
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPreAuthSummaryBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.AuthorizationType
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthSummary

class PreAuthSummaryFragment : DepFragment() {

  /**
   * The view model is obtained from the activity, so fragments of the same activity share one
   * instance. It is lazy, so it is created on first use, which comes after the injection call in
   * onCreateView.
   */
  private val viewModel: PreAuthReferralSummaryViewModel by lazy {
    ViewModelProvider(
      requireActivity(),
      viewModelFactory
    ).get(PreAuthReferralSummaryViewModel::class.java)
  }

  private lateinit var binding: FragmentPreAuthSummaryBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Injection runs before getData, which reads viewModel and linksResourceProvider.
    applicationComponent.inject(this)
    val rootView = inflater.inflate(
      R.layout.fragment_pre_auth_summary,
      container,
      false
    )
    binding = FragmentPreAuthSummaryBinding.bind(rootView)
    getData()
    return rootView
  }

  private fun getData() {
    // The observer is registered first. If the link or its href is null, loadData is never called
    // and the views keep their layout defaults.
    setUpObserver()
    linksResourceProvider.getLinks().preAuthReferralsLink?.href?.let { href ->
      viewModel.loadData(href)
    }
  }

  private fun setUpObserver() {
    // Observing with viewLifecycleOwner stops updates once the view is destroyed. Failure results
    // are not handled here, so the views shown before stay as they are.
    viewModel.preAuthData.observe(viewLifecycleOwner) { result ->
      result.onSuccess { data ->
        if (data.isNotEmpty()) {
          binding.preAuthSummaryEmptyView.root.visibility = View.GONE
          binding.preAuthSummaryRecyclerView.visibility = View.VISIBLE
          setUpRecyclerView(data)
        } else {
          binding.preAuthSummaryRecyclerView.visibility = View.GONE
          with(binding.preAuthSummaryEmptyView) {
            root.visibility = View.VISIBLE
            emptyViewImage.setImageResource(R.drawable.ic_clipboard2)
            emptyViewHeaderMessage.text =
              getString(R.string.empty_prior_auth_header)
            emptyViewSubheaderMessage.visibility = View.VISIBLE
            emptyViewSubheaderMessage.text =
              getString(R.string.empty_prior_auth_body)
          }
        }
      }
    }
  }

  private fun setUpRecyclerView(preAuthList: List<PreAuthSummary>) {
    binding.preAuthSummaryRecyclerView.layoutManager =
      LinearLayoutManager(application.applicationContext)
    // A new adapter is built on each successful non-empty emission, replacing the previous one.
    val preAuthSummaryAdapter = PreAuthSummaryAdapter(preAuthList, ::navigateToDetail)
    binding.preAuthSummaryRecyclerView.adapter = preAuthSummaryAdapter
    binding.preAuthSummaryRecyclerView.adapter?.notifyDataSetChanged()
    val divider =
      DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_background_grey_10dp)
    if (drawable != null) {
      divider.setDrawable(drawable)
    }
    // This guard stops a second divider from stacking when a later emission calls this method
    // again.
    if (binding.preAuthSummaryRecyclerView.itemDecorationCount == 0) {
      binding.preAuthSummaryRecyclerView.addItemDecoration(divider)
    }
  }

  private fun navigateToDetail(url: String) {
    val bundle = Bundle()
    bundle.putString(
      PreAuthReferralDetailCommonFragment.IntentKeys.URL.value,
      url
    )
    bundle.putString(
      PreAuthReferralDetailCommonFragment.IntentKeys.AUTHORIZATION.value,
      AuthorizationType.PREAUTHORIZATION.value
    )
    // The safe call means nothing happens when navController is null.
    navController?.navigate(
      R.id.action__preAuthReferralSummaryTabFragment_to_preAuthDetailFragment,
      bundle
    )
  }
}
