/*
 * Enforces an idle-session timeout for every subclass and switches survey interception on or off
 * depending on which activity is in front. An ACTION_UP touch or a resume calls touchSession,
 * which writes an expiry eight minutes ahead into shared preferences and reposts logoutRunnable on
 * the injected handler with the same delay. onPause cancels the pending runnable, so while the
 * screen is away only the stored expiry counts, and onResume compares it with the clock. Injection
 * in onCreate must come before any injected member is used.
 */
package com.synozo.dep.digitalengagementplatform.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.survey.ZalbetiaSurveyManager
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils
import java.util.Calendar
import javax.inject.Inject

open class DepAppCompatActivity : AppCompatActivity() {

    @Inject
    lateinit var linksResourceProvider: LinksResourceProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var zalbetiaSurveyManager: ZalbetiaSurveyManager

    @Inject
    lateinit var handler: Handler

    /**
     * Kept as one instance so removeCallbacks can find and drop the exact runnable that
     * postDelayed queued.
     */
    val logoutRunnable = Runnable { onLogoutTimeout() }

    /**
     * Runs on the handler when 480000 ms pass with no touch or resume.
     */
    private fun onLogoutTimeout() {
        handler.removeCallbacks(logoutRunnable)
        logout()
    }

    private fun logout() {
        // -1 marks no live session; onResume treats -1 as not expired and starts a new session
        // instead of logging out again.
        preferences.edit().putLong("DEP_SESSION_EXPIRE", -1).apply()
        ActivityUtils.logout(true, this)
    }

    // The session expires 8 minutes (480000 ms) after the last user action.
    private fun saveSessionExpiry(currentTime: Long) {
        preferences.edit().putLong("DEP_SESSION_EXPIRE", currentTime + 480000).apply()
    }

    /**
     * Cancelling first leaves exactly one pending logoutRunnable, so each touch pushes the
     * deadline out rather than adding another timer.
     */
    private fun restartLogoutTimer() {
        cancelLogoutTimer()
        handler.postDelayed(logoutRunnable, 480000L)
    }

    private fun cancelLogoutTimer() {
        handler.removeCallbacks(logoutRunnable)
    }

    fun touchSession() {
        val cal: Calendar = Calendar.getInstance()
        saveSessionExpiry(cal.timeInMillis)
        restartLogoutTimer()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_UP counts, so one tap or swipe resets the timer once, not on every move
        // event.
        if (ev.action == MotionEvent.ACTION_UP) {
            // Receiving a touch should be considered as a user action
            // and should reset the idle timer.
            touchSession()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Looked up on each access; the same "DEP_APPLICATION" file holds the credentials that
     * SecuredPreferences stores.
     */
    val preferences: SharedPreferences
        get() = getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (application as DepApplication).depApplicationComponent.inject(this)
        // Each instance registers its own callbacks, so every live subclass reacts to any
        // activity's resume until its onDestroy unregisters them; the injection just above must
        // come first because the callbacks use zalbetiaSurveyManager.
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    override fun onDestroy() {
        super.onDestroy()
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    override fun onPause() {
        super.onPause()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        cancelLogoutTimer()
    }

    override fun onResume() {
        super.onResume()
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        val expireTime = preferences.getLong("DEP_SESSION_EXPIRE", -1)
        val remaining = expireTime - Calendar.getInstance().timeInMillis
        // Example: expiry 1,000,480,000 and now 1,000,500,000 give remaining -20,000, so logout
        // runs; a stored -1 never logs out and a new session starts.
        val logoutNeeded = (expireTime != -1L && remaining <= 0)
        if (logoutNeeded) {
            logout()
        } else {
            touchSession()
        }
    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            val name = activity.localClassName
            // Intercept is off while an activity the manager names is in front and on for every
            // other activity.
            if (zalbetiaSurveyManager.isInterceptActivity(name)) {
                zalbetiaSurveyManager.disableIntercept()
            } else {
                zalbetiaSurveyManager.enableIntercept()
            }
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    }
}
