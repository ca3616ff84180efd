// Stand-in for React Native's application entry point (com.facebook.react.ReactNativeApplicationEntryPoint,
// added to react-android after 0.81.5, the version served here). It does the same start with 0.81.5's own
// classes: SoLoader with the merged-library mapping, then the new architecture.
package com.facebook.react

import android.content.Context
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

object ReactNativeApplicationEntryPoint {
  @JvmStatic
  fun loadReactNative(context: Context) {
    SoLoader.init(context, OpenSourceMergedSoMapping)
    DefaultNewArchitectureEntryPoint.load()
  }
}
