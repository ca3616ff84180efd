/*
 * Fetches pre-authorization and referral records for a group, turns them into display summaries
 * split into tab groups, and exposes the result as observable state. loadData posts Loading, calls
 * the API on the injected dispatcher, and then posts either Success or Error into
 * preAuthReferralSummaries. On success, records are filtered by patient name, ordered by date,
 * mapped to summaries and sorted into pre-auth, referral and optional clinical review groups. The
 * three MediatorLiveData properties each pick one group out of that state.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.AuthorizationType
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthReferral
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationApi
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.Provider
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.ProviderTypeCode
import com.synozo.dep.digitalengagementplatform.preAuthorization.util.PreAuthReferralUtil

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PreAuthReferralSummaryViewModel(
    private val preAuthorizationApi: PreAuthorizationApi,
    private val dispatcher: CoroutineDispatcher,
    private val launchDarklyManager: LaunchDarklyManager,
) : ViewModel() {
    /**
     * Single source of state for the screen; the three derived properties below recompute whenever
     * it changes, and it is only written with postValue so background coroutines can update it.
     */
    val preAuthReferralSummaries = MutableLiveData<PreAuthViewState>()

    sealed interface PreAuthViewState {
        // Gives the group list only for Success; Loading and Error both yield null, which is what
        // clears the derived properties.
        fun getOrNull(): List<PreAuthReferralDTO>? = (this as? Success)?.data

        object Loading : PreAuthViewState

        object Error : PreAuthViewState

        data class Success(val data: List<PreAuthReferralDTO>) : PreAuthViewState
    }

    /**
     * The requesting provider prefers an ATTENDING name and falls back to SERVICING; status text,
     * short text and colour all come from the same statusCode, and detailUrl is null if any link
     * step is missing.
     */
    private fun PreAuthReferral.toPreAuthSummary(): PreAuthReferralSummary =
        PreAuthReferralSummary(
            requestingProvider = providers?.findProviderName(providerTypeCode = ProviderTypeCode.ATTENDING)
                ?: providers?.findProviderName(providerTypeCode = ProviderTypeCode.SERVICING),
            memberName = patient?.getFullName(),
            dateRange = PreAuthReferralUtil.formatDateRange(serviceRequestedBeginDate, serviceRequestedEndDate),
            requestedId = authorizationID,
            overallStatusStringId = getStatusTextRes(statusCode),
            statusStringId = getStatusShortTextRes(statusCode),
            statusColorId = getStatusColorRes(statusCode),
            detailUrl = detailLinks?.toLinks()?.preAuthReferralDetailsLink?.href
        )

    /**
     * Unlike the pre-auth mapping, referredTo falls back from REFERRED to SERVICING, but
     * referredBy has no fallback and stays null without a REFERRING provider.
     */
    private fun PreAuthReferral.toReferralSummary(): PreAuthReferralSummary =
        PreAuthReferralSummary(
            referredTo = providers?.findProviderName(providerTypeCode = ProviderTypeCode.REFERRED)
                ?: providers?.findProviderName(providerTypeCode = ProviderTypeCode.SERVICING),
            referredBy = providers?.findProviderName(providerTypeCode = ProviderTypeCode.REFERRING),
            memberName = patient?.getFullName(),
            dateRange = PreAuthReferralUtil.formatDateRange(serviceRequestedBeginDate, serviceRequestedEndDate),
            requestedId = authorizationID,
            overallStatusStringId = getStatusTextRes(statusCode),
            statusStringId = getStatusShortTextRes(statusCode),
            statusColorId = getStatusColorRes(statusCode),
            detailUrl = detailLinks?.toLinks()?.preAuthReferralDetailsLink?.href
        )

    /**
     * A provider of the right type with a null or blank name is skipped, so a later provider of
     * the same type can still supply the name; null when none qualifies.
     */
    private fun List<Provider>.findProviderName(providerTypeCode: ProviderTypeCode): String? =
        firstOrNull { it.providerTypeCode == providerTypeCode && !it.fullName.isNullOrBlank() }?.fullName

    /**
     * Drops records with no patient or an empty full name; a null list stays null, and a name made
     * only of spaces still passes because the check is isNotEmpty.
     */
    private fun List<PreAuthReferral>?.filterByPatientName(): List<PreAuthReferral>? =
        this?.filter { it.patient?.getFullName()?.isNotEmpty() == true }

    /**
     * Output order is undated records first, then records with an end date (latest end first),
     * then begin-only records (latest begin first); a null list yields an empty list. For example
     * end 5, begin-only 9 and end 2 come out as end 5, end 2, begin 9.
     */
    private fun List<PreAuthReferral>?.sortPreAuthReferralsByDate(): List<PreAuthReferral> {
        val noDateItems = mutableListOf<PreAuthReferral>()
        val withEndDate = mutableListOf<PreAuthReferral>()
        val withBeginDate = mutableListOf<PreAuthReferral>()

        this?.forEach {
            when {
                // Branch order matters: a record with both dates is sorted by its end date, and
                // only records without an end date reach the begin-date branch.
                it.serviceRequestedBeginDate == null && it.serviceRequestedEndDate == null -> noDateItems.add(it)
                it.serviceRequestedEndDate != null -> withEndDate.add(it)
                it.serviceRequestedBeginDate != null -> withBeginDate.add(it)
            }
        }
        return noDateItems + withEndDate.sortedByDescending { it.serviceRequestedEndDate } +
            withBeginDate.sortedByDescending { it.serviceRequestedBeginDate }
    }

    /**
     * Always returns the pre-auth and referral groups, even when empty or when the input is null,
     * and adds the clinical review group only if it received at least one record.
     */
    private fun List<PreAuthReferral>?.buildSummaryDtos(): List<PreAuthReferralDTO> {
        val preAuthDto = PreAuthReferralDTO(
            type = PreAuthReferralTypes.PRE_AUTH,
            tabTitle = R.string.pre_auth_title,
            summaries = mutableListOf(),
        )

        val reviewDto = PreAuthReferralDTO(
            type = PreAuthReferralTypes.CLINICAL_REVIEW,
            tabTitle = R.string.recommended_clinical_review,
            summaries = mutableListOf(),
        )

        val referralDto = PreAuthReferralDTO(
            type = PreAuthReferralTypes.REFERRAL,
            tabTitle = R.string.referral_title,
            summaries = mutableListOf(),
        )

        val summaries = mutableListOf<PreAuthReferralDTO>()

        // Filtering runs before sorting, and the date order is kept inside each group because
        // records are appended in sequence.
        this.filterByPatientName().sortPreAuthReferralsByDate().forEach { preAuthReferral ->
            when (preAuthReferral.authorizationType) {
                // The feature flag is checked again for every pre-authorization record rather than
                // once per build.
                AuthorizationType.PREAUTHORIZATION -> {
                    // With the RCR feature on, pre-authorizations with status code "RR" go to the clinical review section
                    if (launchDarklyManager.isFeatureEnabled(Feature.RCR) &&
                        (preAuthReferral.authorizationRequestStatusCode == "RR")
                    ) {
                        reviewDto.summaries.add(preAuthReferral.toPreAuthSummary())
                    } else {
                        preAuthDto.summaries.add(preAuthReferral.toPreAuthSummary())
                    }
                }

                // Any other authorization type is skipped and appears in no group.
                AuthorizationType.REFERRAL -> referralDto.summaries.add(preAuthReferral.toReferralSummary())
                else -> return@forEach
            }
        }

        // Tabs are listed in this fixed order: pre-auth, referral, then clinical review when
        // present.
        summaries.add(preAuthDto)
        summaries.add(referralDto)
        if (reviewDto.summaries.isNotEmpty()) {
            summaries.add(reviewDto)
        }

        return summaries
    }

    @ColorRes
    private fun getStatusColorRes(statusCode: PreAuthReferral.StatusCode?) = when (statusCode) {
        PreAuthReferral.StatusCode.APPROVED -> R.color.green
        PreAuthReferral.StatusCode.PARTIALLY_APPROVED -> R.color.orange
        PreAuthReferral.StatusCode.DENIED -> R.color.darkRed
        PreAuthReferral.StatusCode.PENDING -> R.color.theQueensGrey
        null -> R.color.unavailableGrey
    }

    @StringRes
    private fun getStatusTextRes(statusCode: PreAuthReferral.StatusCode?) = when (statusCode) {
        PreAuthReferral.StatusCode.APPROVED -> R.string.approved
        PreAuthReferral.StatusCode.PARTIALLY_APPROVED -> R.string.partially_approved
        PreAuthReferral.StatusCode.DENIED -> R.string.denied
        PreAuthReferral.StatusCode.PENDING -> R.string.pending
        null -> R.string.unavailable
    }

    @StringRes
    private fun getStatusShortTextRes(statusCode: PreAuthReferral.StatusCode?) = when (statusCode) {
        PreAuthReferral.StatusCode.APPROVED -> R.string.approved
        PreAuthReferral.StatusCode.PARTIALLY_APPROVED -> R.string.partially
        PreAuthReferral.StatusCode.DENIED -> R.string.denied
        PreAuthReferral.StatusCode.PENDING -> R.string.pending
        null -> R.string.unavailable
    }

    fun loadData(group: String?) {
        // With postValue, observers may never see Loading if the result is posted before the main
        // thread delivers it, because only the latest pending value is dispatched.
        preAuthReferralSummaries.postValue(PreAuthViewState.Loading)

        viewModelScope.launch(dispatcher) {
            val apiResult = try {
                preAuthorizationApi.fetchPreAuthReferrals(group)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                preAuthReferralSummaries.postValue(PreAuthViewState.Error)
                return@launch
            }

            // A successful response with a null body still becomes Success holding the two empty
            // default groups.
            if (apiResult.isSuccessful) {
                val data = apiResult.body()?.preAuthReferrals.buildSummaryDtos()
                preAuthReferralSummaries.postValue(PreAuthViewState.Success(data))
            } else {
                preAuthReferralSummaries.postValue(PreAuthViewState.Error)
            }
        }
    }

    /**
     * The mediator only follows its source while it has an active observer, and it becomes null
     * during Loading and Error.
     */
    val referrals: LiveData<PreAuthReferralDTO?> = MediatorLiveData<PreAuthReferralDTO?>().apply {
        addSource(preAuthReferralSummaries) { preAuthViewState ->
            value = preAuthViewState.getOrNull()?.firstOrNull { it.type == PreAuthReferralTypes.REFERRAL }
        }
    }

    val preAuths: LiveData<PreAuthReferralDTO?> = MediatorLiveData<PreAuthReferralDTO?>().apply {
        addSource(preAuthReferralSummaries) { preAuthViewState ->
            value = preAuthViewState.getOrNull()?.firstOrNull { it.type == PreAuthReferralTypes.PRE_AUTH }
        }
    }

    /**
     * Also null after a Success when the RCR feature is off or no pre-authorization had status
     * code RR, because that group is then left out.
     */
    val clinicalReviews: LiveData<PreAuthReferralDTO?> = MediatorLiveData<PreAuthReferralDTO?>().apply {
        addSource(preAuthReferralSummaries) { preAuthViewState ->
            value = preAuthViewState.getOrNull()?.firstOrNull {
                it.type == PreAuthReferralTypes.CLINICAL_REVIEW
            }
        }
    }
}
