/*
 * Lets the user find pharmacies by typed query or by device location, and renders a Compose screen
 * from the activity-scoped search view model. A location request first checks permissions, then
 * checks GPS (which may launch a resolution dialog), then fetches through Play Services or the
 * platform location manager, chosen by the status read in onCreate. A found location clears the
 * results, stores the location and runs a new search. Each refusal along the way calls
 * setLocationDisabled instead. When a dialog sends the user to system settings, a flag makes
 * onResume retry the whole request on return.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepTopAppBar
import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.GpsUtils
import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.LocationUtils
import com.synozo.dep.digitalengagementplatform.utils.showAlertDialog
import javax.inject.Inject
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class FindPharmacyFragment : DepFragment() {

    @Inject
    lateinit var pharmacySearchViewModelFactory: PharmacySearchViewModelFactory

    /**
     * Scoped to the host activity, so other fragments in it share the same search state. The
     * factory lambda is only read on first access, which comes after injection in onCreate.
     */
    private val viewModel: PharmacySearchViewModel by activityViewModels {
        pharmacySearchViewModelFactory
    }

    private val googleApiAvailability = GoogleApiAvailability.getInstance()
    /**
     * Filled in onCreate; fetchLocation later uses it to choose the location source.
     */
    private var playServicesStatus: Int = 0
    /**
     * Created in onCreate after injection and given the two callbacks below.
     */
    private lateinit var locationUtils: LocationUtils

    @Inject
    lateinit var gpsUtils: GpsUtils
    private var gpsEnabled: Boolean = false
    /**
     * Set when a dialog sends the user to a settings screen; onResume consumes it once and retries
     * requestLocation.
     */
    private var awaitingSettingsReturn: Boolean = false
    /**
     * Old results are cleared before the location is stored and the search rerun, so the screen
     * does not keep results from a previous query.
     */
    private val locationSuccessCallback: (Location) -> Unit = { location ->
        viewModel.clearSearchResults()
        viewModel.updateSearchLocation(location)
        viewModel.getPharmacySearchResults()
    }

    /**
     * Shows a non-cancelable dialog with only an OK button; it leaves the view model state
     * unchanged.
     */
    private val locationErrorCallback: () -> Unit = {
        requireContext().showAlertDialog(
            title = null,
            message = getString(R.string.pharmacy_search_trouble_finding_location),
            positiveText = getString(R.string.ok),
            negativeText = null,
            positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            },
            negativeListener = null,
            cancelable = false,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the view model factory and gpsUtils are lateinit and
        // everything below uses them.
        depApplicationComponent.inject(this)
        // Uses the application context rather than the fragment's context.
        locationUtils = LocationUtils(
            depApplication.applicationContext,
            locationSuccessCallback,
            locationErrorCallback
        )
        // Read once per fragment creation, so a later change in Play Services state is not seen
        // until the fragment is recreated.
        playServicesStatus = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The flow is collected inside the content lambda; until it emits, the screen
                // renders the Initial state.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { FindPharmacyTopAppBar() },
                    content = { paddingValues ->
                        val searchResults by viewModel.searchResults
                            .collectAsState(PharmacySearchViewModel.SearchResultsState.Initial)

                        renderView(searchResults, paddingValues)
                    }
                )
            }
        }
    }

    @Composable
    fun FindPharmacyTopAppBar() {
        // The back arrow pops this fragment off the navigation back stack.
        DepTopAppBar(
            R.string.find_pharmacy_title,
            navigationIcon = {
                IconButton(
                    onClick = {
                        NavHostFragment.findNavController(this@FindPharmacyFragment).popBackStack()
                    }
                ) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    }

    @Composable
    private fun renderView(
        searchResultsState: PharmacySearchViewModel.SearchResultsState,
        paddingValues: PaddingValues,
    ) {
        // The keyboard action clears old results and searches with the view model's current query.
        // Each text change only updates that query through validateText.
        FindPharmacyScreen(
            modifier = Modifier,
            paddingValues = paddingValues,
            searchResultState = searchResultsState,
            onKeyboardActionClicked = {
                viewModel.clearSearchResults()
                viewModel.getPharmacySearchResults()
            },
            enableLocationButtonClicked = { requestLocation() },
            validateText = { query -> viewModel.updateSearchFromText(query) }
        )
    }

    /**
     * Only called once a location permission is granted. When GPS is off, turnGPSOn reports back
     * through the resolution launcher or the settings listener.
     */
    private fun checkGpsAndFetch() {
        if (gpsUtils.isGpsEnabled()) {
            fetchLocation()
        } else {
            gpsUtils.turnGPSOn(
                gpsDialogLauncher = gpsResolutionLauncher,
                onGpsListener = gpsListener,
                locationSettingsListener = locationSettingsListener
            )
        }
    }

    /**
     * Records the state that gpsUtils reports; the fetch itself is started by the resolution
     * launcher, not here.
     */
    private val gpsListener = object : GpsUtils.OnGpsListener {
        override fun onGpsState(isGPSEnable: Boolean) {
            gpsEnabled = isGPSEnable
        }
    }

    /**
     * Called by gpsUtils when no in-app resolution is offered, and leads to the settings dialog.
     */
    private val locationSettingsListener = object : GpsUtils.LocationSettingsListener {
        override fun onLocationSettingsUnavailable() {
            showLocationSettingsDialog()
        }
    }

    /**
     * When Play Services is not usable, this falls back to the platform location manager. Both
     * paths report through the callbacks given to locationUtils.
     */
    private fun fetchLocation() {
        // SUCCESS means the availability check in onCreate succeeded
        if (playServicesStatus == ConnectionResult.SUCCESS) {
            locationUtils.getLocation()
        } else {
            locationUtils.getLocationByLocationManager()
        }
    }

    private fun requestLocation() {
        // Either the coarse or the fine permission is enough to continue.
        if (
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        ) {
            checkGpsAndFetch()
        } else if (
            !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            // Reached when no rationale is due, such as on a first request. The result arrives in
            // permissionsLauncher.
            permissionsLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else {
            // A rationale is due after an earlier denial, so the dialog offers the app's settings
            // page instead of the system prompt.
            showLocationPermissionDialog()
        }
    }

    /**
     * Declared as a field initializer, because activity result launchers must be registered before
     * the fragment is started.
     */
    private val gpsResolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // On OK, this restarts from requestLocation, so permission and GPS are checked again
            // before fetching.
            gpsEnabled = true
            requestLocation()
        } else {
            viewModel.setLocationDisabled()
        }
    }

    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val fineLocationGranted =
            permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
        val coarseLocationGranted =
            permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)

        // Mirrors requestLocation: either of the two grants is enough.
        if (fineLocationGranted || coarseLocationGranted) {
            checkGpsAndFetch()
        } else {
            viewModel.setLocationDisabled()
        }
    }

    /**
     * This launcher retries only on RESULT_OK. onResume also retries through
     * awaitingSettingsReturn, whatever the result code.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestLocation()
        }
    }

    /**
     * Opens the device location settings, where the user can switch location on.
     */
    private fun showLocationSettingsDialog() {
        // ask the user to turn on location in the system settings
        requireContext().showAlertDialog(
            getString(R.string.title_pharmacies_location),
            getString(R.string.message_pharmacies_location),
            getString(R.string.button_allow),
            getString(R.string.button_dont_allow),
            { _, _ ->
                settingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                // Set so that onResume retries the request once the user comes back.
                awaitingSettingsReturn = true
            },
            { dialog, _ ->
                dialog.dismiss()
                viewModel.setLocationDisabled()
            }
        )
    }

    /**
     * Opens this app's details page in settings, where the user can grant the location permission
     * by hand.
     */
    private fun showLocationPermissionDialog() {
        requireContext().showAlertDialog(
            getString(R.string.title_pharmacies_location),
            getString(R.string.message_pharmacies_location),
            getString(R.string.button_allow),
            getString(R.string.button_dont_allow),
            { _, _ ->
                settingsLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context?.packageName, null)
                    )
                )
                awaitingSettingsReturn = true
            },
            { dialog, _ ->
                dialog.dismiss()
                viewModel.setLocationDisabled()
            }
        )
    }

    /**
     * Retries the request once after returning from a settings screen. Clearing the flag first
     * stops repeated retries on later resumes.
     */
    override fun onResume() {
        super.onResume()
        if (awaitingSettingsReturn) {
            awaitingSettingsReturn = false
            requestLocation()
        }
    }
}
