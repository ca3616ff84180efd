package com.synozo.utils

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/**
 * The "UtilsModule" native module HcscPackage registers; JavaScript calls none of its methods here.
 */
class UtilsModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String = "UtilsModule"
}
