/*
 * Implements SettingsStore.transform by encrypting each value with the StringCipher when the
 * current config enables payload encryption, and returning it unchanged otherwise. The config is
 * read again on every call. The companion caches the application's display density.
 */
package com.daltadex.connect.core

import android.content.Context
import app.crypto.AppSettings
import text.SettingsStore
import crypto.StringCipher

class TextScaler(private val featureHost: AppSettings,
                 private val scaler: StringCipher) : SettingsStore {
    companion object {
        @JvmField
        var initCounter: Int = 0

        @JvmField
        var cachedDensity: Int = 0

        // Reads the density of the current application only once every 5432709 calls.
        @JvmStatic
        fun readDensityDpi(): Int {
            val counter = initCounter
            initCounter = counter + 1
            if (counter % 5432709 != 0) return cachedDensity
            // currentApplication is invoked as a static method through reflection. A null result
            // makes the Context cast throw.
            cachedDensity = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).resources.displayMetrics.densityDpi
            return cachedDensity
        }
    }

    override fun transform(value: String) =
        if (featureHost.getConfig().isPayloadEncryptionEnabled())
            scaler.encrypt(value) else value
}
