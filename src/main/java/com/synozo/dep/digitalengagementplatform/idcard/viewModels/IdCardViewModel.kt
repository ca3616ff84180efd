/*
 * Fetches a member's ID card details, card images and contact summary at the same time, then
 * merges them into front and back card entries for medical, dental and pharmacy coverage and
 * publishes the result through LiveData. A call to loadIdCards either republishes the cached
 * IdCardsInfo from the companion object or starts loadData. loadData awaits its three requests and
 * passes them to handleResults and then to processResponses, which builds the list through
 * buildCardList and buildCards. The cache is held in the companion object, so it outlives any
 * single view model until clearCachedInfo runs.
 */
package com.synozo.dep.digitalengagementplatform.idcard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.contact.Contact
import com.synozo.dep.digitalengagementplatform.contact.ContactLabel
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryResponse
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.idcard.apis.IdCardApi
import com.synozo.dep.digitalengagementplatform.idcard.models.CostShareInfo
import com.synozo.dep.digitalengagementplatform.idcard.models.CostShareInfoResponse
import com.synozo.dep.digitalengagementplatform.idcard.models.CostShareType
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCard
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardBack
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardFront
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardImage
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardImageResponse
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardResponse
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardResponseCard
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardTypes
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardsInfo

import retrofit2.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The dispatcher is used only inside coroutineContext, so it applies to the launched loading
 * coroutine.
 */
