/*
 * Backs the dashboard screen by building the list of dashboard tiles from feature flags and
 * available links, exposing member and plan values mapped from the shared dashboard response, and
 * turning tiered spending data into at most two progress entries. loadHomeScreen asks the
 * repository for the home screen and passes three callbacks: reset and reload spending, run the
 * caller's jobs, then rebuild the tiles. loadSpendingData serves spending from the
 * SpendingRepository cache when it holds data. Otherwise it fetches from the tiered spending link
 * and writes the result back to that cache. Results reach the UI through LiveData fields that are
 * declared read-only and updated with postResult, while errors in launched coroutines go to the
 * printing handler in scope.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.viewmodel

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.behavioralHealth.BehavioralHealthActivity
import com.synozo.dep.digitalengagementplatform.dashboard.model.isIllinois
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.eap.ui.EapActivity
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.findcare.ui.FindCareActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.ui.FindCareNowActivity
import com.synozo.dep.digitalengagementplatform.justForYou.repository.JustForYouRepository
import com.synozo.dep.digitalengagementplatform.justForYou.ui.JustForYouActivity
import com.synozo.dep.digitalengagementplatform.learntolive.ui.LearnToLiveActivity
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryActivity
import com.synozo.dep.digitalengagementplatform.pharmacy.PharmacyToolsActivity
import com.synozo.dep.digitalengagementplatform.preAuthorization.PreAuthReferralActivity
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPActivity
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingPlanType
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingTier
import com.synozo.dep.digitalengagementplatform.spending.data.model.TieredSpending
import com.synozo.dep.digitalengagementplatform.spending.data.model.toTieredSpending
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import com.synozo.dep.digitalengagementplatform.spending.util.InvalidSpendingDataException
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager
import com.synozo.dep.digitalengagementplatform.utils.postResult
import com.synozo.dep.digitalengagementplatform.wellOnTarget.WellOnTargetActivity

import java.io.IOException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * The dispatcher is not kept as a field; it only joins the exception handler in scope, which every
 * launch in this class uses.
 */
