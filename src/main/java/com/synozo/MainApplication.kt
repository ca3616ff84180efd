/*
 * Starts the app process: onCreate initializes HTTP and protection, registers the lifecycle
 * listener and then loads React Native. The ReactHost is built lazily on first access, from the
 * autolinked PackageList with HcscPackage appended.
 */
package com.synozo

import android.app.Application
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint
import http.HttpHelper
import protection.ProtectionBootstrap

class MainApplication : Application(), ReactApplication {

  /**
   * Every read throws, so the app can run only on the ReactHost path.
   */
  override val reactNativeHost: ReactNativeHost
    get() = throw UnsupportedOperationException("This app runs on ReactHost; it has no ReactNativeHost")

  override val reactHost: ReactHost by lazy {
    val packages = PackageList(this).packages
    packages.add(HcscPackage())
    getDefaultReactHost(applicationContext, packages, jsRuntimeFactory = null)
  }

  override fun onCreate() {
    HttpHelper.init(this)
    super.onCreate()
    ProtectionBootstrap.initialize(this, R.xml.mobileprotect)
    registerActivityLifecycleCallbacks(ActivityLifecycleListener)
    ReactNativeApplicationEntryPoint.loadReactNative(this)
  }
}
