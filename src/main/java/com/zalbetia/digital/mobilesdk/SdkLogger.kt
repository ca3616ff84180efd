package com.zalbetia.digital.mobilesdk

import android.util.Log

/** Log output of the survey SDK. */
internal object SdkLogger {
    private const val TAG = "ZalbetiaSdk"

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
