/*
 * Exposes place search to React Native: getAutoCompleteSuggestions turns typed text into US-only
 * predictions, and getPlaceDetails turns one chosen place ID into coordinates. Both share one
 * AutocompleteSessionToken. The first suggestion request creates it, and it is reused until a
 * details fetch completes or clearSession runs, so a run of queries and one lookup form a single
 * session. Results cross the bridge as WritableMaps built by the two private converters. Failures
 * reject the promise with TAG as the code.
 */
package com.synozo.places

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.synozo.R as AppResources

class PlacesModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "PlacesModule"
    }

    /**
     * Only the ID and coordinates are copied, and a place without a location is sent as 0.0, 0.0.
     */
    private fun toMap(place: Place): WritableMap {
        return Arguments.createMap().apply {
            putString("placeID", place.id)
            putDouble("latitude", place.location?.latitude ?: 0.0)
            putDouble("longitude", place.location?.longitude ?: 0.0)
        }
    }

    private fun toPlaceMap(autocompletePrediction: AutocompletePrediction): WritableMap {
        return Arguments.createMap().apply {
            putString("placeID", autocompletePrediction.placeId)
            // Passing null as the style gives text with no spans marking the matched part, and
            // toString makes it a plain string.
            putString("primaryText", autocompletePrediction.getPrimaryText(null).toString())
            putString("fullText", autocompletePrediction.getFullText(null).toString())
        }
    }

    companion object {
        const val TAG = "PLACES"
    }

    private val placesClient: PlacesClient
    private var sessionToken: AutocompleteSessionToken? = null
    // Get a Places client instance
    init {
        // The SDK is set up once per process, so later module instances skip the key and
        // token-provider setup and only create a client.
        if (!Places.isInitialized()){
            val apiKey = reactContext.applicationContext.getString(AppResources.string.PLACES_API_KEY)
            Places.initializeWithNewPlacesApiEnabled(reactContext.applicationContext, apiKey)
            Places.setPlacesAppCheckTokenProvider(TokenProvider())
        }
        placesClient = Places.createClient(reactContext)
    }

    @ReactMethod
    fun clearSession() {
        this.sessionToken = null
    }

    @ReactMethod
    fun getAutoCompleteSuggestions(value: String, promise: Promise) {
        // A token is made only when none is held, so successive keystrokes share it until it is
        // reset to null.
        if (this.sessionToken == null) {
            this.sessionToken = AutocompleteSessionToken.newInstance()
        }
        // Create FindAutocompletePredictionsRequest with desired parameters
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(value)
            .setCountries("US")
            .setSessionToken(sessionToken) // Add the session token here
            .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                val list = WritableNativeArray()
                // An empty prediction list resolves to an empty array, not a rejection.
                for  (prediction in response.autocompletePredictions) {
                    list.pushMap(toPlaceMap(prediction))
                }
                promise.resolve(list)
            }
            .addOnFailureListener {
                promise.reject(TAG, it.localizedMessage, it)
            }
    }

    @ReactMethod
    fun getPlaceDetails(placeId: String, promise: Promise) {
        // Only LOCATION is requested, which matches what toMap reads besides the ID.
        val placeFields = listOf(Place.Field.LOCATION)
        val request = FetchPlaceRequest.builder(placeId, placeFields)
            .setSessionToken(this.sessionToken)
            .build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                promise.resolve(toMap(response.place))
                // Clearing after success and after failure ends the session, so the next
                // suggestion request starts a new token.
                this.clearSession()
            }
            .addOnFailureListener { exception ->
                promise.reject(TAG, exception.localizedMessage, exception)
                this.clearSession()
            }
    }
}
