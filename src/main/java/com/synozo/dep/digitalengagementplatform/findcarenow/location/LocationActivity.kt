package com.synozo.dep.digitalengagementplatform.findcarenow.location

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.LocationUtils

/**
 * Base of the screens that search near the member: asks for location permission, then reports one
 * fix through [onLocationReceived], or [onLocationUnavailable] when there is none.
 */
abstract class LocationActivity : DepAppCompatActivity() {

    abstract fun onLocationReceived(location: Location)

    abstract fun onLocationUnavailable()

    private val locationUtils by lazy {
        LocationUtils(applicationContext, { onLocationReceived(it) }, { onLocationUnavailable() })
    }

    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.any { it }) getCurrentLocation() else onLocationUnavailable()
    }

    /**
     * Fetches the location when a location permission is held, and asks for one otherwise.
     */
    fun getLocation() {
        if (LOCATION_PERMISSIONS.any {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }) {
            getCurrentLocation()
        } else {
            permissionsLauncher.launch(LOCATION_PERMISSIONS)
        }
    }

    /**
     * Uses the fused provider when Play services are there, the platform location manager
     * otherwise. Assumes a location permission is held.
     */
    fun getCurrentLocation() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            locationUtils.getLocation()
        } else {
            locationUtils.getLocationByLocationManager()
        }
    }

    private companion object {
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }
}
