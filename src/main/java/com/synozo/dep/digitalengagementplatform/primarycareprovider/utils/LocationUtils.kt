/*
 * Gets one device location and reports it through the success or failure callback passed to the
 * constructor. getLocation asks the fused location client for a single high-accuracy fix.
 * getLocationByLocationManager registers this object for updates from the best enabled provider.
 * It stops listening after the first update.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

class LocationUtils(
    val context: Context,
    private val onLocationSuccess: (Location) -> Unit,
    private val onLocationFailure: () -> Unit
) : LocationListener {

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The lint check is suppressed, so the caller must hold location permission before calling
     * either fetch method. A null location from the fused client is reported as a failure, the
     * same as a failed task.
     */
    @SuppressLint("MissingPermission")
    fun getLocation() {
        val locationTask =
            fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY,
                CancellationTokenSource().token)
        locationTask.addOnSuccessListener { location ->
            if (location != null)
                onLocationSuccess(location)
            else
                onLocationFailure()
        }.addOnFailureListener { onLocationFailure() }
    }

    @SuppressLint("MissingPermission")
    fun getLocationByLocationManager() {
        // Passing true limits the choice to enabled providers; a null result means none is enabled
        // and the failure callback runs at once.
        val availableProvider = locationManager.getBestProvider(Criteria(), true)
        val locationRequest: Long = 5 * 1000
        if (availableProvider != null) {
            locationManager.requestLocationUpdates(
                availableProvider,
                locationRequest,
                0F,
                this
            )
        } else {
            onLocationFailure()
        }
    }

    /**
     * Updates are removed before reporting, so each request yields at most one success callback
     * even though updates were asked for every 5000 ms.
     */
    override fun onLocationChanged(location: Location) {
        locationManager.removeUpdates(this)
        onLocationSuccess(location)
    }
}
