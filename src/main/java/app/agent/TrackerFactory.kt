/*
 * Chooses an app-startup tracker by the device's Android API level and wraps it with the shared
 * visibility manager, current-view tracker and application in a OneAgentLifecycleManager. Each
 * tracker gets a function reference that reads the visibility manager's state when called, not a
 * value captured at creation.
 */
package app.agent

import android.app.Application
import android.os.Build
import app.startup.AppStartupTracker
import app.startup.ColdAppStartupTracker
import app.startup.OneAgentLifecycleManager
import app.startup.VisibilityManager
import app.startup.WarmAppStartupTracker
import core.RumEventDispatcher
import diagnostics.AppStartupLogger
import navigation.NavigationTracker
import time.TimeProvider
import view.CurrentViewTracker
import visibility.VisibilityState

class TrackerFactory(
    private val timeProvider: TimeProvider,
    private val application: Application,
    private val rumStartupEventDispatcher: RumEventDispatcher,
    private val sessionInformationProvider: SessionInformationProvider,
    private val navigationTracker: NavigationTracker,
    private val currentViewTracker: CurrentViewTracker,
    private val visibilityManager: VisibilityManager,
) {

    fun createTracker(): OneAgentLifecycleManager {
        // SDK_INT 29 or higher selects ColdAppStartupTracker; for example, SDK_INT 28 takes the
        // WarmAppStartupTracker branch. Each branch builds its own AppStartupLogger.
        val tracker: AppStartupTracker = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 (Q) and above
            ColdAppStartupTracker(
                timeProvider,
                AppStartupLogger(),
                rumStartupEventDispatcher,
                sessionInformationProvider,
                navigationTracker,
                ::resolveVisibility
            )
        } else {
            // Below Android 10
            WarmAppStartupTracker(
                timeProvider,
                AppStartupLogger(),
                rumStartupEventDispatcher,
                sessionInformationProvider,
                navigationTracker,
                ::resolveLegacyVisibility
            )
        }
        return OneAgentLifecycleManager(
            appStartupTracker = tracker,
            visibilityManager = visibilityManager,
            currentViewTracker = currentViewTracker,
            application = application
        )
    }

    private fun resolveVisibility(): VisibilityState = visibilityManager.currentVisibility()

    private fun resolveLegacyVisibility(): VisibilityState = visibilityManager.currentVisibility()
}
