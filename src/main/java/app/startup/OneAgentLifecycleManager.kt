/*
 * Ties Android activity callbacks to the startup tracker through one callback object.
 * startOneAgent registers that object with the Application and then records the
 * application-create-start instant. stopOneAgent unregisters the same object. Between these two
 * calls, each activity's pre and post create, start and resume callbacks record the matching
 * instant, and post-resume also names the current view.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.startup.model.AppStartupInstantType
import view.CurrentViewTracker

/**
 * Starts and stops the agent's lifecycle tracking: the app start is the first startup instant, then
 * each activity's create/start/resume phases are handed to the startup tracker, and the resumed
 * activity becomes the current view.
 */
class OneAgentLifecycleManager(
    private val appStartupTracker: AppStartupTracker,
    private val visibilityManager: VisibilityManager,
    private val currentViewTracker: CurrentViewTracker,
    private val application: Application,
) {

    /**
     * One instance is kept in a field so that stopOneAgent unregisters exactly the object that
     * startOneAgent registered; a new object built at each call would not match it.
     */
    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        // Android dispatches the Pre and Post activity callbacks only from API 29 on, so on
        // earlier platforms none of these instants is recorded and the current view is never set.
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) =
            appStartupTracker.onStartupInstant(AppStartupInstantType.ACTIVITY_CREATE_START)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) =
            appStartupTracker.onStartupInstant(AppStartupInstantType.ACTIVITY_CREATE_END)
        override fun onActivityPreStarted(activity: Activity) =
            appStartupTracker.onStartupInstant(AppStartupInstantType.ACTIVITY_START_START)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPostStarted(activity: Activity) =
            appStartupTracker.onStartupInstant(AppStartupInstantType.ACTIVITY_START_END)
        override fun onActivityPreResumed(activity: Activity) =
            appStartupTracker.onStartupInstant(AppStartupInstantType.ACTIVITY_RESUME_START)
        override fun onActivityResumed(activity: Activity) {}
        // The view name is set before the resume-end instant is recorded, so the tracker already
        // sees the new view at that instant; an activity of class MainActivity gives
        // "MainActivity".
        override fun onActivityPostResumed(activity: Activity) {
            currentViewTracker.currentView = activity.javaClass.simpleName
            appStartupTracker.onStartupInstant(AppStartupInstantType.ACTIVITY_RESUME_END)
        }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Registering first means every activity instant that follows is recorded after the
     * application-create-start instant.
     */
    fun startOneAgent() {
        application.registerActivityLifecycleCallbacks(callbacks)
        appStartupTracker.onStartupInstant(AppStartupInstantType.APPLICATION_CREATE_START)
    }

    fun stopOneAgent() {
        application.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
