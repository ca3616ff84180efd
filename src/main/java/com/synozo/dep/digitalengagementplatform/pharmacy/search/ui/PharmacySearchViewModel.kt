/*
 * Holds search parameters set either from the text box or from a location fix. The search runs
 * against the base link only when getPharmacySearchResults is called. Results come out as a
 * StateFlow of SearchResultsState, and any exception thrown in the search coroutine becomes Error
 * through the handler. The setters only replace parameters, so a caller must search again to use
 * new ones.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.pharmacy.search.model.PharmacySearchType
import com.synozo.dep.digitalengagementplatform.pharmacy.search.model.PharmacyUI
import com.synozo.dep.digitalengagementplatform.pharmacy.search.model.toPharmacyUI
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Searches pharmacies at the `pharmacy-search` link by zip code, city and state, or the device
 * location. The search is keyed by `searchType` (a [PharmacySearchType] name) and its values.
 */
class PharmacySearchViewModel(
    private val api: PharmacySearchApi,
    private val linksResourceProvider: LinksResourceProvider,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableSearchResults = MutableStateFlow<SearchResultsState>(SearchResultsState.Initial)

    val searchResults = mutableSearchResults.asStateFlow()

    /**
     * Empty until a setter succeeds, and a search with empty parameters ends in Error.
     */
    private var searchParameters: Map<String, String> = emptyMap()

    /**
     * Turns any exception thrown by the search, such as a network failure, into the Error state.
     * The search itself runs on the injected dispatcher.
     */
    private val coroutineContext = CoroutineExceptionHandler { _, _ ->
        mutableSearchResults.value = SearchResultsState.Error
    } + dispatcher

    fun clearSearchResults() {
        mutableSearchResults.value = SearchResultsState.Initial
    }

    fun setLocationDisabled() {
        mutableSearchResults.value = SearchResultsState.LocationDisabled
    }

    fun updateSearchLocation(location: Location) {
        // Replaces any text search. The coordinates are sent as Double.toString strings.
        searchParameters = mapOf(
            SEARCH_TYPE to PharmacySearchType.LAT_LNG.name,
            "latitude" to location.latitude.toString(),
            "longitude" to location.longitude.toString(),
        )
    }

    /**
     * Takes a 5-digit zip code or "City, ST". Returns the message id for any other text, and
     * keeps the previous search then.
     */
    fun updateSearchFromText(query: String): Int? {
        // Example: " 94105 " trims to a zip search. "san jose, ca" gives city "san jose" and state
        // "CA". "San Jose CA" matches neither pattern and returns the error before
        // searchParameters is assigned, so the earlier search stays.
        val text = query.trim()
        val cityState = CITY_STATE.matchEntire(text)
        searchParameters = when {
            ZIP_CODE.matches(text) -> mapOf(SEARCH_TYPE to PharmacySearchType.ZIPCODE.name, "zipCode" to text)
            cityState != null -> mapOf(
                SEARCH_TYPE to PharmacySearchType.CITY_STATE.name,
                "city" to cityState.groupValues[1].trim(),
                "state" to cityState.groupValues[2].uppercase(),
            )
            else -> return R.string.city_state_error
        }
        // Null means the text was accepted.
        return null
    }

    fun getPharmacySearchResults() {
        // The link and parameters are captured now, so a later setter call can't change a search
        // that is already running.
        val url = linksResourceProvider.getLinks().pharmacySearchLink?.href
        val parameters = searchParameters
        viewModelScope.launch(coroutineContext) {
            // Loading is emitted even when the checks just below fail at once.
            mutableSearchResults.value = SearchResultsState.Loading
            if (url.isNullOrEmpty() || parameters.isEmpty()) {
                mutableSearchResults.value = SearchResultsState.Error
                return@launch
            }
            val response = api.getPharmacyResults(url, searchParameters = parameters)
            val body = response.body()
            mutableSearchResults.value = if (response.isSuccessful && body != null) {
                // Puts every result in one group keyed 1. An empty list is still Success.
                SearchResultsState.Success(mapOf(1 to body.pharmacies.map { it.toPharmacyUI() }))
            } else {
                SearchResultsState.Error
            }
        }
    }

    /**
     * Initial holds before any search and after clearing. LocationDisabled is set by the caller
     * when no fix can be used.
     */
    sealed class SearchResultsState {
        object Initial : SearchResultsState()
        object Loading : SearchResultsState()
        object LocationDisabled : SearchResultsState()
        object Error : SearchResultsState()
        data class Success(val data: Map<Int, List<PharmacyUI>>) : SearchResultsState()
    }

    private companion object {
        const val SEARCH_TYPE = "searchType"
        /**
         * Used with matches, which needs the whole text, so only exactly five digits pass and a
         * ZIP+4 is rejected.
         */
        val ZIP_CODE = Regex("\\d{5}")
        /**
         * Matches a city of letters, spaces, dots, apostrophes and hyphens, then a comma, optional
         * spaces and exactly two letters.
         */
        val CITY_STATE = Regex("([A-Za-z .'-]+),\\s*([A-Za-z]{2})")
    }
}
