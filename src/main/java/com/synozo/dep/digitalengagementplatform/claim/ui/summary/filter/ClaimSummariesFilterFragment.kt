/*
 * Runs the claim filter screen, reading and changing filter choices kept in a
 * ClaimSummariesViewModel that is scoped to the activity, so the provider, member and date screens
 * it opens work on the same selection. When the view is created it attaches observers, fills
 * checkbox lists for claim type and status, and fills removable lists for chosen providers and
 * members. Each of those two lists is shown, and its header darkened, only while its category has
 * entries. Apply commits the filters and navigates up, while back, home and reset clear the
 * pending selection lists.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel
import com.synozo.dep.digitalengagementplatform.databinding.FragmentClaimSummaryFilterBinding
import tracing.Trace

class ClaimSummariesFilterFragment : DepFragment() {
    /**
     * The activity is the owner, so every fragment of that activity that asks for this class gets
     * the same instance and the same selected filters; it is lazy because viewModelFactory is only
     * usable after the injection in onCreateView.
     */
    private val viewModel: ClaimSummariesViewModel by lazy {
        ViewModelProvider(
            requireActivity(), viewModelFactory
        ).get(ClaimSummariesViewModel::class.java)
    }
    /**
     * Set in onCreateView; touching it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentClaimSummaryFilterBinding

    private fun setupLabels() {
        binding.run {
            claimFilterDateRangeTitle.title.text =
                getString(R.string.date_range)
            claimFilterMemberTitle.title.text =
                getString(R.string.member)
            claimFilterProviderTitle.title.text =
                getString(R.string.provider)
            claimFilterTypeTitle.title.text =
                getString(R.string.claim_type)
            claimFilterStatusTitle.title.text =
                getString(R.string.claim_status)

        }

    }

    /**
     * Only the first DATE_RANGE entry is shown; with no entry the view keeps whatever visibility
     * the layout or reset gave it.
     */
    private fun updateDateRangeText() {
        val categoryFilter = viewModel.selectedClaimFilters[ClaimFilterCategories.DATE_RANGE]
        if (!categoryFilter.isNullOrEmpty()) {
            binding.run {
                selectedDateRange.visibility = VISIBLE
                selectedDateRange.text =
                    viewModel.selectedClaimFilters[ClaimFilterCategories.DATE_RANGE]?.get(0)?.filterText
                        ?: ""
            }
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when this view is destroyed and are
     * attached again on each onViewCreated.
     */
    private fun observeViewModel() = with(viewModel) {
        applyFiltersValid.observe(viewLifecycleOwner) { isValid ->
            binding.applyFilterButton.isEnabled = isValid
        }

        // The emptiness check reads the current list, so removing the only provider at position 0
        // hides the list, greys its header, then calls notifyItemRemoved(0).
        filterRemoved.observe(viewLifecycleOwner) { (categoryName, position) ->
            when (categoryName) {
                ClaimFilterCategories.PROVIDER -> {
                    if (viewModel.selectedClaimFilters[ClaimFilterCategories.PROVIDER].isNullOrEmpty()) {
                        binding.claimFilterSelectedProviders.visibility = GONE
                        binding.claimFilterSelectProviderHeader.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.theQueensGrey
                            )
                        )
                    }
                    // Adapter may be null when the list had no entries at setup, since no adapter
                    // is set in that case.
                    binding.claimFilterSelectedProviders.adapter?.notifyItemRemoved(position)
                }

                ClaimFilterCategories.MEMBER -> {
                    if (viewModel.selectedClaimFilters[ClaimFilterCategories.MEMBER].isNullOrEmpty()) {
                        binding.claimFilterSelectedMembers.visibility = GONE
                        binding.claimFilterSelectMemberHeader.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.theQueensGrey
                            )
                        )
                    }
                    binding.claimFilterSelectedMembers.adapter?.notifyItemRemoved(position)
                }

                else -> Unit
            }
        }
    }

    private fun setupRecyclerViews() {
        // One decoration object is shared by all four lists; if the drawable lookup returns null
        // the default divider drawable stays.
        val dividerItemDecoration =
            DividerItemDecoration(context, RecyclerView.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey_1dp)?.let {
            dividerItemDecoration.setDrawable(it)
        }

        binding.claimTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(dividerItemDecoration)
            // Type and status rows list every available option, a copy made by toList, and the
            // adapter reports checks to the view model under its category.
            adapter = CheckboxRecyclerViewAdapter(
                viewModel,
                viewModel.unfilteredClaimTypes.toList(),
                ClaimFilterCategories.TYPE
            )
        }

        binding.claimStatusRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(dividerItemDecoration)
            adapter = CheckboxRecyclerViewAdapter(
                viewModel,
                viewModel.unfilteredClaimStatuses.toList(),
                ClaimFilterCategories.STATUS
            )
        }

        // Provider and member lists get a layout manager and adapter only when their category has
        // entries; otherwise they stay hidden without an adapter.
        binding.claimFilterSelectedProviders.apply {
            if (!viewModel.selectedClaimFilters[ClaimFilterCategories.PROVIDER].isNullOrEmpty()
            ) {
                visibility = VISIBLE
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(dividerItemDecoration)
                adapter = RemovableFiltersViewAdapter(
                    viewModel,
                    viewModel.selectedClaimFilters[ClaimFilterCategories.PROVIDER],
                    ClaimFilterCategories.PROVIDER
                )
                // mineShaft marks a header whose category has selections and theQueensGrey one
                // with none; the observer and reset branch use the same pairing.
                binding.claimFilterSelectProviderHeader.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mineShaft
                    )
                )
            } else {
                visibility = GONE
                binding.claimFilterSelectProviderHeader.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theQueensGrey
                    )
                )

            }
        }

        binding.claimFilterSelectedMembers.apply {
            if (!viewModel.selectedClaimFilters[ClaimFilterCategories.MEMBER].isNullOrEmpty()
            ) {
                visibility = VISIBLE
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(dividerItemDecoration)
                adapter = RemovableFiltersViewAdapter(
                    viewModel,
                    viewModel.selectedClaimFilters[ClaimFilterCategories.MEMBER],
                    ClaimFilterCategories.MEMBER
                )
                binding.claimFilterSelectMemberHeader.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mineShaft
                    )
                )
            } else {
                visibility = GONE
                binding.claimFilterSelectMemberHeader.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theQueensGrey
                    )
                )

            }
        }
    }

    /**
     * Clears the pending lists before navigateUp, so returning by back leaves no half-made
     * selection; a null controller skips navigation but the lists are still cleared.
     */
    fun clearAndNavigateBack() {
        viewModel.clearSelectedFilterLists()
        val controller = getNavController()
        controller?.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
        // Leaving via back discards the pending selection.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Registered with this fragment as owner, so it only intercepts back while the
            // fragment is at least started and is removed when it is destroyed.
            override fun handleOnBackPressed() {
                clearAndNavigateBack()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.claim_filter_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection runs before inflation and before onViewCreated first reads the lazy viewModel.
        depApplicationComponent.inject(this)
        binding = FragmentClaimSummaryFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returning true marks the item as handled; false passes it on to others.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Home only clears the pending lists here and consumes the event.
            viewModel.clearSelectedFilterLists()
            true
        }

        // Reset clears the lists, then refreshes and hides each section in place instead of
        // rebuilding adapters, so the screen shows the empty state at once.
        R.id.reset_action_item -> {
            viewModel.clearSelectedFilterLists()
            // A full refresh redraws every checkbox row against the now cleared selection.
            binding.claimStatusRecyclerView.adapter?.notifyDataSetChanged()
            binding.claimTypeRecyclerView.adapter?.notifyDataSetChanged()
            binding.claimFilterSelectedProviders.adapter?.notifyDataSetChanged()
            binding.claimFilterSelectedProviders.apply {
                visibility = GONE
                binding.claimFilterSelectProviderHeader.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theQueensGrey
                    )
                )
            }
            binding.claimFilterSelectedMembers.apply {
                adapter?.notifyDataSetChanged()
                visibility = GONE
                binding.claimFilterSelectMemberHeader.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theQueensGrey
                    )
                )
            }
            // The date range text is hidden directly, because updateDateRangeText only ever shows
            // it.
            binding.selectedDateRange.visibility = GONE
            binding.claimFilterSelectDateRangeHeader.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.theQueensGrey
                )
            )
            true
        }

        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupRecyclerViews()
        updateDateRangeText()
        setupLabels()
        // Asks the activity to rebuild its options menu so this screen's filter menu appears.
        activity?.invalidateOptionsMenu()

        // Filters are applied before navigateUp so the state is committed when this screen leaves;
        // the finally block ends the trace even if either call throws.
        binding.applyFilterButton.setOnClickListener {
            Trace.enter(it)
            try {
                viewModel.applyFilters()
                val controller = getNavController()
                controller?.navigateUp()
            } finally {
                Trace.exit()
            }
        }

        // Each header opens its own selection screen; because the view is built again on return,
        // setupRecyclerViews and updateDateRangeText then reflect choices made there.
        binding.claimFilterSelectProviderHeader.setOnClickListener {
            Trace.enter(it)
            try {
                val controller = getNavController()
                controller?.navigate(R.id.claimSummaryFilterFragment_to_claimProviderFiltersFragment)
            } finally {
                Trace.exit()
            }
        }

        binding.claimFilterSelectMemberHeader.setOnClickListener {
            Trace.enter(it)
            try {
                val controller = getNavController()
                controller?.navigate(R.id.claimSummaryFilterFragment_to_claimMemberFiltersFragment)
            } finally {
                Trace.exit()
            }
        }

        binding.claimFilterSelectDateRangeHeader.setOnClickListener {
            Trace.enter(it)
            try {
                val controller = getNavController()
                controller?.navigate(R.id.claimSummaryFilterFragment_to_claimFilterDatesFragment)
            } finally {
                Trace.exit()
            }
        }

        // Tapping the shown range removes that filter and hides the text; the date header colour
        // is left unchanged.
        binding.selectedDateRange.setOnClickListener {
            Trace.enter(it)
            try {
                viewModel.clearDateRangeFilter()
                binding.selectedDateRange.visibility = GONE
            } finally {
                Trace.exit()
            }
        }
    }
}
