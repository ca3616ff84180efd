/*
 * Keeps one process-wide splash Dialog. show places it over an activity and hide removes it, and
 * each does its dialog work on the UI thread. show keeps the activity only through a
 * WeakReference, so hide can still find it when called with null without holding a finished
 * activity alive.
 */
package com.synozo.splashscreen

import android.app.Activity
import android.app.Dialog
import com.facebook.react.bridge.UiThreadUtil
import com.synozo.R as AppResources
import java.lang.ref.WeakReference

object SplashScreen {
    /**
   * Splash Dialog
   */
    private var splashDialog: Dialog? = null

    private var mainActivity: WeakReference<Activity>? = null

    /*
     Instance method to show the splash screen
     * */
    fun show(activity: Activity?) {
        if (activity == null) {
            return
        }
        mainActivity = WeakReference(activity)
        UiThreadUtil.runOnUiThread {
            if (!activity.isFinishing) {
                splashDialog =
                    Dialog(activity, AppResources.style.SplashScreenTheme)
                splashDialog?.setContentView(AppResources.layout.splash_screen)

                splashDialog?.setCancelable(false)
                if (splashDialog != null && !(splashDialog as Dialog).isShowing) {
                    splashDialog?.show()
                }
            }
        }
    }

    fun hide(activity: Activity?) {
        val activityLocal = activity ?: mainActivity?.get()
        UiThreadUtil.runOnUiThread {
            var dialog = splashDialog

            // A dialog that isn't showing is skipped, and splashDialog is left as it is.
            if (dialog?.isShowing == false) dialog = null
            dialog?.let {
                if (activityLocal != null
                    && !activityLocal.isFinishing
                    && !activityLocal.isDestroyed
                ) {
                    it.dismiss()
                }
                // The reference is dropped even when the activity is finishing or destroyed and
                // dismiss is skipped.
                splashDialog = null
            }
        }
    }
}
