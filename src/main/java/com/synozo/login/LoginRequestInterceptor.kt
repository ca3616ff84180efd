package com.synozo.login

import android.content.Context
import org.forgerock.android.auth.Request
import org.forgerock.android.auth.RequestInterceptor

/**
 * Adds the device's sensor data, which JavaScript hands to next(), to the sign-in SDK's requests to the
 * authenticate endpoint; other requests and requests while no sensor data is set pass unchanged.
 */
class LoginRequestInterceptor(private val context: Context) : RequestInterceptor {
  @Volatile
  private var sensorData: String? = null
  @Volatile
  private var authenticatePath: String? = null

  fun setSensorData(sensorData: String?) {
    this.sensorData = sensorData
  }

  fun setAuthenticatePath(authenticatePath: String) {
    this.authenticatePath = authenticatePath
  }

  override fun intercept(request: Request): Request {
    val data = sensorData
    val path = authenticatePath
    if (data == null || path == null || !request.url.substringBefore('?').endsWith(path)) return request
    return request.header(SENSOR_DATA_HEADER, data)
  }

  companion object {
    const val SENSOR_DATA_HEADER = "X-Sensor-Data"
  }
}
