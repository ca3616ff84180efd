/*
 * Holds the state of the primary care provider change flow: the member list and chosen member, a
 * paged provider search with a cache, the mailing address, change reason codes, the start date and
 * the final update call. requestLinks and loadData run first. They resolve hrefs into
 * LinksResourceProvider and fetch the members, and selectMember then seeds the search request's
 * mid and the mailing address request. Setters change one shared PCPSearchRequestUI, which
 * loadSearch converts on each network call. The selected provider, reason and start date feed
 * buildUpdateRequest when updatePCP runs. Each network call runs in viewModelScope and reports
 * through a LiveData of ViewState, with coroutine exception handlers turning thrown errors into
 * Error.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.dashboard.model.isIllinois
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.network.LinkObject
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ConfirmPcpData
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.Labels
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.MGLabels
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPChangeReasonCode
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPConverter
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPLabels
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPMailingAddressRequest
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPMemberMailingAddressResponse
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPProvider
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPSearchRequest
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPSearchRequestUI
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPSearchResultResponse
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPUpdateRequest
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPUpdateResponse
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.toPCPSearchRequest
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.DateSelectionType
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.MemberUIModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.isValidChangeDateRule
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.PCPUIResponse
import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI
import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.FirstDateOfMonthValidator
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter
import com.synozo.dep.digitalengagementplatform.utils.DateUtils
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import com.synozo.dep.digitalengagementplatform.utils.updateValue
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * ViewModel built from the two network APIs, one dispatcher for all its coroutines and a links
 * provider that supplies the href of every request; a missing href becomes Error before anything
 * is sent.
 */
