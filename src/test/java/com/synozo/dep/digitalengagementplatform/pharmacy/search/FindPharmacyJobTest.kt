/*
 * Tests the pharmacy search reached from the hub: a zip search, the 24-hour switch, the call and
 * directions buttons, rejection of a partial zip, a "City, ST" search and a search from the device
 * location. openSearch builds a fresh hub and opens the search in it. listed waits until the
 * pharmacy names on screen equal the expected list in order, then returns them. The location test
 * grants the permission before clicking the location button, and only then simulates positions.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.ComposeScreen
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.pharmacy.PharmacyToolsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Find a pharmacy from the pharmacy hub: by zip, "City, ST" or the device location; 24-hour filter, call, directions. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class, qualifiers = "w400dp-h1200dp")
class FindPharmacyJobTest {
    private val care = CareTestServer()

    @After
    fun tearDown() = care.close()

    /**
     * Returns the hub activity itself, because the search is shown inside it and later lookups use
     * the same activity.
     */
    private fun openSearch(): Activity = Robolectric.buildActivity(PharmacyToolsActivity::class.java).setup().get().also { hub ->
        ComposeScreen.await { ComposeScreen.texts(hub).isNotEmpty() }
        ComposeScreen.click(hub, "open_find_pharmacy")
        ComposeScreen.await { ComposeScreen.showsTag(hub, "SEARCH_PHARMACY") }
    }

    /** The pharmacy names listed, once [expected] are. */
    private fun listed(screen: Activity, vararg expected: String): List<String> {
        // Names are picked out by their endings, so other text on screen, such as the typed query,
        // is ignored.
        fun names() = ComposeScreen.texts(screen).filter { it.endsWith("PHARMACY") || it.endsWith("DRUGS") || it.endsWith("APOTHECARY") }
        // The comparison keeps order, so extra names or a different order keep the wait going.
        ComposeScreen.await { names() == expected.toList() }
        return names()
    }

    @Test
    fun pharmaciesInAZipAreListedTwentyFourHourOnesOnRequestAndOneIsCalledAndMapped() {
        val screen = openSearch()
        // A five-digit zip, unlike the four digits tried in the other test.
        ComposeScreen.type(screen, "SEARCH_PHARMACY", "60062")
        listed(screen, "LAKE PHARMACY", "NORTH SHORE DRUGS")

        // The 24-hour switch: only pharmacies open around the clock stay listed.
        val switch = ComposeScreen.nodes(screen).first { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }
        // The 24-hour switch is the first node whose toggle state is Off, and its click action is
        // invoked directly.
        switch.config[SemanticsActions.OnClick].action!!()
        // After the switch only LAKE PHARMACY remains, the one open around the clock.
        assertEquals(listOf("LAKE PHARMACY"), listed(screen, "LAKE PHARMACY"))

        // Call starts an ACTION_DIAL intent carrying the listed pharmacy's number as a tel: URI.
        ComposeScreen.click(screen, screen.getString(R.string.call))
        // The application shadow records activities started from the screen.
        val call = shadowOf(care.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:8475550101", call.action to call.data.toString())

        // A maps package with an activity that accepts VIEW intents with the geo scheme is
        // registered, so the directions intent resolves on the test package manager.
        val maps = ComponentName("com.google.android.apps.maps", "Maps")
        shadowOf(care.app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = maps.packageName; applicationInfo = ApplicationInfo().apply { packageName = maps.packageName; enabled = true } })
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        ComposeScreen.click(screen, screen.getString(R.string.directions))
        // The query holds the pharmacy's latitude and longitude, joined by a URL-encoded comma
        // (%2C).
        assertEquals("geo:0,0?q=42.1275%2C-87.829", shadowOf(care.app).nextStartedActivity.data.toString())
    }

    @Test
    fun otherTextIsRejectedWhileCityStateAndTheDeviceLocationAreSearched() {
        val screen = openSearch()
        // Four digits are neither a zip nor "City, ST", so the city-state error text appears.
        ComposeScreen.type(screen, "SEARCH_PHARMACY", "6006")
        ComposeScreen.await { screen.getString(R.string.city_state_error) in ComposeScreen.texts(screen) }

        // The lower-case state "tx" is still accepted.
        ComposeScreen.type(screen, "SEARCH_PHARMACY", "Austin, tx")
        listed(screen, "RIVER DRUGS")

        // Near the Loop: only the pharmacy within 10 miles, found from the device's position.
        shadowOf(care.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Clicked after the permission is granted.
        ComposeScreen.click(screen, "search_my_location")
        val locations = shadowOf(care.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // The same position is simulated on both the GPS and network providers, so whichever one
        // the screen listens to receives it.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            locations.simulateLocation(Location(provider).apply { latitude = 41.88; longitude = -87.63 })
        }
        // Only the one pharmacy is expected for the position 41.88, -87.63.
        listed(screen, "LOOP APOTHECARY")
    }
}
