/*
 * Loads the dashboard from a link, keeps it in LiveData held by the companion and shared by all
 * instances, and tracks each instance's request progress in a state LiveData. A fetch posts
 * Loading, calls the API, registers the response's links, runs the caller's jobs in order,
 * publishes the response on the main thread, and then posts Success. Grouped plan rows are derived
 * from the shared response.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardApi
import com.synozo.dep.digitalengagementplatform.dashboard.model.DashboardResponse
import com.synozo.dep.digitalengagementplatform.dashboard.model.PlanTypeItem
import com.synozo.dep.digitalengagementplatform.utils.NullUrlException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardRepository(
    private val dashboardApi: DashboardApi,
    private val linksResourceProvider: LinksResourceProvider
) {
    suspend fun getHomeScreenResponse(
        homeLink: String?,
        jobs: List<() -> Unit> = emptyList()
    ): Result<DashboardResponse> = coroutineScope {
        val currentUrl = dashboardResponse.value?.links?.getSelfLink()?.href
        // A blank link, or one equal to the stored response's self link, fails before any request
        // is made, so the page already shown is not fetched again.
        if (homeLink.isNullOrBlank() || homeLink == currentUrl) {
            return@coroutineScope Result.failure(NullUrlException())
        }
        dashboardResponseState.postValue(DashboardResponseState.Loading)
        val result = dashboardApi.fetchDashboard(homeLink)

        if (result.isSuccessful()) {
            result.body()?.let { response ->
                response.links?.toLinks()?.let { links -> linksResourceProvider.addLinks(links, true) }
                // Each job gets its own child of a SupervisorJob with an empty handler, so a job
                // that throws is ignored. join makes each job finish before the next one starts.
                val supervisorJob = SupervisorJob()
                jobs.forEach { job ->
                    launch(supervisorJob + CoroutineExceptionHandler { _, _ -> }) {
                        job.invoke()
                    }.join()
                }
                // setValue has to run on the main thread. It takes effect before Success is
                // posted, so state observers find the response already stored.
                withContext(Dispatchers.Main) {
                    dashboardResponse.value = response
                }
                dashboardResponseState.postValue(DashboardResponseState.Success)
                return@coroutineScope Result.success(response)
            }
            // A successful response with no body reports the HTTP message as its failure.
            dashboardResponseState.postValue(DashboardResponseState.Error)
            return@coroutineScope Result.failure(Throwable(result.message()))
        } else {
            dashboardResponseState.postValue(DashboardResponseState.Error)
            return@coroutineScope Result.failure(Throwable(result.errorBody()?.string()))
        }
    }

    companion object {
        internal val dashboardResponse = MutableLiveData<DashboardResponse?>(null)

        /**
         * Example: plans with statuses A, B, A become Header(A), plan1, plan3, Header(B), plan2.
         * groupBy keeps the order in which statuses first appear, and a null status becomes an
         * empty header.
         */
        private val userPlanInfoLiveData = dashboardResponse.map { response ->
            response?.otherPlans?.groupBy { planInfo ->
                planInfo.policyStatus
            }?.flatMap { (planTypeTitle, planTypes) ->
                listOf(PlanTypeItem.Header(planTypeTitle ?: "")) +
                    planTypes.map { planType -> PlanTypeItem.PlanType(planType) }
            } ?: emptyList()
        }

        fun getDashboardResponse(): MutableLiveData<DashboardResponse?> = dashboardResponse

        fun getUserPlanInfo(): LiveData<List<PlanTypeItem>> = userPlanInfoLiveData
    }

    /**
     * This is per instance, unlike dashboardResponse, so each repository tracks only its own
     * requests.
     */
    val dashboardResponseState: MutableLiveData<DashboardResponseState> =
        MutableLiveData(DashboardResponseState.Initial)

    sealed interface DashboardResponseState {
        object Initial : DashboardResponseState
        object Loading : DashboardResponseState
        object Success : DashboardResponseState
        object Error : DashboardResponseState
    }

    /**
     * Both values are set directly, so this must be called on the main thread.
     */
    fun reset() {
        dashboardResponseState.value = DashboardResponseState.Initial
        dashboardResponse.value = null
    }
}
