/*
 * Fetches the find care response from the href held by linksResourceProvider and publishes either
 * an error or a list of cards through findCareData. getFindCareData checks the href and then
 * starts a coroutine in viewModelScope on the injected dispatcher. A successful response that has
 * a body and any link first adds its links to the provider, and then buildCards turns it into an
 * ordered card list. A failed response, a missing body or a body with no links posts Error. Any
 * exception thrown inside the coroutine also posts Error through the exception handler. Feature
 * flags from launchDarklyManager decide which links the MD Live and provider finder cards open.
 */
package com.synozo.dep.digitalengagementplatform.findcare.viewModels.findCare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi
import com.synozo.dep.digitalengagementplatform.findcare.model.FindCareBaseResponse
import com.synozo.dep.digitalengagementplatform.findcare.model.FindCareCard
import com.synozo.dep.digitalengagementplatform.findcare.model.FindCareCardImpl
import com.synozo.dep.digitalengagementplatform.findcare.model.FindCareCardType
import com.synozo.dep.digitalengagementplatform.findcare.model.NurseLineCard
import com.synozo.dep.digitalengagementplatform.findcare.model.TeladocAppCard
import com.synozo.dep.digitalengagementplatform.utils.DepResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * View Model for Find care
 */
class FindCareViewModel(
    private val findCareApi: FindCareApi,
    dispatcher: CoroutineDispatcher,
    private val linksResourceProvider: LinksResourceProvider,
    private val launchDarklyManager: LaunchDarklyManager
) : ViewModel() {

    /**
     * postValue is used everywhere so results can be set from the dispatcher's thread. If several
     * values are posted before the main thread runs, observers see only the last one.
     */
    private val mutableFindCareData = MutableLiveData<DepResult<List<FindCareCard>, Unit>>()
    val findCareData: LiveData<DepResult<List<FindCareCard>, Unit>> = mutableFindCareData

    /**
     * An exception from the API call or from building the cards lands here and becomes the same
     * Error that a failed response gives, so observers always get a result.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        postError()
    }
    /**
     * Adding the handler to the dispatcher makes the launched coroutine run on that dispatcher and
     * send its exceptions to the handler.
     */
    private val handlerContext = exceptionHandler + dispatcher

    /**
     * Load the Find Care data from network
     */
    fun getFindCareData() {
        val findCareLink = linksResourceProvider.getLinks().findCareLink
        val findCareHref = findCareLink?.href
        // A missing link or an empty href posts Error at once and makes no network call.
        if (findCareHref.isNullOrEmpty()) {
            mutableFindCareData.postValue(DepResult.Error(Unit))
        } else {
            viewModelScope.launch(handlerContext) {
                val findCareDataResult = findCareApi.getFindCareBaseResponse(findCareHref)
                val findCareBaseResponse = findCareDataResult.body()
                if (findCareDataResult.isSuccessful && findCareBaseResponse != null) {
                    // A successful body that has no links at all is treated as a failure.
                    if (findCareBaseResponse.hasAnyLink()) {
                        // The response's links are stored in the provider before success is
                        // posted, so an observer that reacts to success can already read them
                        // there.
                        findCareBaseResponse.links?.toLinks()
                            ?.let { linksResourceProvider.addLinks(it) }
                        postSuccess(findCareBaseResponse)
                    } else {
                        postError()
                    }
                } else {
                    postError()
                }
            }
        }
    }

    private fun postError() {
        mutableFindCareData.postValue(DepResult.Error(Unit))
    }

    private fun postSuccess(findCareData: FindCareBaseResponse) {
        mutableFindCareData.postValue(DepResult.Success(buildCards(findCareData)))
    }

    /**
     * Cards appear in the order they are checked here: provider finder, nurse line, MD Live,
     * Doctor on Demand, Teladoc, Medicare, dental, Medicare Select and the Teladoc app. Most cards
     * are added only when their link or data is present. The non-internal provider finder card and
     * the MD Live card are instead guarded by response checks, and their URL is whichever link the
     * feature flag picked.
     */
    private fun buildCards(findCareData: FindCareBaseResponse): List<FindCareCard> {
        val findCareCards = mutableListOf<FindCareCard>()

        // With MD_LIVE_SSO on, the SSO link is used, otherwise the plain MD Live link. This value
        // is worked out even when no MD Live card is added.
        val getStartedMdLive =
            if (launchDarklyManager.isFeatureEnabled(Feature.MD_LIVE_SSO)) {
                findCareData.links?.toLinks()?.mdLiveSsoLink
            } else {
                findCareData.links?.toLinks()?.mdLiveLink
            }

        // With PROVIDER_FINDER_SSO on, the Zelis SSO link is used, otherwise the Sapphire SSO
        // link.
        val getStartedProviderFinder =
            if (launchDarklyManager.isFeatureEnabled(Feature.PROVIDER_FINDER_SSO)) {
                findCareData.links?.toLinks()?.zelisSsoLink
            } else {
                findCareData.links?.toLinks()?.sapphireSsoLink
            }

        // Internal responses use only providerFinderSsoLink and get no provider finder card when
        // it is absent. The flag-chosen link is used only in the non-internal branch.
        if (findCareData.isInternal()) {
            val providerFinderSsoLink =
                findCareData.links?.toLinks()?.providerFinderSsoLink
            providerFinderSsoLink?.let {
                findCareCards.add(
                    FindCareCardImpl(
                        cardType = FindCareCardType.PROVIDER_FINDER,
                        titleId = R.string.provider_finder,
                        descriptionId = R.string.provider_finder_description,
                        linkDisplayTextId = R.string.launch_provider_finder,
                        linkUrl = providerFinderSsoLink
                    )
                )
            }
        } else if (findCareData.hasSapphireOrZelisSso()) {
            findCareCards.add(
                FindCareCardImpl(
                    cardType = FindCareCardType.PROVIDER_FINDER,
                    titleId = R.string.provider_finder,
                    descriptionId = R.string.provider_finder_description,
                    linkDisplayTextId = R.string.launch_provider_finder,
                    linkUrl = getStartedProviderFinder
                )
            )
        }
        // The nurse line card stores a phone number, not a link. The adapter formats it and shows
        // it as the link text.
        findCareData.nurseline?.let {
            findCareCards.add(
                NurseLineCard(
                    cardType = FindCareCardType.NURSE_LINE,
                    titleId = R.string.bilingual_nurseline_24_7,
                    descriptionId = R.string.nurse_line_description,
                    nurseLinePhoneNumber = it.phoneNumber
                )
            )
        }
        if (findCareData.hasMdLiveAccess()) {
            findCareCards.add(
                FindCareCardImpl(
                    cardType = FindCareCardType.MD_LIVE,
                    titleId = R.string.mdlive_trademard,
                    descriptionId = R.string.telemedicine_description,
                    linkDisplayTextId = R.string.get_started_with_mdlive,
                    linkUrl = getStartedMdLive
                )
            )
        }
        findCareData.links?.toLinks()?.drOnDemandLink?.let {
            findCareCards.add(
                FindCareCardImpl(
                    cardType = FindCareCardType.DOCTOR_ON_DEMAND,
                    titleId = R.string.doctor_on_demand_title,
                    descriptionId = R.string.dr_on_demand_text,
                    linkDisplayTextId = R.string.get_started_with_doctor_on_demand,
                    linkUrl = it
                )
            )
        }
        findCareData.links?.toLinks()?.teladocLink?.let {
            findCareCards.add(
                FindCareCardImpl(
                    cardType = FindCareCardType.TELA_DOC,
                    titleId = R.string.teladoc_title,
                    descriptionId = R.string.telemedicine_description,
                    linkDisplayTextId = R.string.get_started_with_teladoc,
                    linkUrl = it
                )
            )
        }
        findCareData.links?.toLinks()?.medicareGovLink?.let {
            findCareCards.add(
                FindCareCardImpl(
                    cardType = FindCareCardType.MEDICARE,
                    titleId = R.string.find_care,
                    descriptionId = R.string.search_and_compare_medicare,
                    linkDisplayTextId = R.string.launch_medicare_gov,
                    linkUrl = it
                )
            )
        }
        findCareData.links?.toLinks()?.dentalLink?.let {
            findCareCards.add(
                FindCareCardImpl(
                    cardType = FindCareCardType.DENTAL,
                    titleId = R.string.find_dental_title,
                    descriptionId = R.string.find_dental_description,
                    linkDisplayTextId = R.string.find_dental_link,
                    linkUrl = it
                )
            )
        }
        // This card has no descriptionId, so the adapter hides the description view for it.
        findCareData.links?.toLinks()?.providerFinderPdf?.let {
            findCareCards.add(
                FindCareCardImpl(
                    cardType = FindCareCardType.MEDICARE_SELECT,
                    titleId = R.string.medicare_select_hospital_network,
                    linkDisplayTextId = R.string.view_medicare_select_network_hospitals,
                    linkUrl = it
                )
            )
        }

        // Unlike the other cards, the Teladoc app card stores plain href strings. The package name
        // href is null if the response has no such link.
        findCareData.links?.toLinks()?.teladocAppStoreLink?.let {
            findCareCards.add(
                TeladocAppCard(
                    cardType = FindCareCardType.TELA_DOC_APP,
                    titleId = R.string.vpc_title,
                    descriptionId = R.string.vpc_body,
                    linkDisplayTextId = R.string.vpc_link,
                    teladocAppPackageName = findCareData.links?.toLinks()?.teladocAppPackageName?.href,
                    teladocAppStoreLink = it.href
                )
            )
        }
        // The list can be empty if the response has none of these entries; it is still posted as
        // Success.
        return findCareCards
    }
}
