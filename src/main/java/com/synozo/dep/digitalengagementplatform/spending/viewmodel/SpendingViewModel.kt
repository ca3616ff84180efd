/*
 * Loads tiered spending data and spending account details and exposes them to the UI as state
 * flows. Each load first checks SpendingRepository, then fetches from SpendingApi using a link URL
 * from LinksResourceProvider, and wraps the outcome in a Result. init runs both loads together and
 * then applies the results. Tiers become a Loading, Success or Error state, and accounts update a
 * second flow and are saved to SpendingRepository. The query methods read tiers from the current
 * state, but read accounts and transactions from SpendingRepository.
 */
package com.synozo.dep.digitalengagementplatform.spending.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.common.ApiError
import com.synozo.dep.digitalengagementplatform.spending.data.model.AccountCodeDTO
import com.synozo.dep.digitalengagementplatform.spending.data.model.InsuranceType
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingAccountDetailsDTO
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingAccountSummaryDTO
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingAccountsDTO
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingSummary
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingPlanType
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingType
import com.synozo.dep.digitalengagementplatform.spending.data.model.TieredSpending
import com.synozo.dep.digitalengagementplatform.spending.data.model.selectPlansByType
import com.synozo.dep.digitalengagementplatform.spending.data.model.toSpendingAccountsDto
import com.synozo.dep.digitalengagementplatform.spending.data.model.toTieredSpending
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import com.synozo.dep.digitalengagementplatform.spending.util.InvalidSpendingDataException
import com.synozo.dep.digitalengagementplatform.utils.NullUrlException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import retrofit2.HttpException

import java.util.Locale
import kotlin.coroutines.CoroutineContext

