/*
 * Builds startup sequences from start callbacks only, and skips every callback until the
 * background latch is set. A stage's end is recorded with the timestamp of the next stage's start,
 * but only when that stage's start is the last instant, and each such end reports its interval.
 * The activity resume start closes the sequence, so the event ends where activity start ends and
 * the resume stage is never recorded. A call that leaves exactly one instant opens navigation
 * tracking.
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

internal class WarmAppStartupTracker(
    timeProvider: TimeProvider,
    appStartupLogger: AppStartupLogger,
    rumEventDispatcher: RumEventDispatcher,
    sessionInformationProvider: SessionInformationProvider,
    navigationTracker: NavigationTracker,
    visibilityStatusProvider: () -> VisibilityState
) : AppStartupTracker(
    timeProvider = timeProvider,
    appStartupLogger = appStartupLogger,
    rumEventDispatcher = rumEventDispatcher,
    sessionInformationProvider = sessionInformationProvider,
    navigationTracker = navigationTracker,
    visibilityStatusProvider
) {

    override fun onStartupInstant(appStartupInstantType: AppStartupInstantType) {
        if (!isInBackground()) {
            return
        }

        // Set only when this call emitted the startup event.
        var didTrackNavigation = false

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

            AppStartupInstantType.ACTIVITY_CREATE_START -> {
                // For example, a create start at 100 and an activity create at 300 record an
                // application-create end at 300 and report an interval of 200.
                if (getInstants().isNotEmpty() && (getInstants().last().type == AppStartupInstantType.APPLICATION_CREATE_START)) {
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

            AppStartupInstantType.ACTIVITY_START_START -> {
                // Ends the activity create stage only when its start is the last instant. For
                // example, 500 and 540 give an end at 540 and an interval of 40.
                if (getInstants().isNotEmpty() && (getInstants().last().type == AppStartupInstantType.ACTIVITY_CREATE_START)) {
                    recordInstant(
                        AppStartupInstant(
                            AppStartupInstantType.ACTIVITY_CREATE_END,
                            currentTimestamp
                        )
                    )
                    reportStartupInterval()
                }
                recordInstant(
                    AppStartupInstant(
                        AppStartupInstantType.ACTIVITY_START_START,
                        currentTimestamp
                    )
                )
            }

            AppStartupInstantType.ACTIVITY_RESUME_START -> {
                // Without a preceding ACTIVITY_START_START, a resume start records nothing and the
                // sequence stays open.
                if (getInstants().isNotEmpty() && (getInstants().last().type == AppStartupInstantType.ACTIVITY_START_START)) {
                    recordInstant(
                        AppStartupInstant(
                            AppStartupInstantType.ACTIVITY_START_END,
                            currentTimestamp
                        )
                    )
                    reportStartupInterval()
                    // Sends or drops the event and clears the list, which ends this sequence.
                    trackStartupEvent()
                    didTrackNavigation = true
                }
            }
            else -> {
                // ignore
            }
        }

        // Skipped for the call that emitted the event; the list is empty after that call in any
        // case.
        if (! didTrackNavigation ){
            if (getInstants().size == 1) {
                // we have received the first instant of a startup sequence
                startNavigationTracking()
            }  
        }
    }
}
