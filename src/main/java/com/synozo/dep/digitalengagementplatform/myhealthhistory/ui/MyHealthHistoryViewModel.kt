/*
 * Loads health history and exposes it to the UI as state flows. getHealthHistory reads the history
 * link from LinksResourceProvider, fetches through MyHealthHistoryApi with the device language,
 * logs record counts to Analytics, then publishes a Loading, Error or Success state. A separate
 * selected-member flow is combined with that state to derive the doctor visits and test results of
 * the member being viewed. The fetch runs once on construction and can be rerun, while
 * setSelectedMember switches the member.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.DoctorVisitResponse
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.HealthHistory
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.MyHealthHistoryApi
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.toHealthHistoryWithDependents
import com.synozo.dep.digitalengagementplatform.utils.Analytics

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MyHealthHistoryViewModel(
    private val myHealthHistoryApi: MyHealthHistoryApi,
    private val linksResourceProvider: LinksResourceProvider
) : ViewModel() {

    /**
     * Starts as Loading and is reset to Loading at the start of every getHealthHistory call, so a
     * retry shows progress again.
     */
    private val _myHealthHistoryState =
            MutableStateFlow<MyHealthHistoryState>(MyHealthHistoryState.Loading)
    val myHealthHistoryState: StateFlow<MyHealthHistoryState> = _myHealthHistoryState.asStateFlow()

    private val _selectedMember = MutableStateFlow<HealthHistory?>(null)
    val selectedMember: StateFlow<HealthHistory?> = _selectedMember.asStateFlow()

    /**
     * Recomputes whenever the state or the selected member changes. Outside Success it yields an
     * empty list; otherwise it gives the visits of the entry whose mid equals the selected
     * member's mid.
     */
    val doctorVisits =
        combine(_myHealthHistoryState, _selectedMember) { state, selectedMember ->
            (state as? MyHealthHistoryState.Success)
                ?.healthHistory
                ?.first { it.mid == selectedMember?.mid }
                ?.doctorVisits
                ?: emptyList()
        }

    /**
     * Same lookup as doctorVisits, yielding the selected member's test results instead.
     */
    val testResults =
        combine(_myHealthHistoryState, _selectedMember) { state, selectedMember ->
            (state as? MyHealthHistoryState.Success)
                ?.healthHistory
                ?.first { it.mid == selectedMember?.mid }
                ?.testResults
                ?: emptyList()
        }

    init {
        getHealthHistory()
    }

    /**
     * Sends one analytics event. For example, 10 visits with 2 missing a field and 1 blank give
     * recordCount 10, recordCountWithNulls 2 and recordCountWithInvalidValues 1.
     */
    private fun reportHealthResponse(healthHistory: List<DoctorVisitResponse>) {
        val recordsWithMissingData = healthHistory.count { it.hasMissingField() }
        val recordsWithBlankData = healthHistory.count { it.hasBlankField() }

        Analytics.apply {
            leaveAction(
                addActionValues(
                    enterAction(Analytics.Action.HEALTH_RESPONSE_EVENT),
                    mapOf(
                        "recordCount" to healthHistory.size,
                        "recordCountWithNulls" to recordsWithMissingData,
                        "recordCountWithInvalidValues" to recordsWithBlankData
                    )
                )
            )
        }
    }

    fun getHealthHistory() {
        viewModelScope.launch {
            _myHealthHistoryState.emit(MyHealthHistoryState.Loading)

            // Without a history link there is nothing to call, so the state goes straight to Error
            // before any request.
            val healthHistoryHref = linksResourceProvider.getLinks().myHealthHistoryLink?.href
            val language = Locale.getDefault().language ?: "en"

            if (healthHistoryHref == null) {
                _myHealthHistoryState.emit(MyHealthHistoryState.Error)
                return@launch
            }

            // A network IOException ends the call with Error instead of Success.
            val result = try {
                myHealthHistoryApi.fetchHealthHistory(healthHistoryHref, language)
            } catch (e: IOException) {
                _myHealthHistoryState.emit(MyHealthHistoryState.Error)
                return@launch
            }
            if (result.isSuccessful) {
                val response = result.body()
                if (response != null) {
                    // Counts come from the raw response before mapping, and a null visit list is
                    // reported as zero records.
                    reportHealthResponse(response.doctorVisits ?: emptyList())
                    val healthHistories = response.toHealthHistoryWithDependents()
                    // The first entry is selected before Success is emitted, so when the derived
                    // flows see Success, the selected mid already points into the new list.
                    _selectedMember.emit(healthHistories[0])
                    _myHealthHistoryState.emit(MyHealthHistoryState.Success(healthHistories))
                } else {
                    _myHealthHistoryState.emit(MyHealthHistoryState.Error)
                }
            } else {
                _myHealthHistoryState.emit(MyHealthHistoryState.Error)
            }
        }
    }

    fun setSelectedMember(member: HealthHistory) {
        viewModelScope.launch {
            _selectedMember.emit(member)
        }
    }

    /**
     * Error covers a missing link, an IOException, an unsuccessful response or an empty body.
     */
    sealed interface MyHealthHistoryState {
        object Loading : MyHealthHistoryState
        object Error : MyHealthHistoryState
        data class Success(
            val healthHistory: List<HealthHistory>
        ) : MyHealthHistoryState
    }
}
