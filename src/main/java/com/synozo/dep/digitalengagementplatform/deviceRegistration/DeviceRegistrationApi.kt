package com.synozo.dep.digitalengagementplatform.deviceRegistration

import com.synozo.dep.digitalengagementplatform.deviceRegistration.model.DeviceRegistrationRequest

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Contains API endpoints for device registration.
 */
interface DeviceRegistrationApi {
    /**
     * Posts the device registration request to the given URL.
     */
    @POST
    suspend fun register(
        @Url deviceRegistrationUrl: String,
        @Body deviceRequest: DeviceRegistrationRequest
    ): Response<ResponseBody>
}
