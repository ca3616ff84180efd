package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui

import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.network.LinkObject
import com.synozo.dep.digitalengagementplatform.network.Links
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Find a pharmacy (job 2): the typed zip code or "City, ST" becomes the search the server answers. */
@RunWith(RobolectricTestRunner::class)
class PharmacySearchViewModelTest {

    private val pharmacies = listOf(
        mapOf("name" to "LAKE PHARMACY", "city" to "NORTHBROOK", "state" to "IL", "zip" to "60062"),
        mapOf("name" to "RIVER DRUGS", "city" to "AUSTIN", "state" to "TX", "zip" to "78701"),
    )
    private val queries = mutableListOf<Map<String, String>>()
    private lateinit var server: HttpServer
    private lateinit var viewModel: PharmacySearchViewModel

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/pharmacies") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            queries += query
            val found = pharmacies.filter {
                when (query["searchType"]) {
                    "ZIPCODE" -> it["zip"] == query["zipCode"]
                    "CITY_STATE" -> it["city"].equals(query["city"], true) && it["state"] == query["state"]
                    else -> false
                }
            }
            val body = ObjectMapperUtils.getJacksonObjectMapper().writeValueAsBytes(
                mapOf("totalPrimePharmacies" to 0, "total" to found.size, "pharmacies" to found.map(::pharmacyJson))
            )
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}/"
        val links = LinksResourceProvider(RuntimeEnvironment.getApplication())
        links.setLinks(Links(setOf(LinkObject("pharmacy-search", Link(base + "pharmacies", null)))))
        val api = Retrofit.Builder().baseUrl(base)
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapperUtils.getJacksonObjectMapper()))
            .build().create(PharmacySearchApi::class.java)
        viewModel = PharmacySearchViewModel(api, links, Dispatchers.Unconfined)
    }

    @After
    fun tearDown() = server.stop(0)

    private fun pharmacyJson(p: Map<String, String>) = mapOf(
        "pharmacyId" to p["zip"], "ncpdp" to "1", "name" to p["name"], "streetAddressLine1" to "1 Main St",
        "streetAddressLine2" to null, "city" to p["city"], "state" to p["state"], "zip" to p["zip"],
        "phone" to "555-0100", "preferredPharmacy" to false, "walkInClinic" to false,
        "immunizationProvided" to true, "driveUpWindow" to false, "hoursOfOperation" to emptyList<Any>(),
        "openNow" to true, "websiteUrl" to null, "geoLocation" to mapOf("lat" to 42.1, "lng" to -87.8),
    )

    private fun awaitResult(): PharmacySearchViewModel.SearchResultsState {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            val state = viewModel.searchResults.value
            if (state is PharmacySearchViewModel.SearchResultsState.Success ||
                state == PharmacySearchViewModel.SearchResultsState.Error
            ) return state
            Thread.sleep(20)
        }
        return viewModel.searchResults.value
    }

    private fun names(state: PharmacySearchViewModel.SearchResultsState) =
        (state as PharmacySearchViewModel.SearchResultsState.Success).data.values.flatten().map { it.name }

    @Test
    fun zipCodeAndCityStateSearchesListThePharmaciesThere() {
        assertNull(viewModel.updateSearchFromText(" 60062 "))
        viewModel.getPharmacySearchResults()
        assertEquals(listOf("LAKE PHARMACY"), names(awaitResult()))
        assertEquals(mapOf("searchType" to "ZIPCODE", "zipCode" to "60062"), queries.last())

        viewModel.clearSearchResults()
        assertNull(viewModel.updateSearchFromText("Austin, tx"))
        viewModel.getPharmacySearchResults()
        assertEquals(listOf("RIVER DRUGS"), names(awaitResult()))
        assertEquals("TX", queries.last()["state"])
    }

    @Test
    fun textThatIsNeitherZipNorCityStateIsRejectedAndNothingIsSearched() {
        assertEquals(R.string.city_state_error, viewModel.updateSearchFromText("6006"))
        viewModel.getPharmacySearchResults()
        assertEquals(PharmacySearchViewModel.SearchResultsState.Error, awaitResult())
        assertTrue(queries.isEmpty())
    }
}
