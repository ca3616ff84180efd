package com.synozo

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.enableEdgeToEdge
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.fabricEnabled
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.synozo.splashscreen.SplashScreen
import fragments.AppFragmentFactory

class MainActivity : ReactActivity() {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "Hcsc"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, fabricEnabled)

  /**
   * These steps all run before super.onCreate, so they are in place before the activity restores
   * state and builds its window content.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    SplashScreen.show(this)
    supportFragmentManager.setFragmentFactory(AppFragmentFactory())
    enableEdgeToEdge()
    // The contrast flag exists only from API 29; turning it off stops the system drawing a scrim
    // behind the transparent navigation bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      window.isNavigationBarContrastEnforced = false
    }
    super.onCreate(savedInstanceState)
  }

  /**
   * Status bar icons are set again on every resume, so they follow a night-mode change made while
   * the app was in the background.
   */
  override fun onResume() {
    super.onResume()
    val uiManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    // Only an explicit night setting counts as dark; auto, custom or no setting all give dark
    // icons.
    val isDarkMode = uiManager.nightMode == UiModeManager.MODE_NIGHT_YES

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val controller = window.getInsetsController()
      if (isDarkMode) {
        // A zero value with the light mask clears that bit, giving light icons on a dark
        // background.
        controller?.setSystemBarsAppearance(
                0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
      } else {
        controller?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
      }
    } else {
      // Below API 30 the older visibility flags are used; only the light status bar bit is
      // changed, so any other visibility flags set earlier are kept.
      val current = window.getDecorView().systemUiVisibility
      val flags =
          if (isDarkMode) current and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
          else current or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      window.getDecorView().systemUiVisibility = flags
    }
  }
}