@DebugOpenClass
open class PCPViewModel(
    private val findCareApi: FindCareApi,
    private val primaryCareProviderAPI: PrimaryCareProviderAPI,
    dispatcher: CoroutineDispatcher,
    private val linksResourceProvider: LinksResourceProvider
) : ViewModel() {

    companion object

    /**
     * Any uncaught exception in a coroutine launched with this context is printed and surfaces as
     * Error on searchState, whichever request threw it. Requests that own another state launch
     * with stateContext, which surfaces Error on that state instead.
     */
    private val primaryContext: CoroutineContext = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        searchState.postValue(ViewState.Error)
    } + dispatcher

    /**
     * Exceptions thrown inside loadData and requestLinks surface as Error on viewState, not on
     * searchState.
     */
    private val secondaryContext: CoroutineContext = CoroutineExceptionHandler { _, _ ->
        viewState.updateValue(ViewState.Error)
    } + dispatcher

    /**
     * Adding a second CoroutineExceptionHandler replaces the one in primaryContext, because
     * context elements with the same key are replaced by the right operand; the dispatcher is
     * kept.
     */
    private fun stateContext(state: LiveData<ViewState>): CoroutineContext =
        primaryContext + CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            state.updateValue(ViewState.Error)
        }

    private val _eligibilitySelectionId = MutableLiveData<Int>()
    val eligibilitySelectionId: LiveData<Int> = _eligibilitySelectionId
    val pcpInfo = MutableLiveData<List<MemberUIModel>>(emptyList())
    val selectedMember: LiveData<MemberUIModel?> = MutableLiveData(null)
    val shouldDisplayConfirmationBanner: LiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts true and is only read and written through isReady, setReady and onReadyChanged.
     */
    private var ready = true
    /**
     * Keyed by page number. loadSearch answers from here without a request whenever the key is
     * present, and only clearCachedResults empties it.
     */
    private var cachedResults = mutableMapOf<Int, PCPSearchResultResponse>()
    private var selectedPcpProvider: PCPProvider? = null
    private var selectedReason: PCPChangeReasonCode? = null

    // Medical Group labels or PCP labels, depending on the user
    val labels: Labels by lazy {
        // Evaluated once on first access, so the dashboard response at that moment fixes the label
        // set for the life of this ViewModel.
        if (isMedicalGroupUser()) {
            MGLabels()
        } else {
            PCPLabels()
        }
    }

    private val _location = MutableLiveData<LocationState>()
    val location: LiveData<LocationState> = _location
    private var searchRequest = PCPSearchRequestUI()

    val viewState: LiveData<ViewState> = MutableLiveData(ViewState.Initial)

    val searchState = MutableLiveData<ViewState>(ViewState.Loading)

    private var mailingAddressRequest: PCPMailingAddressRequest? = null
    private var mailingAddressResponse: PCPMemberMailingAddressResponse? = null
    val mailingAddressState = MutableLiveData<ViewState>(ViewState.Loading)

    val changeReasonCodeState: LiveData<ViewState> = MutableLiveData(ViewState.Loading)
    val updatePCPState: LiveData<ViewState> = MutableLiveData(ViewState.Initial)
    /**
     * 0 for medical group users and 1 otherwise; hasSearchFilter counts 1 as an active filter, and
     * resetSearch restores this same default.
     */
    private var mgSearchByOption: Int = if (isMedicalGroupUser()) 0 else 1
    /**
     * Held in the full-month pattern written by setFormattedStartDate; buildUpdateRequest parses
     * it back with "MMMM dd, yyyy".
     */
    private var pcpStartDate: String = ""
    private var selectedDate: Calendar = createDefaultSelectedDate()

    /**
     * Publishes the member, copies its mid into the search request and replaces the mailing
     * address request with its first and last name, so later searches and address loads refer to
     * this member.
     */
    private fun selectMember(member: MemberUIModel) {
        selectedMember.updateValue(member)
        searchRequest.mid = member.mid
        setMailingAddressRequest(
            PCPMailingAddressRequest(
                firstName = member.firstName,
                lastName = member.lastName
            )
        )
        viewState.updateValue(ViewState.Success(member))
    }

    // First day of every month from the start date (rounded up to the next month) through the end date
    private fun buildMonthStarts(startDateMillis: Long, endDateMillis: Long): List<Long> {
        val result = mutableListOf<Long>()
        // Fields are read and set in UTC, the zone in which the Material date picker gives its
        // millis.
        val calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone(ZoneId.of("UTC"))
            timeInMillis = startDateMillis
        }
        // A start on the 15th of a month moves to the 1st of the next month, while a start already
        // on the 1st stays in its month; December moves to January with the year raised by one.
        if (calendar.get(Calendar.DAY_OF_MONTH) != 1) {
            val nextMonth = if (calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1)
                Calendar.JANUARY
            } else {
                calendar.get(Calendar.MONTH) + 1
            }
            calendar.set(Calendar.MONTH, nextMonth)
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // The end bound is inclusive. Each entry keeps the time of day of startDateMillis, since
        // only the month and day are changed. A start after the end yields an empty list.
        while (calendar.timeInMillis <= endDateMillis) {
            result.add(calendar.timeInMillis)
            calendar.add(Calendar.MONTH, 1)
        }
        return result
    }

    /**
     * The safe call only covers a null list; an index outside pcpInfo throws from get. A member
     * whose change-date rule is not valid is not selected and viewState becomes Error.
     */
    fun selectMemberAt(index: Int) {
        pcpInfo.value?.get(index)?.let { member ->
            if (member.effectiveChangeDateRule.isValidChangeDateRule()) {
                selectMember(member)
            } else {
                viewState.updateValue(ViewState.Error)
            }
        }
    }

    /**
     * Reads the selected reason, start date, member and provider stored by earlier setters, using
     * an empty string for anything missing.
     */
    private fun buildUpdateRequest(): PCPUpdateRequest {
        val selectedReasonValue = getSelectedReason()?.value.orEmpty()
        // Turns the stored display date into the yyyy-MM-dd form sent to the server.
        val formattedDate = with(DateFormatter) { getPcpStartDate().convertDateFormat(
            "MMMM dd, yyyy",
            "yyyy-MM-dd"
        ) }
        val patientMid = selectedMember.value?.mid.orEmpty()
        val providerSid = if (isMedicalGroupUser()) {
            // The SID is sent only for medical group users. Identifiers are matched on typeCode
            // ignoring case, and the first match wins.
            getSelectedPCPProvider()?.identifiers?.find { it.typeCode.equals("SID", ignoreCase = true) }?.value.orEmpty()
        } else {
            ""
        }
        val providerNpi = getSelectedPCPProvider()?.identifiers?.find { it.typeCode.equals("NPI", ignoreCase = true) }?.value.orEmpty()
        val addressLine = getSelectedPCPProvider()?.addressLine1.orEmpty()
        val name = getSelectedPCPProvider()?.providerNameAndDegree.orEmpty()
        val pfi = getSelectedPCPProvider()?.identifiers?.find { it.typeCode.equals("PFI", ignoreCase = true) }?.value.orEmpty()
        val providerType = if (isMedicalGroupUser()) "PCPMG" else "PCP"
        val postalCode = getSelectedPCPProvider()?.zipCode.orEmpty()

        // The arguments are positional, so their order must match the PCPUpdateRequest
        // constructor.
        return PCPUpdateRequest(
            selectedReasonValue,
            formattedDate,
            patientMid,
            providerSid,
            providerNpi,
            addressLine,
            name,
            pfi,
            providerType,
            postalCode
        )
    }

    fun setInNetworkFilter(inNetwork: Boolean) {
        // "Y" is the value hasSearchFilter checks; false clears it to an empty string, not null.
        searchRequest.contractAcceptingNewPatients = if (inNetwork) "Y" else ""
    }

    fun setSearchIndex(index: Int) {
        searchRequest.page = index.toString()
    }

    fun setShouldDisplayConfirmationBanner(shouldDisplay: Boolean) {
        shouldDisplayConfirmationBanner.updateValue(shouldDisplay)
    }

    fun setEligibilitySelectionId(value: Int) {
        _eligibilitySelectionId.value = value
    }

    fun onLocationReceived(lastLocation: Location) {
        location.updateValue(LocationState.LocationSuccess(lastLocation))
        // Written as "latitude,longitude". setZipCode writes the same field, so whichever of the
        // two runs last decides the search location.
        searchRequest.geoLocation = "${lastLocation.latitude},${lastLocation.longitude}"
    }

    fun onLocationError() {
        location.updateValue(LocationState.LocationError)
    }

    fun setMailingAddressRequest(mailingAddressRequest: PCPMailingAddressRequest?) {
        this.mailingAddressRequest = mailingAddressRequest
    }

    fun setMailingAddressResponse(mailingAddressResponse: PCPMemberMailingAddressResponse?) {
        this.mailingAddressResponse = mailingAddressResponse
    }

    fun setGroupNumber(groupNumber: String) {
        searchRequest.identifier = groupNumber.trim()
    }

    fun setMgSearchByOption(searchByOption: Int) {
        mgSearchByOption = searchByOption
    }

    fun setPcpStartDate(date: String) {
        pcpStartDate = date
    }

    fun setProviderName(providerName: String) {
        // Spaces become hyphens, so "a b" is sent as "a-b".
        searchRequest.sidProvidersValues = providerName.replace(" ", "-")
    }

    fun setDistance(distance: Int) {
        searchRequest.radius = distance.toString()
    }

    fun clearSearchFilters() {
        // Switches the request to a name search. resetSearchFlags does the reverse and overwrites
        // any specialty id from setNetworkId with "Y".
        searchRequest.searchSpecialtyId = ""
        searchRequest.nameSearch = "Y"
        searchRequest.contractAcceptingNewPatients = ""
    }

    fun resetSearchFlags() {
        searchRequest.searchSpecialtyId = "Y"
        searchRequest.nameSearch = ""
    }

    fun setReady(redy: Boolean) {
        ready = redy
    }

    fun setSearchRequest(searchRequest: PCPSearchRequestUI) {
        this.searchRequest = searchRequest
    }

    fun setSelectedDate(calendar: Calendar) {
        selectedDate = calendar
    }

    fun setSelectedPcpProvider(pcpProvider: PCPProvider?) {
        selectedPcpProvider = pcpProvider
    }

    fun setSelectedReason(reason: PCPChangeReasonCode?) {
        selectedReason = reason
    }

    fun setNetworkId(pcp: Int) {
        // The chosen specialty is the one searched (search_specialty_id) and the one the dialog
        // preselects; zero or negative clears it to null.
        searchRequest.searchSpecialtyId = if (pcp > 0) pcp.toString() else null
    }

    fun setFormattedStartDate(startDate: String) {
        // Converts an abbreviated month pattern such as "MMM d, yyyy" into the full-month pattern
        // stored as the start date.
        setPcpStartDate(
            with(DateFormatter) { startDate.convertDateFormat(
                "MMM d, yyyy",
                "MMMM d, yyyy"
            ) }
        )
    }

    fun setZipCode(zipCode: String) {
        searchRequest.geoLocation = zipCode
    }

    fun hasSearchFilter(): Boolean {
        // True when the in-network flag is set or the search-by option is 1, the default for users
        // who are not in a medical group.
        return searchRequest.contractAcceptingNewPatients == "Y" ||
                getMgSearchByOption() == 1
    }

    fun onReadyChanged(it: Boolean) {
        setReady(it)
    }

    fun updatePCP() {

        val updatePcpLink = linksResourceProvider.getLinks().updatePCPLink
        // Loading is posted before the link check, so a missing link shows as Loading followed by
        // Error.
        updatePCPState.updateValue(ViewState.Loading)
        if (updatePcpLink == null || updatePcpLink.href.isNullOrEmpty()) {
            updatePCPState.updateValue(ViewState.Error)
            return
        }

        viewModelScope.launch(stateContext(updatePCPState)) {
            val response = primaryCareProviderAPI.updateProvider(
                updatePcpLink.href,
                buildUpdateRequest()
            )
            // Success needs both a successful status and a non-null body; anything else, or a
            // thrown exception through stateContext, leaves Error on updatePCPState.
            if (response.isSuccessful && response.body() != null) {
                updatePCPState.updateValue(ViewState.UpdatePCPSuccess(response.body()))
            } else {
                updatePCPState.updateValue(ViewState.Error)
            }

        }
    }

    fun getCachedResults(): MutableMap<Int, PCPSearchResultResponse> = cachedResults

    fun getCurrentPage(): Int {
        // page is stored as a string, so it must hold an integer or toInt throws.
        return searchRequest.page.toInt()
    }

    /**
     * Requires a selected member with a change-date rule, because a null selection type throws.
     * The rule's dates bound both the validator and the months the picker shows.
     */
    fun getEffectiveDateCalendarConstraints(): CalendarConstraints {
        val constraintsBuilder = CalendarConstraints.Builder()

        // With no earliest date, the range starts today as converted by DateUtils.
        val earliestDate =
            selectedMember.value?.effectiveChangeDateRule?.earliestDateMillis
                ?: with(DateUtils) { LocalDate.now().toEpochMillis() }
        // With no latest date, the range is open-ended at Long.MAX_VALUE.
        val latestDate =
            selectedMember.value?.effectiveChangeDateRule?.latestDateMillis ?: Long.MAX_VALUE

        when (selectedMember.value?.effectiveChangeDateRule?.selectionType) {
            DateSelectionType.DAILY -> {
                // Any day between the earliest and the latest date
                val dailyConstraint = DateValidatorPointForward.from(earliestDate)
                val dailyLatestConstraint = DateValidatorPointBackward.before(latestDate)

                // allOf makes a day selectable only when it passes both the forward and the
                // backward validator.
                constraintsBuilder.setValidator(
                    CompositeDateValidator.allOf(
                        listOf(
                            dailyConstraint,
                            dailyLatestConstraint
                        )
                    )
                )
            }
            DateSelectionType.MONTHLY -> {
                // Only the first day of each month in the range
                constraintsBuilder.setValidator(
                    FirstDateOfMonthValidator(
                        buildMonthStarts(earliestDate, latestDate)
                    )
                )
            }
            null -> {
                throw Exception()
            }
        }

        // The start and end limit the months the picker can page through; the validator alone
        // decides which days inside them can be chosen.
        constraintsBuilder.setStart(earliestDate)
        constraintsBuilder.setEnd(latestDate)

        return constraintsBuilder.build()
    }

    fun getMailingAddressRequest(): PCPMailingAddressRequest? {
        return mailingAddressRequest
    }

    fun getMailingAddressResponse(): PCPMemberMailingAddressResponse? {
        return mailingAddressResponse
    }

    fun getMemberNamesAndDateOfBirths(): List<String> =
        pcpInfo.value?.map { member ->
            member.fullNameWithDateOfBirth()
        } ?: emptyList()

    fun getMgSearchByOption(): Int {
        return mgSearchByOption
    }

    fun getNpiValue(): String {
        val selectedPcpPProvider = getSelectedPCPProvider()
        val pcpIdentifier =
            selectedPcpPProvider?.identifiers?.firstOrNull { it.typeCode.equals("NPI", ignoreCase = true) }
        // Same NPI lookup as buildUpdateRequest, returning an empty string when no NPI identifier
        // exists or its value is empty.
        return if (!pcpIdentifier?.value.isNullOrEmpty()) {
            pcpIdentifier?.value.orEmpty()
        } else {
            ""
        }
    }

    fun getPcpStartDate(): String {
        return pcpStartDate
    }

    fun getSearchRequest(): PCPSearchRequestUI {
        return searchRequest
    }

    fun getSelectedDate(): Calendar {
        return selectedDate
    }

    fun getSelectedMemberName(): String {
        return selectedMember.value?.fullName().orEmpty()
    }

    fun getSelectedPCPProvider(): PCPProvider? {
        return selectedPcpProvider
    }

    fun getSelectedPosition(): Int {
        // Returns 0 only when pcpInfo holds null; indexOf gives -1 when no listed member equals
        // the selection, including when nothing is selected.
        return pcpInfo.value?.indexOf(selectedMember.value) ?: 0
    }

    fun getSelectedReason(): PCPChangeReasonCode? {
        return selectedReason
    }

    fun createDefaultSelectedDate(): Calendar {
        // Adding one to the day of month lets the lenient Calendar roll over, so the last day of a
        // month becomes the 1st of the next month, keeping the current time of day.
        return Calendar.getInstance().apply {
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH) + 1)
        }
    }

    fun buildConfirmPcpData(selectedPCPProvider: PCPProvider): ConfirmPcpData {
        return ConfirmPcpData(
            selectedMember.value?.firstName.orEmpty(),
            selectedMember.value?.lastName.orEmpty(),
            getPcpStartDate(),
            selectedPCPProvider
        )
    }

    fun hasMultipleMembers(): Boolean {
        // False for a null list, and for zero or one member.
        return pcpInfo.value?.count()?.let { memberCount -> memberCount > 1 } ?: false
    }

    fun isMedicalGroupUser(): Boolean {
        // Read on every call from the current dashboard response; labels caches the first answer,
        // while mgSearchByOption takes its default at construction and again in resetSearch.
        val dashboard = DashboardRepository.getDashboardResponse().value
        return dashboard.isIllinois()
    }

    fun isReady(): Boolean {
        return ready
    }

    fun loadData() {
        val pcpV2Link = linksResourceProvider.getLinks().primaryCareProvidersLinkV2
        if (pcpV2Link == null || pcpV2Link.href == null) {
            viewState.updateValue(ViewState.Error)
            return
        }

        viewModelScope.launch(secondaryContext) {
            val response = primaryCareProviderAPI.getProvider(pcpV2Link.href)
            if (response.isSuccessful && response.body() != null) {
                val pcpUIResponse: PCPUIResponse? = response.body()?.let { pcpResponse ->
                    with(PCPConverter) { pcpResponse.toPCPUIResponse() }
                }
                // postValue hands the list to the main thread later, so pcpInfo.value may still
                // hold the old list while the rest of this block runs.
                pcpInfo.postValue(pcpUIResponse?.members.orEmpty())

                // Looks up the member whose mid matches the current selection. Only a found member
                // with a valid change-date rule is selected; otherwise an error code goes to
                // Analytics and viewState becomes Error.
                val member: MemberUIModel? = pcpUIResponse?.findMemberByMid(selectedMember.value?.mid)
                if (member != null && member.effectiveChangeDateRule.isValidChangeDateRule()) {
                    selectMember(member)
                } else {
                    Analytics.reportErrorCode("EMPTY_MEMBER_LIST", 1)
                    viewState.updateValue(ViewState.Error)
                }
            } else {
                viewState.updateValue(ViewState.Error)
            }
        }
    }

    fun loadMailingAddress() {
        val mailingAddressLink = linksResourceProvider.getLinks().memberContactPreferencesUrl
        val number = mailingAddressLink?.href
        // Loading is posted before the link check, so a missing link shows as Loading followed by
        // Error.
        this.mailingAddressState.postValue(ViewState.Loading)
        if (number == null) {
            this.mailingAddressState.postValue(ViewState.Error)
            return
        }

        viewModelScope.launch(stateContext(mailingAddressState)) {
            // The body is rebuilt from the names stored by selectMember or
            // setMailingAddressRequest, with empty strings when no request is stored.
            val response =
                primaryCareProviderAPI.updateMailingAddress(
                    number,
                    PCPMailingAddressRequest(
                        firstName = mailingAddressRequest?.firstName.orEmpty(),
                        lastName = mailingAddressRequest?.lastName.orEmpty()
                    )
                )
            if (response.isSuccessful && response.body() != null) {
                // The response is stored so that getMailingAddressResponse returns it after the
                // state reports success.
                setMailingAddressResponse(response.body())
                mailingAddressState.postValue(ViewState.MailingAddressSuccess(response.body()))
            } else {
                mailingAddressState.postValue(ViewState.Error)
            }
        }
    }

    fun loadPcpChangeReasonCodes() {
        val changeReasonCodeLink = linksResourceProvider.getLinks().changeReasonCodeLink
        changeReasonCodeState.updateValue(ViewState.Loading)
        if (changeReasonCodeLink == null || changeReasonCodeLink.href.isNullOrEmpty()) {
            changeReasonCodeState.updateValue(ViewState.Error)
            return
        }

        viewModelScope.launch(stateContext(changeReasonCodeState)) {
            val response = primaryCareProviderAPI.getChangeReasonCodes(changeReasonCodeLink.href)
            // An empty list of codes is treated the same as a failed call.
            if (response.isSuccessful && !response.body().isNullOrEmpty()) {
                changeReasonCodeState.updateValue(ViewState.ChangeReasonCodeSuccess(response.body()))
            } else {
                changeReasonCodeState.updateValue(ViewState.Error)
            }
        }
    }

    /**
     * The default page comes from the current search request. The cache key is this argument,
     * while the request sent is built from searchRequest with its own page field; the two agree
     * when the default is used or setSearchIndex was called with the same page.
     */
    fun loadSearch(page: Int = getSearchRequest().page.toInt()) {
        val searchLink = linksResourceProvider.getLinks().searchPcpUrl
        val number = searchLink?.href
        searchState.postValue(ViewState.Loading)
        if (number == null) {
            searchState.postValue(ViewState.Error)
            return
        }

        // A cached page is posted at once, with no request and no new link registration.
        if (cachedResults.containsKey(page)) {
            searchState.postValue(ViewState.SearchSuccess(cachedResults[page]))
        } else {
            viewModelScope.launch(primaryContext) {
                val request: PCPSearchRequest = searchRequest.toPCPSearchRequest()
                val response = primaryCareProviderAPI.searchProviders(number, request)
                if (response.isSuccessful && response.body() != null) {
                    searchState.postValue(ViewState.SearchSuccess(response.body()))
                    cachedResults[page] = response.body()!!

                    // Registers the change reason code href from this response under the name
                    // changeReasonCodeUrl, with an empty href when the response carries none.
                    linksResourceProvider.addLinks(
                        setOf(
                            LinkObject(
                                "changeReasonCodeUrl",
                                Link(response.body()!!.links?.changeReasonCodeUrl?.href.orEmpty()),
                                ""
                            )
                        )
                    )

                } else {
                    // With no page cached yet the whole search fails; otherwise PageError names
                    // the failed page while pages already loaded stay available.
                    searchState.postValue(
                        if (cachedResults.isEmpty()) {
                            ViewState.Error
                        } else {
                            ViewState.PageError(page)
                        }
                    )
                }
            }
        }
    }

    fun requestLinks() {
        // Loads the links from FindCare unless the V2 provider link is already known
        val primaryCareProviderLink = linksResourceProvider.getLinks().primaryCareProvidersLink
        // The provider link is preferred and the medical group link is the fallback; with neither,
        // or a blank href, viewState becomes Error without a request.
        val href = primaryCareProviderLink?.href ?: linksResourceProvider.getLinks().medicalGroupLink?.href
        if (href.isNullOrBlank()) {
            viewState.updateValue(ViewState.Error)
        } else {
            val pcpV2Link = linksResourceProvider.getLinks().primaryCareProvidersLinkV2
            // A known V2 link skips FindCare, and loadData then starts its own coroutine.
            if (pcpV2Link != null && !pcpV2Link.href.isNullOrEmpty()) {
                viewState.updateValue(ViewState.Loading)
                loadData()
                return
            }

            viewState.updateValue(ViewState.Loading)
            viewModelScope.launch(secondaryContext) {
                findCareApi.getFindCareBaseResponse(href).run {
                    // completed covers a failed status and a null body; when a body without links
                    // is received, Error is set inside the branch, so Error is never set twice.
                    var completed = false
                    if (isSuccessful) {
                        val data = body()
                        if (data != null) {
                            completed = true
                            if (data.hasAnyLink()) {
                                data.links?.toLinks()?.let { links -> linksResourceProvider.addLinks(links) }
                                loadData()
                            } else {
                                viewState.updateValue(ViewState.Error)
                            }
                        }
                    }

                    if (!completed) viewState.updateValue(ViewState.Error)
                }
            }
        }
    }

    fun clearCachedResults() {
        getCachedResults().clear()
    }

    /**
     * A fresh request object keeps only the selected member's mid and drops location, filters and
     * page; cached pages stay until clearCachedResults runs.
     */
    fun resetSearch() {
        setSearchRequest(PCPSearchRequestUI())
        getSearchRequest().mid = selectedMember.value?.mid.orEmpty()
        setMgSearchByOption(if (isMedicalGroupUser()) 0 else 1)
    }

    fun resetUpdatePcpState() {
        // Returns updatePCPState to Initial, the value it starts with.
        updatePCPState.updateValue(ViewState.Initial)
    }

    /**
     * Posted to location by onLocationReceived with the device location, or by onLocationError.
     */
    sealed class LocationState {
        class LocationSuccess(val data: Location) : LocationState()

        object LocationError : LocationState()
    }

    /**
     * One state type shared by viewState, searchState, mailingAddressState, changeReasonCodeState
     * and updatePCPState. Each success subtype carries the payload of its own request, and
     * PageError carries the page number whose search failed.
     */
    sealed class ViewState {
        class ChangeReasonCodeSuccess(val data: List<PCPChangeReasonCode>?) : ViewState()

        object Error : ViewState()

        object Initial : ViewState()

        object Loading : ViewState()

        class MailingAddressSuccess(val data: PCPMemberMailingAddressResponse?) : ViewState()

        class PageError(val data: Int) : ViewState()

        class SearchSuccess(val data: PCPSearchResultResponse?) : ViewState()

        class Success(val data: MemberUIModel?) : ViewState()

        class UpdatePCPSuccess(val data: PCPUpdateResponse?) : ViewState()
    }
}
