/*
 * Loads one pre-authorization detail on the given dispatcher and publishes the outcome as a Result
 * in LiveData. getPreAuthDetail calls the API and, on a usable response, replaces its procedure
 * statuses with the list from orderPreAuthStatusList. Observers therefore see only resolved
 * statuses, in a fixed order, rather than the raw list.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthReferralDetailResponse
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationDetailApi
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.ProcedureStatus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import java.io.IOException
import java.util.Locale

open class PreAuthDetailViewModel(
    private val preAuthorizationDetailApi: PreAuthorizationDetailApi,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Written with postValue from the dispatcher's thread; a fetch that finishes or hits an
     * IOException posts one Result.
     */
    val data: MutableLiveData<Result<PreAuthReferralDetailResponse>> = MutableLiveData()

    /**
     * A null code gives false. Matching ignores case through Locale.ROOT, so "partially approved"
     * counts but "Pending" does not.
     */
    private fun isResolvedStatus(authorizationStatusCode: String?): Boolean {
        val normalizedStatus = authorizationStatusCode?.uppercase(Locale.ROOT)
        return normalizedStatus in setOf("APPROVED", "PARTIALLY APPROVED", "DENIED")
    }

    // Undated statuses first, then by end date descending, then begin-date-only statuses descending
    private fun orderPreAuthStatusList(preAuth: List<ProcedureStatus>): List<ProcedureStatus> {
        // Unresolved statuses are dropped, so the result can be shorter than the input.
        val resolvedStatuses = preAuth.filter { isResolvedStatus(it.statusCode) }
        val statusesWithoutDate = resolvedStatuses.filter { it.requestedBeginDate == null && it.requestedEndDate == null }
        // This includes entries that also have a begin date; only the end date orders them.
        val statusesWithEndDate = resolvedStatuses
            .filter { it.requestedEndDate != null }
            .sortedByDescending { it.requestedEndDate }
        val statusesWithOnlyBeginDate = resolvedStatuses
            .filter { it.requestedEndDate == null && it.requestedBeginDate != null }
            .sortedByDescending { it.requestedBeginDate }

        // The three groups are disjoint and together cover every resolved status, so none is lost
        // or repeated.
        return statusesWithoutDate + statusesWithEndDate + statusesWithOnlyBeginDate
    }

    fun getPreAuthDetail(authorizationId: String) {
        viewModelScope.launch(dispatcher) {
            val preAuthDetailResult = try {
                preAuthorizationDetailApi.fetchPreAuthReferralDetail(authorizationId)
            } catch (e: IOException) {
                data.postValue(Result.failure(e))
                return@launch
            }
            val response = preAuthDetailResult.body()
            if (preAuthDetailResult.isSuccessful && response != null) {
                // A null status list becomes an empty one.
                response.procedureStatuses = response.procedureStatuses
                    ?.let { orderPreAuthStatusList(it) }
                    .orEmpty()
                data.postValue(Result.success(response))
            } else {
                data.postValue(Result.failure(Throwable("${preAuthDetailResult.errorBody()}")))
            }
        }
    }
}
