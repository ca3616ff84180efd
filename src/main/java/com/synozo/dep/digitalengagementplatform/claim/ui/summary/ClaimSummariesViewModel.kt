/*
 * Holds the claim summaries screen's state: it loads claims once through the API, converts and
 * sorts them, and publishes Loading, Error, Empty, Unfiltered or Filtered views through viewState.
 * Filters live in two maps, selectedClaimFilters for pending checkbox edits and
 * appliedClaimsFilters for what the list currently shows. Each edit to the selected map calls
 * updateApplyFiltersValid, which enables the apply action only while the two maps differ.
 * applyFilters copies selected into applied, runs every loaded claim through matchesFilters and
 * posts the result.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.claim.data.model.ClaimSummariesResponse
import com.synozo.dep.digitalengagementplatform.claim.data.model.ClaimSummaryModel
import com.synozo.dep.digitalengagementplatform.claim.data.network.ClaimApi
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter.ClaimFilterCategories
import com.synozo.dep.digitalengagementplatform.components.CheckBoxTriStatesGroup
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The API and the dispatcher are injected, so the fetch coroutine runs on whatever dispatcher the
 * caller supplies.
 */
@DebugOpenClass
open class ClaimSummariesViewModel (
    private val claimApi: ClaimApi,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Guards loadData against starting a second fetch while one is running; both the success path
     * and the exception handler reset it.
     */
    private var loadInProgress = false
    /**
     * Loaded once, with claims lacking a provider name removed and the rest sorted newest billing
     * start first; the unfiltered* lists and all filtering read from it.
     */
    private var claimSummaries: List<ClaimSummaryModel> = listOf()
    /**
     * Carries the category and list index of a filter removed by removeFilter.
     */
    val filterRemoved = MutableLiveData<Pair<ClaimFilterCategories, Int>>()
    /**
     * Starts as Loading, so loadData does not post Loading again on the first load.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.Loading)

    /**
     * Starts with an empty list for each of the five categories; the !! lookups elsewhere depend
     * on these keys staying present, so clearing empties the lists and keeps the keys.
     */
    var selectedClaimFilters: MutableMap<ClaimFilterCategories, MutableList<BasicFilter>> =
        mutableMapOf(
            ClaimFilterCategories.STATUS to mutableListOf(),
            ClaimFilterCategories.TYPE to mutableListOf(),
            ClaimFilterCategories.PROVIDER to mutableListOf(),
            ClaimFilterCategories.MEMBER to mutableListOf(),
            ClaimFilterCategories.DATE_RANGE to mutableListOf()
        )
        set(value) {
            field = value
            updateApplyFiltersValid()
        }

    /**
     * Replaced only by assigning a fresh copy from copyFilters, so later edits to the selected
     * lists cannot change it.
     */
    var appliedClaimsFilters: MutableMap<ClaimFilterCategories, MutableList<BasicFilter>> =
        mutableMapOf(
            ClaimFilterCategories.STATUS to mutableListOf(),
            ClaimFilterCategories.TYPE to mutableListOf(),
            ClaimFilterCategories.PROVIDER to mutableListOf(),
            ClaimFilterCategories.MEMBER to mutableListOf(),
            ClaimFilterCategories.DATE_RANGE to mutableListOf()
        )
        set(value) {
            field = value
            updateApplyFiltersValid()
        }

    /**
     * Initialised to false rather than null, because updateApplyFiltersValid reads it with !!.
     */
    val applyFiltersValid = MutableLiveData(false)

    /**
     * A claim must pass every non-empty category. For the text categories it must equal one
     * selected filterText exactly. A category in which every distinct value is selected places no
     * restriction: with three distinct statuses loaded and all three selected, every claim passes
     * that check.
     */
    private fun matchesFilters(claimSummaryModel: ClaimSummaryModel): Boolean {
        selectedClaimFilters.entries.forEach { (category, filters) ->
            if (filters.isEmpty()) return@forEach

            // applyFilters assigns the applied map as a copy of the selected one just before it
            // calls this, so both maps hold the same filters while this check runs.
            when (category) {
                ClaimFilterCategories.STATUS -> {
                    val matchesAllStatuses =
                        selectedClaimFilters[ClaimFilterCategories.STATUS]?.size == unfilteredClaimStatuses.size
                    if (!matchesAllStatuses && !containsFilterText(
                            claimSummaryModel.claimStatusDescription,
                            filters
                        )
                    ) {
                        return false
                    }
                }

                ClaimFilterCategories.TYPE -> {
                    val matchesAllTypes =
                        selectedClaimFilters[ClaimFilterCategories.TYPE]?.size == unfilteredClaimTypes.size
                    if (!matchesAllTypes && !containsFilterText(
                            claimSummaryModel.insuranceClaimCategory,
                            filters
                        )
                    ) {
                        return false
                    }
                }

                ClaimFilterCategories.PROVIDER -> {
                    val matchesAllProviders =
                        selectedClaimFilters[ClaimFilterCategories.PROVIDER]?.size == unfilteredProviders.size
                    if (!matchesAllProviders && !containsFilterText(
                            claimSummaryModel.billingProviderName,
                            filters
                        )
                    ) {
                        return false
                    }
                }

                // Here the selected count is compared with distinct name and birth date pairs, but
                // the match itself uses patientName alone.
                ClaimFilterCategories.MEMBER -> {
                    val matchesAllMembers =
                        selectedClaimFilters[ClaimFilterCategories.MEMBER]?.size == unfilteredMembers.size
                    if (!matchesAllMembers && !containsFilterText(
                            claimSummaryModel.patientName,
                            filters
                        )
                    ) {
                        return false
                    }
                }

                ClaimFilterCategories.DATE_RANGE -> {
                    // Only an applied date range restricts the claims; the claim's billing period must overlap it.
                    if (!appliedClaimsFilters[ClaimFilterCategories.DATE_RANGE].isNullOrEmpty() &&
                        (appliedClaimsFilters[ClaimFilterCategories.DATE_RANGE]?.get(0) as DateRangeFilter).let {
                            // Billing dates are forced non-null here, so a claim with an unparsed
                            // date throws once a date range is applied.
                            claimSummaryModel.billingBeginDate!!.after(it.endDate) ||
                                claimSummaryModel.billingEndDate!!.before(it.startDate)
                        }
                    ) {
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * A null response or claim list becomes an empty list; missing text fields become empty
     * strings, and dates are parsed only when present.
     */
    private fun toClaimSummaryModels(response: ClaimSummariesResponse?): List<ClaimSummaryModel> =
        response?.claims?.map { claim ->
            ClaimSummaryModel(
                billingBeginDate = claim.billingBeginDate?.let {
                    with(DateFormatter) { it.parseDate("yyyy-MM-dd") }
                },
                billingEndDate = claim.billingEndDate?.let {
                    with(DateFormatter) { it.parseDate("yyyy-MM-dd") }
                },
                billingProviderName = claim.billingProvider?.name ?: "",
                claimId = claim.claimId ?: "",
                claimStatusDescription = claim.claimStatusDescription ?: "",
                documentControlNumber = claim.documentControlNumber ?: "",
                insuranceClaimCategory = claim.insuranceClaimCategory ?: "",
                patientBirthDate = claim.patientBirthDate?.let {
                    with(DateFormatter) { it.parseDate("yyyy-MM-dd") }
                },
                patientName = "${claim.patientFirstName} ${claim.patientLastName}",
                patientShareAmount = claim.patientShareAmount,
                totalBilled = claim.totalBilled,
                claimDetailLink = claim.links?.toLinks()?.claimDetailLink?.href ?: ""
            )
        } ?: listOf()

    /**
     * Map and list equality compare entries element by element, so selecting and then unselecting
     * the same filter counts as no change.
     */
    private fun hasFilterChanges(): Boolean =
        if (selectedClaimFilters.isEmpty() && appliedClaimsFilters.isEmpty()) {
            false
        } else {
            selectedClaimFilters != appliedClaimsFilters
        }

    /**
     * The comparison is exact and case-sensitive.
     */
    private fun containsFilterText(filteredValue: String, filterList: List<BasicFilter>) =
        filterList.any {
            filteredValue == it.filterText
        }

    /**
     * Adds up the entries across all categories; for example, two statuses plus one date range
     * count as 3.
     */
    private fun countAppliedFilters(): Int =
        if (appliedClaimsFilters.isEmpty()) {
            0
        } else {
            var count = 0
            appliedClaimsFilters.keys.forEach { selectedFilterType ->
                count += appliedClaimsFilters[selectedFilterType]?.size ?: 0
            }

            count
        }

    /**
     * Throws away pending edits by restoring a copy of the applied filters; the setter then turns
     * the apply action off.
     */
    fun revertSelectedFilters() {
        selectedClaimFilters = copyFilters(appliedClaimsFilters)
    }

    /**
     * Posts only when the flag needs to change, which avoids re-emitting the same value to
     * observers.
     */
    fun updateApplyFiltersValid() {
        if (hasFilterChanges()) {
            if (applyFiltersValid.value!!.not()) {
                applyFiltersValid.postValue(true)
            }
        } else if (applyFiltersValid.value!!) {
            applyFiltersValid.postValue(false)
        }
    }

    /**
     * Recomputed on every access. Converting to a set removes duplicates and keeps first-seen
     * order, which follows the newest-first sort.
     */
    val unfilteredClaimStatuses: List<String>
        get() = claimSummaries
            .map {
                it.claimStatusDescription
            }
            .toSet()
            .toList()

    val unfilteredClaimTypes: List<String>
        get() = claimSummaries
            .map {
                it.insuranceClaimCategory
            }
            .toSet()
            .toList()

    /**
     * Two patients with the same name but different birth dates stay separate entries.
     */
    val unfilteredMembers: List<Pair<String, Date?>>
        get() = claimSummaries
            .map {
                Pair(it.patientName, it.patientBirthDate)
            }.toSet().toList()

    val unfilteredProviders: List<String>
        get() = claimSummaries
            .map {
                it.billingProviderName
            }
            .toSet()
            .toList()

    /**
     * An empty name is ignored. Otherwise the new range replaces any earlier one, so the category
     * holds at most one DateRangeFilter, which matchesFilters reads at index 0.
     */
    fun addDateRangeFilter(dateRangeName: String, startLocalDate: LocalDate, endLocalDate: LocalDate) {
        if (dateRangeName.isNotEmpty()) {
            selectedClaimFilters[ClaimFilterCategories.DATE_RANGE]?.clear()
            // Both bounds are midnight in the device's time zone, so the end bound is the start of
            // the last day and not its end.
            val startDate = Date.from(startLocalDate.atStartOfDay(ZoneId.systemDefault()).toInstant())
            val endDate = Date.from(endLocalDate.atStartOfDay(ZoneId.systemDefault()).toInstant())
            selectedClaimFilters[ClaimFilterCategories.DATE_RANGE]?.add(
                DateRangeFilter(
                    dateRangeName,
                    startDate,
                    endDate
                )
            )

            updateApplyFiltersValid()
        }
    }

    fun applyFilters() {
        appliedClaimsFilters = copyFilters(selectedClaimFilters)
        // With no applied filters the full list is shown as Unfiltered; this is also the path
        // resetFilters takes.
        val state = if (countAppliedFilters() <= 0) {
            ViewState.Unfiltered(UnfilteredDataState(claimSummaries))
        } else {
            val filteredClaimList = claimSummaries.filter { matchesFilters(it) }
            val numAppliedFilters = countAppliedFilters()
            val totalClaims = claimSummaries.size
            val filteredDataState = FilteredDataState(
                claims = filteredClaimList,
                appliedFiltersCount = numAppliedFilters,
                totalClaimsCount = totalClaims
            )
            ViewState.Filtered(filteredDataState)
        }

        viewState.postValue(state)
        // Selected and applied are now equal, so there is nothing left to apply.
        applyFiltersValid.postValue(false)
    }

    /**
     * Adding does not check for duplicates. Each category key must exist, or the !! throws.
     */
    fun setFilterSelected(isSelected: Boolean, category: ClaimFilterCategories, item: BasicFilter) {
        if (isSelected) {
            selectedClaimFilters[category]!!.add(item)
        } else if (selectedClaimFilters.isNotEmpty()) {
            selectedClaimFilters[category]!!.remove(item)
        }

        updateApplyFiltersValid()
    }

    fun clearDateRangeFilter() {
        selectedClaimFilters[ClaimFilterCategories.DATE_RANGE]?.clear()
        updateApplyFiltersValid()
    }

    /**
     * Rebuilds the whole category from the checkbox group and keeps only the CHECKED children. For
     * members, the child's extraText is copied onto the filter object itself.
     */
    fun updateCategorySelection(
        category: ClaimFilterCategories,
        parentCheckBoxState: CheckBoxTriStatesGroup.CheckBoxStates,
        childrenCheckBoxInfo: Map<out BasicFilter, CheckBoxTriStatesGroup.CheckBoxData>
    ) {
        selectedClaimFilters[category]!!.clear()
        childrenCheckBoxInfo.forEach { (item, checkBoxData) ->
            if (checkBoxData.state == CheckBoxTriStatesGroup.CheckBoxStates.CHECKED) {
                if (category == ClaimFilterCategories.MEMBER) {
                    item.extraText = checkBoxData.extraText
                }
                selectedClaimFilters[category]!!.add(item)
            }
        }

        updateApplyFiltersValid()
    }

    /**
     * Copies each list into a new one, so adding or removing entries in one map does not affect
     * the other; the BasicFilter objects themselves are shared.
     */
    fun copyFilters(filters: MutableMap<ClaimFilterCategories, MutableList<BasicFilter>>): MutableMap<ClaimFilterCategories, MutableList<BasicFilter>> {
        val filtersCopy = mutableMapOf<ClaimFilterCategories, MutableList<BasicFilter>>()
        filters.forEach {
            filtersCopy[it.key] = it.value.toMutableList()
        }

        return filtersCopy
    }

    fun isFilterSelected(category: ClaimFilterCategories, item: BasicFilter) =
        selectedClaimFilters[category]?.contains(item) ?: false

    /**
     * A null link posts Error straight away. After a successful non-empty load, later calls return
     * without fetching again.
     */
    fun loadData(link: String?) {
        if (link == null) {
            viewState.postValue(ViewState.Error)
            return
        }
        if (loadInProgress || claimSummaries.isNotEmpty()) {
            return
        }

        loadInProgress = true

        if (viewState.value !is ViewState.Loading) {
            viewState.postValue(ViewState.Loading)
        }

        // Any exception thrown during the fetch ends here, so the flag is reset and the screen
        // shows Error and does not stay on Loading.
        val exc = CoroutineExceptionHandler { _, _ ->
            loadInProgress = false
            viewState.postValue(ViewState.Error)
        }

        viewModelScope.launch(exc + dispatcher) {
            val result = claimApi.fetchClaimSummaries(link)
            loadInProgress = false
            // An unsuccessful response or an empty body both count as errors. A successful
            // response with no usable claims shows Empty.
            val state = if (result.isSuccessful && result.body() != null) {
                claimSummaries = toClaimSummaryModels(result.body())
                    // Claims without a billing provider name are dropped.
                    .filter { claimSummary ->
                        claimSummary.billingProviderName.isNotEmpty()
                    }
                claimSummaries = claimSummaries.sortedByDescending { it.billingBeginDate }
                if (claimSummaries.isNotEmpty()) {
                    ViewState.Unfiltered(UnfilteredDataState(claimSummaries))
                } else {
                    ViewState.Empty
                }
            } else {
                ViewState.Error
            }

            viewState.postValue(state)
        }
    }

    /**
     * Removes only from the pending selection; the list changes only when applyFilters runs.
     */
    fun removeFilter(category: ClaimFilterCategories, item: BasicFilter, index: Int) {
        selectedClaimFilters[category]?.remove(item)
        filterRemoved.postValue(Pair(category, index))
        updateApplyFiltersValid()
    }

    /**
     * Clears every pending filter and applies at once, which brings back the Unfiltered view.
     */
    fun resetFilters() {
        clearSelectedFilterLists()
        applyFilters()
    }

    /**
     * Empties the lists in place, so the category keys and the applied map are left untouched.
     */
    fun clearSelectedFilterLists() {
        selectedClaimFilters.entries.forEach { (_, value) ->
            value.clear()
        }
        updateApplyFiltersValid()
    }

    /**
     * Loading, Error and Empty are singletons, and only the two data states carry claims.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        object Empty : ViewState()
        class Unfiltered(val data: UnfilteredDataState) : ViewState()
        class Filtered(val data: FilteredDataState) : ViewState()
    }
}
