/*
 * Makes sure device location can be used, asking the user to turn it on when needed. The
 * constructor builds one high-accuracy settings request and gets the settings client and
 * LocationManager; turnGPSOn reuses them. When the GPS provider is already enabled, the caller is
 * told at once. Otherwise Play services checks the settings asynchronously and then either reports
 * success, launches the system resolution dialog through the caller's launcher, or reports that
 * location settings are unavailable. The dialog's answer goes to the launcher's own result
 * callback, not to these listeners.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.utils

import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient

class GpsUtils(context: Context) {

    companion object

    interface LocationSettingsListener {
        fun onLocationSettingsUnavailable()
    }

    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context);
    private val locationSettingsRequest: LocationSettingsRequest
    private val locationManager: LocationManager

    init {
        locationSettingsRequest = buildLocationSettingsRequest()
        locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Sent only to the settings check, which uses it to decide which location settings must be on.
     * The 5000 ms interval and 1000 ms fastest interval describe the needed updates; no updates
     * are requested here.
     */
    private fun createLocationRequest() = LocationRequest.create().apply {
        setInterval(5000)
        setFastestInterval(1000)
        setPriority(Priority.PRIORITY_HIGH_ACCURACY)
    }

    private fun buildLocationSettingsRequest(): LocationSettingsRequest {
        return LocationSettingsRequest.Builder()
            .addLocationRequest(createLocationRequest())
            .build()
    }

    fun turnGPSOn(
        gpsDialogLauncher: ActivityResultLauncher<IntentSenderRequest>,
        onGpsListener: OnGpsListener,
        locationSettingsListener: LocationSettingsListener,
    ) {
        // When GPS is already on, the settings client is not called and the listener is notified
        // right away, before this method returns.
        if (isGpsEnabled()) {
            onGpsListener.onGpsState(true)
        } else {
            val locationSettingsResponseTask = settingsClient.checkLocationSettings(locationSettingsRequest)

            // Success means the current settings already satisfy the high-accuracy request, so it
            // is reported the same as GPS being on.
            locationSettingsResponseTask.addOnSuccessListener {
                onGpsListener.onGpsState(true)
            }.addOnFailureListener { e ->
                when ((e as ApiException).statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            // The resolution is a pending intent for the system dialog that asks
                            // to turn location on. If sending it fails, the caller is told
                            // settings are unavailable.
                            val resolvableApiException = e as ResolvableApiException
                            gpsDialogLauncher.launch(
                                IntentSenderRequest.Builder(resolvableApiException.resolution).build()
                            )
                        } catch (sie: IntentSender.SendIntentException) {
                            locationSettingsListener.onLocationSettingsUnavailable()
                        }
                    }

                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE,
                    CommonStatusCodes.API_NOT_CONNECTED -> {
                        locationSettingsListener.onLocationSettingsUnavailable()
                    }
                    else -> {
                        // Every status code other than RESOLUTION_REQUIRED ends the same way,
                        // including the two listed above.
                        locationSettingsListener.onLocationSettingsUnavailable()
                    }
                }
            }
        }
    }

    /**
     * Checks only the GPS provider, so having network location alone still counts as disabled.
     */
    fun isGpsEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    interface OnGpsListener {
        fun onGpsState(isGPSEnabled: Boolean)
    }
}