class SpendingViewModel(
  private val spendingApi: SpendingApi,
  private val linksResourceProvider: LinksResourceProvider,
  dispatcher: CoroutineDispatcher
) : ViewModel() {

  /**
   * getOrNull gives the TieredSpending only for Success, and null for Loading or Error.
   */
  sealed class SpendingViewModelState {
    object Loading : SpendingViewModelState()
    data class Success(val data: TieredSpending) : SpendingViewModelState()
    data class Error(val error: ApiError) : SpendingViewModelState()

    fun getOrNull() = if (this is Success) {
      data
    } else {
      null
    }
  }

  /**
   * Stays Loading until the tier result is applied or the exception handler sets an Error.
   */
  private val tieredSpendingState: MutableStateFlow<SpendingViewModelState> =
    MutableStateFlow(SpendingViewModelState.Loading)
  val tieredSpendingResult: StateFlow<SpendingViewModelState> = tieredSpendingState.asStateFlow()

  /**
   * Starts as an empty list and changes only when the accounts load succeeds, so a failed load
   * leaves it empty.
   */
  private val spendingAccountsState: MutableStateFlow<List<SpendingAccountDetailsDTO>?> =
    MutableStateFlow(emptyList())
  val spendingAccountDetails = spendingAccountsState.asStateFlow()

  /**
   * Recomputed on every read, so it returns a fresh default SpendingSummary while the state is
   * Loading or Error.
   */
  val spendingSummary: SpendingSummary
    get() = tieredSpendingResult.value.getOrNull()?.spendingSummary ?: SpendingSummary()

  // Uncaught errors in the loading coroutines are reported as an error state
  val coroutineContext: CoroutineContext =
    CoroutineExceptionHandler { context, exception ->
      viewModelScope.launch {
        // The handler starts a new coroutine to publish the error, and it leaves the accounts flow
        // unchanged.
        tieredSpendingState.value =
          SpendingViewModelState.Error(
            ApiError(exception.message, "UNEXPECTED_ERROR", "")
          )
      }
    } + dispatcher

  init {
    // Both loads run concurrently and are applied together once both finish, tiers first. An
    // exception thrown inside either one fails this coroutine and reaches the handler, so neither
    // result is applied.
    viewModelScope.launch(coroutineContext) {
      val tieredResult = async { loadTieredSpending() }
      // The language code of the device's default locale is sent with the request.
      val spendingAccountsResult = async { getSpendingAccounts(Locale.getDefault().language) }
      applyAccountsAndTiers(tieredResult.await(), spendingAccountsResult.await())
    }
  }

  /**
   * The steps run in order (cache, URL, call, HTTP status, body), and each can end early with a
   * Result. A cached value skips the network entirely.
   */
  private suspend fun getSpendingAccounts(lang: String): Result<SpendingAccountsDTO> {
    SpendingRepository.spendingAccounts?.let {
      return Result.success(it)
    }

    val spendingAccountsUrl = linksResourceProvider.getLinks().spendingAccountsLink?.href
      ?: return Result.failure(NullUrlException())

    // Exceptions from the call become failures here, so they never reach the coroutine exception
    // handler.
    val response = try {
      spendingApi.getSpendingAccounts(spendingAccountsUrl, lang)
    } catch (exception: Exception) {
      return Result.failure(exception)
    }

    // A non-2xx response becomes an HttpException, and a 2xx response with no body becomes a
    // failure with a bare Throwable.
    return if (!response.isSuccessful) {
      Result.failure(HttpException(response))
    } else {
      response.body()?.let { Result.success(it.toSpendingAccountsDto()) } ?: Result.failure(
        Throwable()
      )
    }
  }

  private suspend fun loadTieredSpending(): Result<TieredSpending> {
    SpendingRepository.tieredSpending?.let {
      return Result.success(it)
    }

    val tieredSpendingUrl = linksResourceProvider.getLinks().tieredSpendingLink?.href
      ?: return Result.failure(NullUrlException())

    val response = try {
      spendingApi.getTieredSpending(tieredSpendingUrl)
    } catch (exception: Exception) {
      return Result.failure(exception)
    }
    return if (!response.isSuccessful) {
      Result.failure(HttpException(response))
    } else {
      // Mapping the body may throw InvalidSpendingDataException, which is turned into a failure
      // here. Any other exception from the mapping escapes to the init coroutine and its handler.
      try {
        response.body()?.toTieredSpending()
          ?.let { Result.success(it) }
          ?: Result.failure(Throwable())
      } catch (exception: InvalidSpendingDataException) {
        Result.failure(exception)
      }
    }
  }

  private fun applyAccountsAndTiers(
    tieredResult: Result<TieredSpending>,
    accountsResult: Result<SpendingAccountsDTO>
  ) {
    // Tiers are applied before accounts, so the tier state is published first.
    applyTieredResult(tieredResult)
    applyAccountsResult(accountsResult)
  }

  private fun applyAccountsResult(accounts: Result<SpendingAccountsDTO>) {
    // A failure is ignored: the accounts flow and the repository keep their previous values.
    accounts.onSuccess {
      spendingAccountsState.value = it.spendingAccounts
      SpendingRepository.setSpendingAccounts(it)
    }
  }

  private fun applyTieredResult(tiers: Result<TieredSpending>) {
    tiers.onSuccess {
      // A successful load with an empty summary is still reported as a NO_SPENDING error.
      tieredSpendingState.value = if (it.spendingSummary.summary.isEmpty()) {
        SpendingViewModelState.Error(ApiError(null, "NO_SPENDING", null))
      } else {
        SpendingViewModelState.Success(it)
      }
    }
    tiers.exceptionOrNull()?.let {
      // A missing URL maps to a NO_SPENDING error, the same code as empty data. Every other
      // failure is converted by ApiError.fromThrowable.
      tieredSpendingState.value = if (it is NullUrlException) {
        val result = ApiError("Url was null", "NO_SPENDING", "")
        SpendingViewModelState.Error(result)
      } else {
        SpendingViewModelState.Error(ApiError.fromThrowable(it))
      }
    }
  }

  /**
   * Picks the summary with the largest currentPeriodYear, where a null year counts as
   * Int.MIN_VALUE. For example, years 5, null and 7 select 7. The result is null when the account
   * is not found or has no summaries.
   */
  fun getLatestSpendingAccountSummary(accountCode: AccountCodeDTO): SpendingAccountSummaryDTO? =
    findSpendingAccountDetails(accountCode)?.summaries?.maxByOrNull { it.currentPeriodYear ?: Int.MIN_VALUE }

  fun getSpendingTiers(
    policyId: String,
    insuranceType: InsuranceType,
    spendingType: SpendingType
  ): List<SpendingPlanType>? {
    // Returns null unless the state is Success. Tiers must match both the insurance type and the
    // policy id before selectPlansByType picks the plans.
    return tieredSpendingResult.value.getOrNull()?.spendingSummary?.spendingTiers?.filter {
      it.insuranceType == insuranceType && it.policyId == policyId
    }?.selectPlansByType(spendingType)
  }

  /**
   * Searches SpendingRepository rather than the spendingAccountDetails flow. It returns the first
   * match if codes repeat, and null when the repository is empty or nothing matches.
   */
  private fun findSpendingAccountDetails(accountCode: AccountCodeDTO) =
    SpendingRepository.spendingAccounts?.spendingAccounts?.firstOrNull { it.accountCode == accountCode }

  /**
   * Returns an empty list when the account is missing or has no transactions.
   */
  fun getTransactions(accountCode: AccountCodeDTO) =
    findSpendingAccountDetails(accountCode)?.transactions ?: emptyList()
}
