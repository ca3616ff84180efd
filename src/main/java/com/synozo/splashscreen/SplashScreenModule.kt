/*
 * Lets JavaScript close the native splash screen: hideSplashScreen passes the current activity,
 * which may be null, to SplashScreen.hide.
 */
package com.synozo.splashscreen

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class SplashScreenModule(context: ReactApplicationContext?) :
  ReactContextBaseJavaModule(context) {

  override fun getName(): String {
    return "SplashScreenModule"
  }

  @ReactMethod fun hideSplashScreen() {
    SplashScreen.hide(reactApplicationContext.currentActivity)
  }

}