class IdCardViewModel(
    private val idCardApi: IdCardApi,
    private val contactSummaryApi: ContactSummaryApi,
    dispatcher: CoroutineDispatcher,
    private val launchDarklyManager: LaunchDarklyManager
) : ViewModel() {

    /**
     * This is the writable source behind data, and only this class posts to it.
     */
    private val mutableData = MutableLiveData<IdCardsInfo>()
    val data: LiveData<IdCardsInfo> = mutableData

    /**
     * This starts as a default IdCard and changes only through updateCurrentCard.
     */
    var currentCard: IdCard = IdCard()
        private set
    /**
     * These three fields are set only by saveOrderLinks, so they stay null until a non-empty load
     * or a cache hit.
     */
    var mobileOrderEligible: Boolean? = null
        private set
    var orderIdCardAddressLink: String? = null
        private set
    var orderIdCardLink: String? = null
        private set

    /**
     * Any exception thrown in the loading coroutine turns into an empty IdCardsInfo, so observers
     * still get a result. It uses postValue because the coroutine may run off the main thread.
     */
    private val coroutineContext =
        CoroutineExceptionHandler { _, _ -> mutableData.postValue(IdCardsInfo()) } + dispatcher

    /**
     * Either card data or a non-empty image is enough to produce a front and a back entry that
     * share the plan type string and images. For example, dental with no matched card and a null
     * image yields an empty list, so dental is left out.
     */
    private fun buildCards(
        idCardInfo: IdCardResponseCard?,
        idCardImage: IdCardImage?,
        contacts: List<Contact>,
        idCardType: IdCardTypes
    ): List<IdCard> =
        if (idCardInfo != null || idCardImage?.isEmpty() == false) {
            listOf(
                IdCardFront(
                    planTypeStringId = getCoverageTypeResId(idCardType),
                    frontImage = idCardImage?.front,
                    backImage = idCardImage?.back,
                    name = idCardInfo?.name,
                    identificationNumber = idCardInfo?.identificationNumber,
                    productType = idCardInfo?.productType,
                    groupNumber = idCardInfo?.groupNumber,
                    rxPcn = idCardInfo?.rxPcn,
                    rxBin = idCardInfo?.rxBin
                ),
                IdCardBack(
                    planTypeStringId = getCoverageTypeResId(idCardType),
                    frontImage = idCardImage?.front,
                    backImage = idCardImage?.back,
                    name = idCardInfo?.name,
                    costShareInfo = buildCostShares(idCardInfo?.costShareInfo),
                    contacts = contacts
                )
            )
        } else {
            emptyList()
        }

    /**
     * Each coverage type adds zero or two entries, always in the order medical, dental, pharmacy.
     * For example, medical and pharmacy alone give four entries with medical front and back first.
     */
    private fun buildCardList(
        response: IdCardResponse?,
        idCardImageResponse: IdCardImageResponse?,
        contacts: Map<IdCardTypes, List<Contact>>
    ): List<IdCard> {
        // The image is passed so that the card can be matched to the image's policy.
        val medicalCard = findMatchingCard(
            idCardImageResponse?.medical,
            response?.idCards?.medical
        )
        val medicalList =
            buildCards(
                idCardInfo = medicalCard,
                idCardImage = idCardImageResponse?.medical,
                contacts = contacts[IdCardTypes.MEDICAL] ?: emptyList(),
                idCardType = IdCardTypes.MEDICAL
            )

        val dentalCard = findMatchingCard(
            idCardImageResponse?.dental,
            response?.idCards?.dental
        )
        val dentalList =
            buildCards(
                idCardInfo = dentalCard,
                idCardImage = idCardImageResponse?.dental,
                contacts = contacts[IdCardTypes.DENTAL] ?: emptyList(),
                idCardType = IdCardTypes.DENTAL
            )

        val pharmacyCard = findMatchingCard(
            idCardImageResponse?.pharmacy,
            response?.idCards?.pharmacy
        )
        val pharmacyList =
            buildCards(
                idCardInfo = pharmacyCard,
                idCardImage = idCardImageResponse?.pharmacy,
                contacts = contacts[IdCardTypes.PHARMACY] ?: emptyList(),
                idCardType = IdCardTypes.PHARMACY
            )

        return medicalList + dentalList + pharmacyList
    }

    /**
     * Medical receives every contact not labelled as dental service, pharmacy numbers included. A
     * pharmacy contact therefore appears under both medical and pharmacy.
     */
    private fun groupContactsByType(contacts: List<Contact>): Map<IdCardTypes, List<Contact>> =
        mapOf(
            IdCardTypes.MEDICAL to contacts.filter { it.label !== ContactLabel.DENTAL_SERVICE },
            IdCardTypes.DENTAL to contacts.filter { it.label === ContactLabel.DENTAL_SERVICE },
            IdCardTypes.PHARMACY to contacts.filter { it.label === ContactLabel.PHARMACY_NUMBER }
        )

    // With an image, only the card of the same policy matches; without one, the first card is used.
    private fun findMatchingCard(
        idCardImage: IdCardImage?,
        idCardResponseCards: List<IdCardResponseCard>?
    ): IdCardResponseCard? =
        if (idCardImage != null) {
            // If no card has the image's policyId, this returns null even when the list has cards.
            // buildCards can then still build entries from a non-empty image alone.
            idCardResponseCards?.firstOrNull { it.policyId == idCardImage.policyId }
        } else {
            idCardResponseCards?.firstOrNull()
        }

    /**
     * The when has no else branch, so each new IdCardTypes value needs a case here.
     */
    private fun getCoverageTypeResId(idCardType: IdCardTypes) =
        when (idCardType) {
            IdCardTypes.MEDICAL -> R.string.coverage_type_medical
            IdCardTypes.DENTAL -> R.string.coverage_type_dental
            IdCardTypes.PHARMACY -> R.string.pharmacy
        }

    /**
     * The three requests run at the same time and are awaited in a fixed order. If any await
     * throws, the exception handler posts empty data. The redirect URL is sent only when the
     * CONTACT_US feature is enabled.
     */
    private fun loadData(idCardId: String, imageId: String, contactId: String, redirectUrl: String) {
        viewModelScope.launch(coroutineContext) {
            val idCardDeferred = viewModelScope.async { idCardApi.fetchIdCard(idCardId) }
            val imageDeferred = viewModelScope.async { idCardApi.fetchIdCardImage(imageId) }
            val contactSummaryResult = if (launchDarklyManager.isFeatureEnabled(Feature.CONTACT_US)) {
                viewModelScope.async { contactSummaryApi.fetchContactSummaryWithRedirect(contactId, redirectUrl) }
            } else {
                viewModelScope.async { contactSummaryApi.fetchContactSummary(contactId) }
            }
            val idCard = idCardDeferred.await()
            val idCardImage = imageDeferred.await()
            val contactSummary = contactSummaryResult.await()
            handleResults(idCard, idCardImage, contactSummary)
        }
    }

    /**
     * Entries follow a fixed order, and null or empty lists are skipped. For example, a response
     * holding only a non-empty rxDeductible gives one RX_DEDUCTIBLE entry. A null response gives
     * an empty list.
     */
    private fun buildCostShares(costShareInfoResponse: CostShareInfoResponse?): List<CostShareInfo> =
        mutableListOf<CostShareInfo>().apply {
            val medicalAnnual = costShareInfoResponse?.deductibleInfoList
            val medicalOutOfPocket = costShareInfoResponse?.outOfPocketInfoList
            val rxAnnual = costShareInfoResponse?.rxDeductible
            val rxOutOfPocket = costShareInfoResponse?.rxOutOfPocket

            if (!medicalAnnual.isNullOrEmpty())
                add(element = CostShareInfo(CostShareType.MEDICAL_DEDUCTIBLE, medicalAnnual))
            if (!medicalOutOfPocket.isNullOrEmpty())
                add(element = CostShareInfo(CostShareType.MEDICAL_OUT_OF_POCKET, medicalOutOfPocket))
            if (!rxAnnual.isNullOrEmpty())
                add(element = CostShareInfo(CostShareType.RX_DEDUCTIBLE, rxAnnual))
            if (!rxOutOfPocket.isNullOrEmpty())
                add(element = CostShareInfo(CostShareType.RX_OUT_OF_POCKET, rxOutOfPocket))
        }

    /**
     * An unsuccessful response counts the same as a missing body. A failed contact request does
     * not stop the cards from being built; it only leaves them without contacts.
     */
    private fun handleResults(
        idCardResult: Response<IdCardResponse>,
        imagesResult: Response<IdCardImageResponse>,
        contactResult: Response<ContactSummaryResponse>?
    ) {
        val idCardResponse = if (idCardResult.isSuccessful) idCardResult.body() else null
        val idCardImageResponse = if (imagesResult.isSuccessful) imagesResult.body() else null
        // Returning here skips the cache, so the next loadIdCards call fetches again.
        if (idCardResponse == null && idCardImageResponse == null) {
            mutableData.postValue(IdCardsInfo())
            return
        }
        val contactSummaryResponse =
            if (contactResult != null && contactResult.isSuccessful) contactResult.body() else null
        processResponses(
            idCardResponse = idCardResponse,
            imageResponse = idCardImageResponse,
            contactSummary = contactSummaryResponse
        )
    }

    private fun processResponses(
        idCardResponse: IdCardResponse?,
        imageResponse: IdCardImageResponse?,
        contactSummary: ContactSummaryResponse?
    ) {
        // With no contacts, the map is empty, and buildCardList falls back to an empty list for
        // each type.
        val groupedContacts = contactSummary?.contacts?.let { groupContactsByType(it) } ?: emptyMap()
        val combinedCards = buildCardList(
            response = idCardResponse,
            idCardImageResponse = imageResponse,
            contacts = groupedContacts
        )
        val idCardLinks = idCardResponse?.links?.toLinks()
        val idCardsInfoData = IdCardsInfo(
            idCards = combinedCards,
            orderIdCardLink = idCardLinks?.orderIdCardLink?.href,
            orderIdCardAddressLink = idCardLinks?.orderIdCardAddressLink?.href,
            mobileOrderEligible = idCardResponse?.idCards?.mobileOrderEligible,
        )
        // This is cached even when the card list is empty. Later loadIdCards calls reuse it until
        // clearCachedInfo is called.
        cachedInfo = idCardsInfoData
        // When no cards were built, the earlier link and eligibility values are kept.
        if (idCardsInfoData.idCards.isNotEmpty()) {
            saveOrderLinks(idCardsInfoData)
        }
        mutableData.postValue(idCardsInfoData)
    }

    private fun saveOrderLinks(idCardsInfoData: IdCardsInfo) {
        orderIdCardLink = idCardsInfoData.orderIdCardLink
        orderIdCardAddressLink = idCardsInfoData.orderIdCardAddressLink
        mobileOrderEligible = idCardsInfoData.mobileOrderEligible
    }

    /**
     * On a cache hit, this sets the value synchronously, so it has to be called on the main
     * thread. A cache hit also restores the link fields without checking for an empty card list,
     * unlike processResponses.
     */
    fun loadIdCards(idCardId: String, imageId: String, contactId: String, redirectUrl: String) {
        cachedInfo?.let {
            saveOrderLinks(it)
            mutableData.value = it
        } ?: loadData(idCardId = idCardId, imageId = imageId, contactId = contactId, redirectUrl = redirectUrl)
    }

    /**
     * This changes only the selected card and publishes nothing to data.
     */
    fun updateCurrentCard(idCard: IdCard) {
        currentCard = idCard
    }

    companion object {
        /**
         * A single value is shared by every instance of this view model in the process.
         */
        private var cachedInfo: IdCardsInfo? = null
        /**
         * Call this to make the next loadIdCards fetch from the network.
         */
        fun clearCachedInfo() {
            cachedInfo = null
        }
    }
}
