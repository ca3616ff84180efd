package com.synozo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests
import com.synozo.splashscreen.SplashScreenModule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the RN host app (the manifest's MainApplication, then the launcher MainActivity) and prints what its first
 * screen shows: the splash screen, until JavaScript hides it through the splash module.
 * The app is created lazily so the feature flags use the JVM store (their C++ store is native).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RnShadows.ShadowSoLoader::class,
    RnShadows.ShadowNativeLoader::class, RnShadows.ShadowHermesInstance::class],
    instrumentedPackages = ["com.facebook.soloader", "com.facebook.react", "com.facebook.jni"])
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityStartTest {
  @Test
  fun startShowsTheSplashScreenUntilJsHidesIt() {
    ReactNativeFeatureFlagsForTests.setUp()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val splash = ShadowDialog.getLatestDialog()
    println("First screen of ${activity.javaClass.name}: splash screen " +
        (if (splash.isShowing) "showing" else "hidden") + ":")
    print(splash.window!!.decorView.findViewById<View>(android.R.id.content)!!, "  ")
    assertTrue(splash.isShowing)

    val context = BridgeReactContext(RuntimeEnvironment.getApplication())
    SplashScreenModule(context).hideSplashScreen()
    ShadowLooper.idleMainLooper()
    assertFalse(splash.isShowing)
  }

  private fun print(view: View, indent: String) {
    val what = if (view is ImageView) " image \"${view.contentDescription}\"" else ""
    println("$indent${view.javaClass.simpleName}$what")
    if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
  }
}
