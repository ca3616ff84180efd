/*
 * Lets the user choose a date range filter for claim summaries, either a preset radio option or a
 * custom range from a Material date range picker. The choice is saved to the activity-scoped view
 * model only when the apply menu item is pressed. At view creation, the stored filter's text
 * decides which radio button starts checked. selectedRangeText follows the label of the current
 * choice, and the picker fills customStartDate and customEndDate. Back navigation leaves without
 * applying anything.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.OnBackPressedCallback
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.DateRangeFilter
import com.synozo.dep.digitalengagementplatform.claim.util.ClaimUtils
import com.synozo.dep.digitalengagementplatform.databinding.FragmentClaimFilterDatesBinding
import java.time.LocalDate

class ClaimFilterDatesFragment : DepFragment() {
    /**
     * The view model is scoped to the activity, so selections persist across this screen and
     * others in the same activity. It is first read in onViewCreated, after onCreateView has run
     * the injection.
     */
    private val viewModel: ClaimSummariesViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[ClaimSummariesViewModel::class.java]
    }

    private lateinit var binding: FragmentClaimFilterDatesBinding
    /**
     * Holds the label of the current option and becomes the stored filter text on apply. A match
     * with the all-dates string clears the filter instead.
     */
    private var selectedRangeText = ""
    /**
     * Set only when the picker confirms two dates that both format to non-empty text, and left
     * uninitialized otherwise, which apply checks.
     */
    private lateinit var customStartDate: LocalDate
    private lateinit var customEndDate: LocalDate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the apply item does not appear.
        setHasOptionsMenu(true)
        // Back only navigates up, so an unapplied choice is dropped.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        // Bound to this fragment's lifecycle, so the callback goes away when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.claim_filter_apply_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false leaves unrelated menu items to other handlers.
        if (item.itemId != R.id.apply_action_item) return false
        // Apply the Date range filter
        if (getString(R.string.all_dates) == selectedRangeText) {
            viewModel.clearDateRangeFilter()
        } else {
            // Presets count today as the last day, so seven days means today plus the six days
            // before it: on the 10th, startDate is the 4th.
            var endDate: LocalDate = LocalDate.now()
            var startDate: LocalDate = endDate
            when (binding.dateRadioGroup.checkedRadioButtonId) {
                R.id.last_seven_days ->
                    startDate = endDate.minusDays(6)
                R.id.last_thirty_days ->
                    startDate = endDate.minusDays(29)
                R.id.last_sixty_days ->
                    startDate = endDate.minusDays(59)
                // minusMonths clamps to a valid day, so the 31st of August minus six months gives
                // the 28th or 29th of February.
                R.id.last_six_months ->
                    startDate = endDate.minusMonths(6)
                R.id.current_year ->
                    startDate = endDate.withMonth(1).withDayOfMonth(1)
                R.id.previous_year -> {
                    // Covers the whole prior calendar year, 1 January to 31 December, whatever
                    // today is.
                    startDate = endDate.minusYears(1).withMonth(1).withDayOfMonth(1)
                    endDate = endDate.minusYears(1).withMonth(12).withDayOfMonth(31)
                }
                else -> {
                    // Custom Date Range selection; with no range picked here the stored filter is kept
                    if (!::customStartDate.isInitialized || !::customEndDate.isInitialized) {
                        navigateBack()
                        return true
                    }
                    startDate = customStartDate
                    endDate = customEndDate
                }
            }
            // The label is stored as the filter text. onViewCreated later compares it with the
            // preset strings, and a custom label falls through to the custom button.
            viewModel.addDateRangeFilter(selectedRangeText, startDate, endDate)
        }
        navigateBack()
        return true
    }

    /**
     * If getNavController returns null, nothing happens.
     */
    fun navigateBack() {
        getNavController()?.navigateUp()

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Runs before the view exists and before the lazy viewModel is first read.
        depApplicationComponent.inject(this)
        binding = FragmentClaimFilterDatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {

            // Get the correct option selected
            val selectedOption = if (viewModel.selectedClaimFilters[ClaimFilterCategories.DATE_RANGE].isNullOrEmpty()) {
                allDates
            } else {
                when (viewModel.selectedClaimFilters[ClaimFilterCategories.DATE_RANGE]?.get(0)
                    ?.filterText) {
                    getString(R.string.last_seven_days) ->
                        lastSevenDays
                    getString(R.string.last_thirty_days) ->
                        lastThirtyDays
                    getString(R.string.last_sixty_days) ->
                        lastSixtyDays
                    getString(R.string.last_six_months) ->
                        lastSixMonths
                    getString(R.string.current_year) ->
                        currentYear
                    getString(R.string.previous_year) ->
                        previousYear
                    else -> {
                        customDateRange.text =
                            viewModel.selectedClaimFilters[ClaimFilterCategories.DATE_RANGE]?.get(
                                0
                            )?.filterText
                        customDateRange
                    }
                }
            }

            selectedOption.isChecked = true
            // Read back from the checked button, so the label matches exactly what apply compares
            // with the all-dates string.
            selectedRangeText =
                root.findViewById<RadioButton>(dateRadioGroup.checkedRadioButtonId)!!.text.toString()

            // Allow the user to select a custom date range
            customDateRange.setOnClickListener {
                showDateRangePicker()
            }

            // Change the selected range text
            dateRadioGroup.setOnCheckedChangeListener { _, i ->
                if (i != R.id.custom_date_range) {
                    selectedRangeText =
                        root.findViewById<RadioButton>(i)!!.text.toString()
                }
            }
        }
    }

    private fun showDateRangePicker() {
        // Use material Date Range Picker
        val picker = if (viewModel.selectedClaimFilters[ClaimFilterCategories.DATE_RANGE]
                .isNullOrEmpty()
            ) {
                MaterialDatePicker.Builder.dateRangePicker().setTitleText(R.string.select_date_range)
            } else {
                if (viewModel.selectedClaimFilters[ClaimFilterCategories.DATE_RANGE]?.get(0)?.filterText?.contains(
                        '-'
                    ) == true
                ) {
                    val dateRangeFilter =
                        viewModel.selectedClaimFilters[ClaimFilterCategories.DATE_RANGE]?.get(0) as DateRangeFilter
                    MaterialDatePicker.Builder.dateRangePicker().setTitleText(R.string.select_date_range)
                        .setSelection(
                            Pair(
                                dateRangeFilter.startDate.time,
                                dateRangeFilter.endDate.time
                            )
                        )
                } else {
                    MaterialDatePicker.Builder.dateRangePicker().setTitleText(R.string.select_date_range)
                }
            }
        // Text input mode opens the picker with typed date fields instead of the calendar grid.
        val materialDatePicker = picker
            .setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
            .build()

        // Set the Custom Date Range Selection text for checked button
        materialDatePicker.let {
            it.show(parentFragmentManager, "")
            it.addOnPositiveButtonClickListener { selection ->
                val startDate = ClaimUtils.toFormattedDate(selection.first)
                val endDate = ClaimUtils.toFormattedDate(selection.second)
                // Only two non-empty formatted dates update the label and the custom dates.
                // Otherwise the earlier selection stays.
                if (startDate.first.isNotEmpty() && endDate.first.isNotEmpty()) {
                    // The 'start - end' form is what the '-' check in this method relies on to
                    // pre-fill the picker next time.
                    val res: String = startDate.first + " - " + endDate.first
                    binding.customDateRange.text = res
                    selectedRangeText = res
                    customStartDate = startDate.second
                    customEndDate = endDate.second
                }
            }
        }
    }
}
