/*
 * Loads prescription history through the API and exposes it as a Loading, Error or Success state
 * flow, plus a flow holding the chosen member. A load reads the link, calls the API on the
 * injected dispatcher and drops adult dependents other than the dashboard member. It then selects
 * the first member left before emitting Success. Changing the selection looks the mid up in the
 * current Success list, so it finds nothing until a load has succeeded.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model.MemberPrescription
import com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model.toPrescriptionHistory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PrescriptionHistoryViewModel(
    private val prescriptionHistoryApi: PrescriptionHistoryApi,
    private val linksResourceProvider: LinksResourceProvider,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableViewState = MutableStateFlow<PrescriptionHistoryViewState>(
        PrescriptionHistoryViewState.Loading
    )

    val prescriptionHistoryViewState = mutableViewState.asStateFlow()

    private val mutableSelectedMember = MutableStateFlow<MemberPrescription?>(null)

    val selectedMember = mutableSelectedMember.asStateFlow()

    /**
     * An uncaught exception in a load, such as a network failure, starts a new coroutine on
     * viewModelScope to emit Error, because the failed coroutine cannot emit any more.
     */
    val coroutineContext = CoroutineExceptionHandler { _, _ ->
        viewModelScope.launch { mutableViewState.emit(PrescriptionHistoryViewState.Error) }
    } + dispatcher

    fun loadPrescriptionHistory() {
        // This is read before launching, so a missing or empty link leads to Error without any API
        // call.
        val prescriptionHistoryUrl = linksResourceProvider.getLinks()
            .prescriptionHistoryLink?.href

        viewModelScope.launch(coroutineContext) {
            // Resetting to Loading first lets a reload after Error or Success show progress again.
            mutableViewState.emit(PrescriptionHistoryViewState.Loading)

            if (prescriptionHistoryUrl.isNullOrEmpty()) {
                mutableViewState.emit(PrescriptionHistoryViewState.Error)
                return@launch
            }

            val response = prescriptionHistoryApi.getPrescriptionHistory(prescriptionHistoryUrl)
            if (response.isSuccessful) {
                val prescriptionHistoryDTO = response.body()
                val prescriptionHistory = prescriptionHistoryDTO?.toPrescriptionHistory()
                val adultDependents = prescriptionHistory?.memberPrescriptions
                // Adult dependents are only kept when they are the signed-in member.
                val memberPrescriptions = adultDependents?.filter { member ->
                    if (member.adultDependent) {
                        // If the dashboard response has not loaded, the left side is null and
                        // matches no non-null member mid.
                        DashboardRepository.dashboardResponse.value?.mid == member.mid
                    } else {
                        true
                    }
                }

                // A missing body, a missing member list or a list left empty by the filter all end
                // in Error, not in an empty Success.
                val prescriptionMember = memberPrescriptions?.firstOrNull() ?: run {
                    mutableViewState.emit(PrescriptionHistoryViewState.Error)
                    return@launch
                }

                // The selection is set before Success is emitted, so observers of Success already
                // see the first member selected.
                mutableSelectedMember.emit(prescriptionMember)
                mutableViewState.emit(
                    PrescriptionHistoryViewState.Success(
                        memberPrescriptions ?: emptyList()
                    )
                )
            } else {
                mutableViewState.emit(PrescriptionHistoryViewState.Error)
            }
        }
    }

    fun setSelectedMember(mid: String) {
        viewModelScope.launch {
            // Retry until the selection is swapped atomically.
            while (true) {
                val oldValue = mutableSelectedMember.value
                // This is null when no Success is loaded or no member has this mid, which clears
                // the selection.
                val selectedMemberId = prescriptionHistoryViewState.value.orEmpty.firstOrNull {
                    it.mid == mid
                }
                // compareAndSet fails only if the selection changed after oldValue was read, and
                // then the lookup runs again.
                if (mutableSelectedMember.compareAndSet(oldValue, selectedMemberId)) {
                    return@launch
                }
            }
        }
    }

    interface PrescriptionHistoryViewState {
        /**
         * Success gives its list and Loading and Error give an empty one, so callers need no type
         * check.
         */
        val orEmpty: List<MemberPrescription>
            get() = when (this) {
                is Success -> data
                else -> emptyList()
            }
        object Loading : PrescriptionHistoryViewState
        object Error : PrescriptionHistoryViewState
        class Success(val data: List<MemberPrescription>) : PrescriptionHistoryViewState
    }
}
