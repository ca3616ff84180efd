/*
 * Builds a constants map for React Native from the app's own PackageInfo, which is read again on
 * each getConstants call.
 */
package com.synozo

import android.os.Build
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/**
 * Gives JavaScript the installed app's build details as constants: its application id, version name
 * and version code.
 */
class AppBuildConfigModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String = "AppBuildConfigModule"

  override fun getConstants(): Map<String, Any?> {
    val context = reactApplicationContext
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    // longVersionCode is only used from API 28 (P) on, and older devices fall back to the
    // deprecated int versionCode widened to Long.
    val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
      else @Suppress("DEPRECATION") info.versionCode.toLong()
    // versionCode is sent as a Double because JavaScript numbers are doubles.
    return mapOf(
      "applicationId" to context.packageName,
      "versionName" to info.versionName,
      "versionCode" to versionCode.toDouble(),
    )
  }
}
