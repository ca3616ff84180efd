/*
 * Shows the user's claim summaries, driven by the viewState LiveData of a view model shared across
 * the activity. onViewCreated wires the buttons, builds the adapter, starts observing and only
 * then requests the data. Each emitted state first hides every content view and then shows only
 * what that state needs. The state and the applied filter count are kept in fields, and the
 * options menu is invalidated so that onPrepareOptionsMenu can set the filter item's visibility
 * and title from them.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel.ViewState
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel.ViewState.Empty
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel.ViewState.Error
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel.ViewState.Filtered
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel.ViewState.Unfiltered
import com.synozo.dep.digitalengagementplatform.databinding.FragmentClaimSummaryBinding

class ClaimSummariesFragment: DepFragment() {
    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance. It
     * is first read in onViewCreated, after onCreateView has run the injection that supplies
     * viewModelFactory.
     */
    private val claimSummaryViewModel: ClaimSummariesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
                .get(ClaimSummariesViewModel::class.java)
    }

    private lateinit var binding: FragmentClaimSummaryBinding
    private lateinit var claimSummariesAdapter: ClaimSummariesAdapter

    /**
     * Copied from the latest Filtered state and set back to 0 on Unfiltered; read only when the
     * menu title is built.
     */
    private var appliedFiltersCount = 0

    /**
     * Starts as Loading, so the filter item stays hidden until a Filtered or Unfiltered state
     * arrives.
     */
    private var viewState: ClaimSummariesViewModel.ViewState = ViewState.Loading

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.claim_summary_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Must run first, because loading and the view model factory depend on injected fields.
        depApplicationComponent.inject(this)

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
        binding = FragmentClaimSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if(item.itemId == R.id.filter_action_item) {
            // Called on the shared view model just before the filter screen opens.
            claimSummaryViewModel.revertSelectedFilters()
            getNavController()?.navigate(
                ClaimSummariesFragmentDirections.actionToClaimSummaryFilterFragment())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.filter_action_item).apply {
            // Only a loaded list can be filtered, so Loading, Error and Empty hide the item.
            isVisible = viewState is ViewState.Filtered || viewState is ViewState.Unfiltered
            // With 2 filters applied, the title is the filter string followed by " (2)"; with 0 it
            // is the plain string.
            title = if (appliedFiltersCount > 0) {
                "${getString(R.string.filter)} ($appliedFiltersCount)"
            } else {
                getString(R.string.filter)
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.claimSummariesErrorView.run {
            // Retry asks for the same link again through loadClaimSummaries.
            setRetryButtonOnClick { loadClaimSummaries() }
        }
        binding.clearFiltersButton.setOnClickListener {
            claimSummaryViewModel.resetFilters()
            // The no-match view is not cleared by the observer, so it is hidden here directly.
            setEmptyStateVisible(false)
        }
        // Forwards to the clear-filters button, so both buttons clear filters in the same way.
        binding.noClaimsMatchFilterErrorView.errorRetryButton.setOnClickListener { binding.clearFiltersButton.performClick() }
        setupAdapter()
        setupObservers()
        // Runs after the adapter and observer exist, so the first state emitted has somewhere to
        // go.
        loadClaimSummaries()
    }

    private fun loadClaimSummaries() {
        // The href may be null; it is passed to the view model as it is.
        claimSummaryViewModel.loadData(linksResourceProvider.getLinks().claimSummaryLink?.href)
    }

    private fun hideFilterViews() {
        binding.apply {
            clearFiltersButton.visibility = View.GONE
            claimFilterCount.visibility = View.GONE
        }
    }

    private fun setupAdapter() {
        claimSummariesAdapter = ClaimSummariesAdapter { claimDetailLink ->
            findNavController().navigate(
                ClaimSummariesFragmentDirections
                    .actionToClaimDetailsFragment().apply {
                        setDetailsUrl(claimDetailLink)
                    }
            )
        }
        val dividerItemDecoration = DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(),
                R.drawable.divider_background_grey_10dp)
                ?.let(dividerItemDecoration::setDrawable)

        binding.claimListView.run {
            addItemDecoration(dividerItemDecoration)
            layoutManager = LinearLayoutManager(activity)
            adapter = claimSummariesAdapter
        }
    }

    private fun setupObservers() {
        // Tied to the view's lifecycle, so updates stop once the binding's view is destroyed.
        claimSummaryViewModel.viewState.observe(viewLifecycleOwner, Observer {
            binding.run {
                // Each state's branch below switches on only its own views.
                emptyView.root.visibility = View.GONE
                claimListView.visibility = View.GONE
                emptyView.emptyViewSubheaderMessage.visibility = View.GONE
                progressSpinner.root.visibility = View.GONE
                claimSummariesErrorView.visibility = View.GONE
            }
            // Stored before the menu is invalidated at the end, so onPrepareOptionsMenu reads the
            // new state.
            viewState = it
            when (it) {
                is Filtered -> {
                    showFilterCount(
                        claimCount = it.data.claims.count(),
                        totalCount = it.data.totalClaimsCount)

                    // If filters leave no claims, the no-match view appears while the empty list
                    // stays visible.
                    setEmptyStateVisible(it.data.claims.count() == 0)
                    claimSummariesAdapter.data = it.data.claims
                    claimSummariesAdapter.notifyDataSetChanged()
                    appliedFiltersCount = it.data.appliedFiltersCount
                    binding.claimListView.visibility = View.VISIBLE
                }
                is Unfiltered -> {
                    hideFilterViews()

                    appliedFiltersCount = 0
                    claimSummariesAdapter.data = it.data.claims
                    claimSummariesAdapter.notifyDataSetChanged()
                    binding.claimListView.visibility = View.VISIBLE
                }
                is Error -> {
                    binding.claimSummariesErrorView.visibility = View.VISIBLE
                }
                is Empty -> {
                    binding.emptyView.root.visibility = View.VISIBLE
                    binding.emptyView.emptyViewHeaderMessage.setText(
                        R.string.you_don_t_have_any_claims_available_at_this_time
                    )
                }
                is ViewState.Loading -> {
                    binding.progressSpinner.root.visibility = View.VISIBLE
                }
            }
            // Leads to onPrepareOptionsMenu, which rebuilds the filter item from viewState and
            // appliedFiltersCount.
            activity?.invalidateOptionsMenu()
        })
    }

    private fun setEmptyStateVisible(isVisible: Boolean) {
        binding.noClaimsMatchFilterErrorView.errorLayout.visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    private fun showFilterCount(claimCount: Int, totalCount: Int) {
        binding.run {
            clearFiltersButton.visibility = VISIBLE
            claimFilterCount.visibility = VISIBLE
            // The plural form is chosen by totalCount, while the text receives claimCount and
            // totalCount; with 3 of 10 claims shown, the quantity is 10 and the arguments are 3
            // and 10.
            claimFilterCount.text =
                requireContext().resources.getQuantityString(
                    R.plurals.claim_summaries_filter_count_label,
                    totalCount,
                    claimCount,
                    totalCount
                )
        }
    }
}
