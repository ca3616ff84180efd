/*
 * Loads coverage and tiered spending at the same time on the injected dispatcher, merges them into
 * one coverage model and publishes it through a summary state flow. The sorted card list and the
 * single-type flag are derived from that flow. loadData resets the summary to Loading, starts both
 * fetches and hands both results to processResults, which caches spending in SpendingRepository
 * and emits Success or Error. getCoverageDetails reads the current summary value, so it finds a
 * coverage only after a load has succeeded. Any exception not caught inside the launched
 * coroutines reaches onError and becomes a summary Error.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageItemInfo
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageResponse
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageTypes
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.toCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.CoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.DentalCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.GenericCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.toCoverageItemInfo
import com.synozo.dep.digitalengagementplatform.spending.data.model.TieredSpending
import com.synozo.dep.digitalengagementplatform.spending.data.model.toTieredSpending
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import com.synozo.dep.digitalengagementplatform.spending.util.InvalidSpendingDataException
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * ## Overview
 * [CoverageViewModel] loads the coverage and tiered spending data and provides it to the coverage UI
 * as state flows, transformed into models that can be used by the UI.
 */
class CoverageViewModel(
    private val coverageApi: CoverageApi,
    private val spendingApi: SpendingApi,
    private val linksResourceProvider: LinksResourceProvider,
    dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * An exception thrown in a coroutine launched with this context, including one from an async
     * child, cancels that coroutine and is passed to onError.
     */
    private val coroutineContext = CoroutineExceptionHandler { _, error ->
        onError(error)
    } + dispatcher
    /**
     * Starts as Loading, so collectors see Loading until the first load finishes.
     */
    private val _summaryStateFlow =
        MutableStateFlow<CoverageSummaryState>(CoverageSummaryState.Loading)

    val coverageStateFlow = _summaryStateFlow.asStateFlow()

    private val _detailsStateFlow =
        MutableStateFlow<CoverageDetailState>(CoverageDetailState.Loading)

    val coverageDetailsStateFlow = _detailsStateFlow.asStateFlow()

    /**
     * Gives an empty list while loading or after an error. Items are ordered by ascending
     * cardType.position, so positions 2, 0, 1 come out as 0, 1, 2.
     */
    val coverageItemInfoListFlow: Flow<List<CoverageItemInfo>> =
        _summaryStateFlow.map {
            it.getOrNull()?.coverages?.map { coverage -> coverage.toCoverageItemInfo() }?.sortedBy { item -> item.cardType.position }
                ?: emptyList()
        }

    /**
     * True only for exactly one card; the empty list seen during loading or after an error gives
     * false.
     */
    val singleCoverageType: Flow<Boolean> = coverageItemInfoListFlow.map {
        it.size == 1
    }

    /**
     * A missing link fails before the cache is checked. A non-null cached value is returned
     * without a network call.
     */
    private suspend fun getTieredSpending(): Result<TieredSpending> {
        val url = linksResourceProvider.getLinks().tieredSpendingLink?.href ?: return Result.failure(Throwable("Url was null"))
        val spendingData = SpendingRepository.tieredSpending

        return if (spendingData == null) {
            loadTieredSpending(url)
        } else {
            Result.success(spendingData)
        }
    }

    /**
     * Fails with a message-less Throwable when the link is missing, the response is not successful
     * or the body is null.
     */
    private suspend fun loadCoverageData(lang: String): Result<CoverageResponse> {
        val url = linksResourceProvider.getLinks().coverageLink?.href ?: return Result.failure(Throwable())
        val coverageResponse = coverageApi.fetchCoverage(url, lang)
        if(!coverageResponse.isSuccessful) return Result.failure(Throwable())
        val body = coverageResponse.body() ?: return Result.failure(Throwable())

        val coverages = body.coverages
        // A null list passes. A non-null list, even an empty one, passes only if some entry has at
        // least one of the four coverage kinds. For example, an empty list gives any() false and
        // so a failure.
        val anyCoverageExists = coverages == null ||
            coverages.any { it.dental != null || it.medical != null || it.prescription != null || it.transportation != null }

        return if (anyCoverageExists) {
            Result.success(body)
        } else {
            Result.failure(Throwable())
        }
    }

    /**
     * A non-success status becomes an HttpException and a null body becomes a plain failure. Only
     * InvalidSpendingDataException is caught here; other exceptions go to the context handler.
     */
    private suspend fun loadTieredSpending(tieredSpendingUrl: String): Result<TieredSpending> {
        val tieredSpendingResponse = spendingApi.getTieredSpending(tieredSpendingUrl)

        if (!tieredSpendingResponse.isSuccessful)
            return Result.failure(HttpException(tieredSpendingResponse))

        return try {
            val data = tieredSpendingResponse.body()?.toTieredSpending()
            if (data != null) {
                Result.success(data)
            } else {
                Result.failure(Throwable())
            }
        } catch (e: InvalidSpendingDataException) {
            Result.failure(e)
        }
    }

    /**
     * A spending failure does not block coverage: the coverage model is then built with a null
     * spending summary.
     */
    private suspend fun processResults(
        tieredSpendingResult: Result<TieredSpending>,
        coverageResponseResult: Result<CoverageResponse>
    ) {
        val tieredSpendingData = tieredSpendingResult.getOrNull()
        // On spending failure this passes null to the repository.
        SpendingRepository.setTieredSpending(tieredSpendingData)

        if (coverageResponseResult.isSuccess) {
            val coverageData = coverageResponseResult.getOrThrow()
            val coveragePageData =
                coverageData.toCoverageDTO(tieredSpendingData?.spendingSummary)
            _summaryStateFlow.emit(CoverageSummaryState.Success(coveragePageData))
        }

        // A Result is either success or failure, so only one of the two emits runs.
        coverageResponseResult.exceptionOrNull()?.let {
            _summaryStateFlow.emit(CoverageSummaryState.Error(it))
        }
    }

    fun getCoverageDetails(coverageTypes: CoverageTypes, planType: String) {
        viewModelScope.launch(coroutineContext) {
            // This reads a snapshot of the current value and does not wait. If it is called during
            // Loading or after an Error, it emits a detail Error at once.
            val coverages = coverageStateFlow.value.getOrNull()
            if (coverages == null) {
                _detailsStateFlow.emit(CoverageDetailState.Error)
                return@launch
            }
            val coverage = coverages.findCoverage(
                coverageTypes,
                planType
            )

            // The dental check comes before the null check. A null coverage is not a
            // DentalCoverageDTO, so it falls through to the Error branch below.
            if (coverage is DentalCoverageDTO) {
                // A dental coverage without any members is shown as an error and reported.
                val membersCount = coverage.members.size
                if (membersCount == 0) {
                    _detailsStateFlow.emit(CoverageDetailState.Error)
                    Analytics.reportException(
                        "DENTAL_MEMBERS_NAME_MISMATCH",
                        Throwable("Member has dental coverage but no matching member found.")
                    )
                    return@launch
                }
            }

            if (coverage == null) {
                _detailsStateFlow.emit(CoverageDetailState.Error)
            } else {
                _detailsStateFlow.emit(CoverageDetailState.Success(coverage))
            }
        }
    }

    fun loadData(lang: String) {
        // Set synchronously so that any previous Success is replaced before the fetches start.
        _summaryStateFlow.value = CoverageSummaryState.Loading
        viewModelScope.launch(coroutineContext) {
            // Both tasks start before either is awaited, so they run concurrently and the wait is
            // only as long as the slower one.
            val tieredSpendingResultDeferred = async { getTieredSpending() }
            val coverageResultDeferred = async { loadCoverageData(lang) }

            processResults(tieredSpendingResultDeferred.await(), coverageResultDeferred.await())
        }
    }

    /**
     * Launched without the handler context. It only emits into a MutableStateFlow, which does not
     * suspend.
     */
    fun onError(e: Throwable) {
        viewModelScope.launch {
            _summaryStateFlow.emit(CoverageSummaryState.Error(e))
        }
    }

    sealed class CoverageSummaryState {
        object Loading : CoverageSummaryState()
        data class Success(val data: CoverageDTO) : CoverageSummaryState()
        data class Error(val error: Throwable) : CoverageSummaryState()

        /**
         * Only Success carries data; Loading and Error both give null.
         */
        fun getOrNull(): CoverageDTO? {
            return when (this) {
                is Loading -> null
                is Success -> data
                is Error -> null
            }
        }
    }

    sealed class CoverageDetailState {
        object Loading : CoverageDetailState()
        data class Success(val data: GenericCoverageDTO) : CoverageDetailState()
        /**
         * Carries no cause, unlike the summary Error.
         */
        object Error : CoverageDetailState()
    }
}