class DashboardViewModel(
    private val dashboardRepository: DashboardRepository,
    private val spendingApi: SpendingApi,
    dispatcher: CoroutineDispatcher,
    private val linksResourceProvider: LinksResourceProvider,
    private val featureManager: FeatureManager,
    private val launchDarklyManager: LaunchDarklyManager
) : ViewModel() {

    /**
     * Updated only by loadSpendingData and holds zero, one or two entries.
     */
    val spendingProgressData: LiveData<List<SpendingProgressData>> = MutableLiveData()
    val dashboardRepositoryState = dashboardRepository.dashboardResponseState
    /**
     * Reads the companion-level DashboardRepository.dashboardResponse, not the injected instance,
     * like the other mapped plan values below; null while no response exists.
     */
    val memberName = DashboardRepository.dashboardResponse.map {
        it?.memberName
    }

    // Errors in launched jobs are only printed.
    private val scope: CoroutineContext = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    } + dispatcher

    /**
     * Replaced as a whole on every rebuildDashboardItems call.
     */
    val dashboardItemsLiveData: LiveData<List<DashboardUIItem>> = MutableLiveData()

    /**
     * Keeps the first two characters, so "ILXYZ" gives "IL", and a shorter value passes through
     * unchanged; a null response or null planState gives "IL".
     */
    val planState = DashboardRepository.dashboardResponse.map {
        it?.planState?.take(2) ?: "IL"
    }

    val planInfo = DashboardRepository.dashboardResponse.map {
        it?.currentPlan
    }

    /**
     * Read once when the view model is built and not observed, so plans that arrive later are not
     * counted; no response or no otherPlans gives 0.
     */
    val planCount = DashboardRepository.dashboardResponse.value?.otherPlans?.size ?: 0

    val healthPlanStatus = DashboardRepository.dashboardResponse.map {
        it?.healthPlanStatus
    }

    /**
     * Builds tiles right away from the links and flags known now; loadHomeScreen rebuilds them
     * after the response arrives.
     */
    init {
        rebuildDashboardItems()
    }

    /**
     * Returns null when there is no usable detail or when limit or spent is missing, so
     * toProgressDataList drops that category.
     */
    private fun buildProgressData(spendingLimit: SpendingPlanType): SpendingProgressData? {
        // Prefer the logged-in member's detail, then the first individual, then the family detail.
        val spendingDetail = when {
            spendingLimit.individualDetails.isNotEmpty() -> {
                // If no individual matches the current response's mid, or there is no response
                // yet, the first individual detail is used; familyDetail is only consulted when
                // the individual list is empty.
                spendingLimit.individualDetails.find { it.memberId == DashboardRepository.dashboardResponse.value?.mid }
                    ?: spendingLimit.individualDetails.first()
            }

            else -> spendingLimit.familyDetail
        } ?: return null

        return if (spendingDetail.limit != null && spendingDetail.spent != null) {
            SpendingProgressData(
                limit = spendingDetail.limit!!.toDouble(),
                spent = spendingDetail.spent!!.toDouble(),
                type = spendingLimit.type
            )
        } else null
    }

    /**
     * True when either the primary care providers link or the medical group link has a non-empty
     * href, and false when both are null or empty.
     */
    private fun hasProviderLink(): Boolean {
        val primaryCareProvidersLink = linksResourceProvider.getLinks().primaryCareProvidersLink?.href
        if (!primaryCareProvidersLink.isNullOrEmpty()) {
            return true
        }

        val medicalGroupLink = linksResourceProvider.getLinks().medicalGroupLink?.href
        if (!medicalGroupLink.isNullOrEmpty()) {
            return true
        }
        return false
    }

    private suspend fun fetchTieredSpending(
        tieredSpendingUrl: String
    ): Result<TieredSpending> {
        // A non-2xx response becomes an HttpException failure. A successful response with no body
        // becomes a failure with a bare Throwable. Only InvalidSpendingDataException from
        // conversion is caught here; other exceptions go to the caller.
        val response = spendingApi.getTieredSpending(tieredSpendingUrl)
        return if (response.isSuccessful) {
            try {
                response.body()
                    ?.toTieredSpending()
                    ?.let { Result.success(it) }
                    ?: Result.failure(Throwable())
            } catch (exception: InvalidSpendingDataException) {
                Result.failure(exception)
            }
        } else {
            Result.failure(HttpException(response))
        }
    }

    /**
     * The order of the checks below sets the order of the tiles; getLinks is called per check, so
     * each one reads the links as they are at that moment.
     */
    private fun rebuildDashboardItems() {
        val list = mutableListOf<DashboardUIItem>()

        if (launchDarklyManager.isFeatureEnabled(Feature.SHOW_MY_HEALTH_HISTORY) && linksResourceProvider.getLinks().hasMyHealthHistoryLink()) {
            list.add(DashboardUIItem(DashboardType.MyHealthHistory, R.string.my_health_history))
        }

        if (linksResourceProvider.getLinks().hasBehavioralHealthLink()) {
            list.add(
                DashboardUIItem(
                    DashboardType.Behavioral,
                    R.string.dashboard_behavioral_health
                )
            )
        }

        // The flag picks which link is required, and both branches add the same WellOnTarget tile,
        // so at most one such tile appears.
        if (launchDarklyManager.isFeatureEnabled(Feature.WELL_ON_TARGET_POLICY_SSO)) {
            if (linksResourceProvider.getLinks().hasWellOnTargetPolicySsoLink()) {
                list.add(DashboardUIItem(DashboardType.WellOnTarget, R.string.blue_point_text))
            }
        } else {
            if (linksResourceProvider.getLinks().hasWellOnTargetSsoLink()) {
                list.add(DashboardUIItem(DashboardType.WellOnTarget, R.string.blue_point_text))
            }
        }

        if (linksResourceProvider.getLinks().hasFindCareLink()) {
            list.add(DashboardUIItem(DashboardType.FindCare, R.string.find_care_title))
        }

        // Needs both the flag and a provider link; the title switches to the medical group text
        // when the current response is Illinois.
        if (launchDarklyManager.isFeatureEnabled(Feature.CHANGE_PCP) && hasProviderLink()) {
            list.add(
                DashboardUIItem(
                    DashboardType.PCP,
                    if (DashboardRepository.dashboardResponse.value.isIllinois()) R.string.title_mg else R.string.title_pcp
                )
            )
        }

        if (linksResourceProvider.getLinks().hasPreAuthReferralsLink()) {
            list.add(DashboardUIItem(DashboardType.Referrals, R.string.pre_auth))
        }

        // One tile covers both pharmacy links; either one alone is enough.
        if (linksResourceProvider.getLinks().hasPharmacySearchLink() || linksResourceProvider.getLinks().hasPrescriptionHistoryLink()) {
            list.add(DashboardUIItem(DashboardType.PharmacyTools, R.string.pharmacy_tools_title))
        }

        if (featureManager.isFindCareNowEnabled() && linksResourceProvider.getLinks().hasFindCareNowLink()) {
            list.add(DashboardUIItem(DashboardType.FindCareNow, R.string.find_care_now_title))
        }

        if (linksResourceProvider.getLinks().hasLearnToLiveLink()) {
            list.add(
                DashboardUIItem(
                    DashboardType.DigitalHealth,
                    R.string.dmh_title,
                    analyticsName = "Learn To Live"
                )
            )
        }

        // This tile carries the link's own title, which may be null, alongside a fixed text
        // resource and an external link icon.
        if (linksResourceProvider.getLinks().hasAccountCustomLink()) {
            list.add(
                DashboardUIItem(
                    type = DashboardType.AccountCustomLink,
                    title = linksResourceProvider.getLinks().accountCustomLink?.title,
                    textResource = R.string.my_trs_homepage,
                    src = R.drawable.ic_external_link
                )
            )
        }

        if (linksResourceProvider.getLinks().hasPharmacyBenefitManagerLink()) {
            // The item is only shown when the link has a title.
            linksResourceProvider.getLinks().pharmacyBenefitManagerLink?.title?.let { title ->
                list.add(
                    DashboardUIItem(
                        type = DashboardType.PharmacyBenefitLink,
                        title = title,
                        src = R.drawable.ic_external_link
                    )
                )
            }
        }

        if (linksResourceProvider.getLinks().hasEmployeeAssistanceLink()) {
            list.add(
                DashboardUIItem(
                    DashboardType.EmployeeAssistance,
                    R.string.title_eap_dashboard
                )
            )
        }
        // Reflects whether messages exist at rebuild time; it changes only on the next rebuild.
        if (JustForYouRepository.hasMessages()) {
            list.add(
                DashboardUIItem(
                    type = DashboardType.YouShouldKnow,
                    textResource = R.string.just_for_you
                )
            )
        }

        dashboardItemsLiveData.postResult(list)
    }

    /**
     * Only the first tier is used; an empty tier list gives an empty result.
     */
    private fun List<SpendingTier>.toProgressDataList(): List<SpendingProgressData> {
        val allTiers = firstOrNull() ?: return emptyList()
        // Only the first two spending categories are shown.
        return listOfNotNull(
            allTiers.deductible,
            allTiers.outOfPocket,
            allTiers.coinsurance
        ).take(2).mapNotNull { buildProgressData(spendingLimit = it) }
    }

    /**
     * jobs defaults to doing nothing; the three callbacks are handed to the repository in this
     * order, and when they run depends on getHomeScreenResponse.
     */
    fun loadHomeScreen(homeScreenUrl: String?, jobs: () -> Unit = {}) {
        viewModelScope.launch(scope) {
            dashboardRepository.getHomeScreenResponse(
                homeScreenUrl,
                listOf(
                    {
                        // Clearing first makes loadSpendingData skip the cached branch and fetch
                        // fresh data for the new home screen.
                        SpendingRepository.clear()
                        loadSpendingData()
                    },
                    { jobs() },
                    { rebuildDashboardItems() }
                )
            )
        }
    }

    /**
     * A cached value is posted without any network call; without a cache or link, an empty list is
     * posted so observers always get a value.
     */
    fun loadSpendingData() {
        val localTieredSpending = SpendingRepository.tieredSpending

        if (localTieredSpending != null) {
            spendingProgressData.postResult(
                localTieredSpending.spendingSummary.medicalTiers.toProgressDataList()
            )
            return
        }

        val spendingUrl = linksResourceProvider.getLinks().tieredSpendingLink?.href
        // Without a link the cache is left untouched, so a later call with a link still fetches.
        if (spendingUrl == null) {
            spendingProgressData.postResult(emptyList())
            return
        }

        viewModelScope.launch(scope) {
            // Only IOException is turned into a failure here; other exceptions escape to the
            // handler, which prints them, and then nothing is posted or cached.
            val result = try {
                fetchTieredSpending(spendingUrl)
            } catch (exception: IOException) {
                Result.failure(exception)
            }
            result.onSuccess {
                spendingProgressData.postResult(it.spendingSummary.medicalTiers.toProgressDataList())
            }
            // Any failure, whether HTTP, empty body, invalid data or IO, shows as an empty list.
            if (result.isFailure) { spendingProgressData.postResult(emptyList()) }
            // A failure stores null, so the next call fetches again, while a success is cached and
            // later calls skip the network.
            SpendingRepository.setTieredSpending(result.getOrNull())
        }
    }

    /**
     * cls holds the activity a tile opens; AccountCustomLink and PharmacyBenefitLink have none.
     */
    sealed class DashboardType(val cls: Class<*>? = null) {
        object MyHealthHistory : DashboardType(MyHealthHistoryActivity::class.java)
        object Behavioral : DashboardType(BehavioralHealthActivity::class.java)
        object WellOnTarget : DashboardType(WellOnTargetActivity::class.java)
        object FindCare : DashboardType(FindCareActivity::class.java)
        object PCP : DashboardType(PCPActivity::class.java)
        object Referrals : DashboardType(PreAuthReferralActivity::class.java)
        object PharmacyTools : DashboardType(PharmacyToolsActivity::class.java)
        object DigitalHealth : DashboardType(LearnToLiveActivity::class.java)
        object AccountCustomLink : DashboardType()
        object PharmacyBenefitLink : DashboardType()
        object EmployeeAssistance : DashboardType(EapActivity::class.java)
        object FindCareNow : DashboardType(FindCareNowActivity::class.java)
        object YouShouldKnow : DashboardType(JustForYouActivity::class.java)
    }

    /**
     * Tiles carry either a textResource, a title or both, as set in rebuildDashboardItems; src
     * holds a drawable for the external link tiles, and analyticsName is only set for
     * DigitalHealth.
     */
    data class DashboardUIItem(
        val type: DashboardType,
        val textResource: Int? = null,
        val title: String? = null,
        @DrawableRes val src: Int? = null,
        val analyticsName: String? = null,
    )
}
