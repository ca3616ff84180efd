/*
 * Builds startup sequences from lifecycle callbacks that cover application create through activity
 * resume, and ignores every callback until the background latch is set. Each callback is
 * timestamped and recorded, and each activity end reports its interval. The application-create end
 * is not taken from its own callback; it is recorded at the first activity create, with that
 * callback's timestamp. The resume end closes the sequence by emitting the startup event, and a
 * call that leaves exactly one instant opens navigation tracking.
 */
package app.startup

import app.agent.SessionInformationProvider
import app.startup.model.AppStartupInstant
import app.startup.model.AppStartupInstantType
import visibility.VisibilityState
import diagnostics.AppStartupLogger
import navigation.NavigationTracker
import core.RumEventDispatcher
import time.TimeProvider

internal class ColdAppStartupTracker(
    timeProvider: TimeProvider,
    appStartupLogger: AppStartupLogger,
    rumEventDispatcher: RumEventDispatcher,
    sessionInformationProvider: SessionInformationProvider,
    navigationTracker: NavigationTracker,
    visibilityStatusProvider: () -> VisibilityState
) :
    AppStartupTracker(
        timeProvider = timeProvider,
        appStartupLogger = appStartupLogger,
        rumEventDispatcher = rumEventDispatcher,
        sessionInformationProvider = sessionInformationProvider,
        navigationTracker = navigationTracker,
        visibilityStatusProvider
    ) {

    override fun onStartupInstant(appStartupInstantType: AppStartupInstantType) {
        // Returns early unless the app has been seen in the background since the last emitted or
        // dropped event.
        if (!isInBackground()) {
            return
        }
        val currentTimestamp = getTimeProvider().now()
        when (appStartupInstantType) {
            AppStartupInstantType.APPLICATION_CREATE_START -> {
                recordInstant(
                    AppStartupInstant(
                        AppStartupInstantType.APPLICATION_CREATE_START,
                        currentTimestamp
                    )
                )
            }

            // This callback is dropped because the application-create end is recorded at the
            // following activity create instead.
            AppStartupInstantType.APPLICATION_CREATE_END -> {
                // ignore
            }

            AppStartupInstantType.ACTIVITY_CREATE_START -> {
                // Applies only right after APPLICATION_CREATE_START. For example, a create start
                // at 100 and an activity create at 300 record an application-create end at 300 and
                // report an interval of 200. The activity create start is then recorded at 300 as
                // well.
                if (getInstants().isNotEmpty() && (getInstants().last().type == AppStartupInstantType.APPLICATION_CREATE_START)) {
                    // first activity onCreate for a cold start, end APPLICATION_CREATE
                    recordInstant(
                        AppStartupInstant(
                            AppStartupInstantType.APPLICATION_CREATE_END,
                            currentTimestamp
                        )
                    )
                    reportStartupInterval()
                }
                recordInstant(
                    AppStartupInstant(
                        AppStartupInstantType.ACTIVITY_CREATE_START,
                        currentTimestamp
                    )
                )
            }

            AppStartupInstantType.ACTIVITY_CREATE_END -> {
                recordInstant(
                    AppStartupInstant(AppStartupInstantType.ACTIVITY_CREATE_END, currentTimestamp)
                )
                // If this end began a new list after a discard, the null type turns the report
                // into a no-op.
                reportStartupInterval()
            }

            AppStartupInstantType.ACTIVITY_START_START -> {
                recordInstant(
                    AppStartupInstant(AppStartupInstantType.ACTIVITY_START_START, currentTimestamp)
                )
            }

            AppStartupInstantType.ACTIVITY_START_END -> {
                recordInstant(
                    AppStartupInstant(AppStartupInstantType.ACTIVITY_START_END, currentTimestamp)
                )
                reportStartupInterval()
            }

            AppStartupInstantType.ACTIVITY_RESUME_START -> {
                recordInstant(
                    AppStartupInstant(AppStartupInstantType.ACTIVITY_RESUME_START, currentTimestamp)
                )
            }

            AppStartupInstantType.ACTIVITY_RESUME_END -> {
                recordInstant(
                    AppStartupInstant(AppStartupInstantType.ACTIVITY_RESUME_END, currentTimestamp)
                )
                reportStartupInterval()
                // Emits the event and clears the list, so the size check below does not open a new
                // navigation.
                trackStartupEvent()
            }
        }

        // A single instant means a fresh list or one just restarted by a discard. Navigation opens
        // even when that instant is untyped, but in that case no begin is reported.
        if (getInstants().size == 1) {
            // we have received the first instant of a startup sequence
            startNavigationTracking()
        }
    }
}
