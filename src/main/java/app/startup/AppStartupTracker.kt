/*
 * Collects one app startup as an ordered list of timestamped instants, classifies it by its first
 * instant, and turns a finished list into a single startup event. Subclasses map lifecycle
 * callbacks in onStartupInstant and store them through recordInstant. If a new instant's type
 * ordinal is not exactly one above the last one, the old sequence is discarded and a new one
 * begins. The first instant of a sequence opens a navigation, whose data is later merged into the
 * event. trackStartupEvent ends each sequence by sending or dropping the event, clearing the list
 * and resetting the background latch.
 */
package app.startup

import app.agent.SessionInformationProvider
import logging.DtxLogger
import app.json.JsonMerger
import app.startup.model.AppStartupInstant
import app.startup.model.AppStartupInstantType
import app.startup.model.AppStartupType
import visibility.VisibilityState
import diagnostics.AppStartupLogger
import navigation.NavigationInfo
import navigation.NavigationTracker
import org.json.JSONObject
import core.RumEventDispatcher
import time.TimeProvider

abstract class AppStartupTracker(
    private val timeProvider: TimeProvider,
    private val appStartupLogger: AppStartupLogger,
    private val rumEventDispatcher: RumEventDispatcher,
    private val sessionInformationProvider: SessionInformationProvider,
    private val navigationTracker: NavigationTracker,
    private val visibilityStatusProvider: () -> VisibilityState,
) {

    /**
     * Navigation opened at a sequence's first instant. It is cleared when trackStartupEvent
     * consumes it, when a startup is discarded, or when the event cannot be sent.
     */
    private var pendingNavigation: NavigationInfo? = null
    /**
     * Latch that is set once the visibility provider reports BACKGROUND and reset only by
     * trackStartupEvent.
     */
    private var inBackground = false
    
    private val instants = mutableListOf<AppStartupInstant>()

    /**
     * Falls back to an empty object when there is no navigation or it carries no JSON. It clears
     * the pending navigation, so that navigation is merged into at most one event.
     */
    private fun consumeNavigationData(): JSONObject {
        val event = pendingNavigation?.event
        val navigationData = if (event != null) {
            event.json ?: JSONObject()
        } else {
            JSONObject()
        }
        pendingNavigation = null
        return navigationData
    }

    abstract fun onStartupInstant(appStartupInstantType: AppStartupInstantType)

    /**
     * Ordinals follow the enum's declaration order. A gap or a repeated type discards the old
     * sequence, reporting it only if it had a type, and this instant then starts a new list. That
     * new list may begin at a type which currentStartupType maps to null.
     */
    protected fun recordInstant(appStartupInstant: AppStartupInstant) {
        // break the sequence if the ordinals don't differ by 1.

        if (instants.isNotEmpty()) {
            if ((instants.last().type.ordinal + 1) != appStartupInstant.type.ordinal) {
                discardStartup()
            }
        }
        instants.add(appStartupInstant)
    }

    /**
     * Once background has been seen this keeps returning true, even after the app is back in the
     * foreground, until trackStartupEvent resets it.
     */
    protected fun isInBackground(): Boolean {
        if (visibilityStatusProvider() == VisibilityState.BACKGROUND) {
            inBackground = true
        }
        return inBackground
    }

    protected fun getInstants(): List<AppStartupInstant> {
        return instants
    }

    /**
     * The list must not be empty, because first() throws on an empty list. Only the three start
     * types listed here give a type, so a list that begins at any other instant, such as an end,
     * is untyped.
     */
    protected fun currentStartupType(): AppStartupType? {
        return when (instants.first().type) {
            AppStartupInstantType.APPLICATION_CREATE_START -> AppStartupType.COLD
            AppStartupInstantType.ACTIVITY_CREATE_START -> AppStartupType.WARM
            AppStartupInstantType.ACTIVITY_START_START -> AppStartupType.HOT
            else -> null
        }
    }

    protected fun getTimeProvider(): TimeProvider {
        return timeProvider
    }

    /**
     * Reports the span between the last two instants, normally a start and the end just recorded
     * for it. In the subclasses this runs right after an end is recorded. If that end began a new
     * list after a discard, the type is null, and the early return keeps the size-2 index from
     * running on a one-element list.
     */
    protected fun reportStartupInterval() {
        val type: AppStartupType = currentStartupType() ?: return
        appStartupLogger.reportInterval(
            startupType = type,
            begin = instants[instants.size - 2],
            end = instants.last()
        )
    }

    /**
     * The begin timestamp is that of the first instant in the sequence.
     */
    protected fun reportStartupBegin() {
        val type: AppStartupType = currentStartupType() ?: return
        appStartupLogger.reportBegin(
            startupType = type,
            timestamp = instants.first().timestamp
        )
    }

    /**
     * Opens a navigation with no action, no analytics id and no URL, then reports the begin.
     * Subclasses call this when the list holds exactly one instant.
     */
    protected fun startNavigationTracking() {
        pendingNavigation = navigationTracker.startNavigation(
            action = null,
            assignAnalyticsId = false,
            associatedUrl = null
        )

        reportStartupBegin()
    }

    protected fun trackStartupEvent() {
        // The latch is reset before the checks below, so even a dropped event makes the next
        // sequence wait for another BACKGROUND report.
        inBackground = false

        fun clearState() {
            pendingNavigation = null
            instants.clear()
        }

        val sessionInformationState = sessionInformationProvider.getSessionState()

        // When events cannot be captured or the session is disabled, the instants and the
        // navigation are dropped without a discard report.
        if(!sessionInformationState.isGrailEventsCanBeCaptured()){
            DtxLogger.log(
                channel = "dtxLifecycle",
                message = "startup event cannot be tracked, isGrailEventsCanBeCaptured == false"
            )
            clearState()
            return
        }

        if(!sessionInformationState.isSessionEnabled()){
            DtxLogger.log(
                channel = "dtxLifecycle",
                message = "startup event cannot be tracked, session is disabled"
            )
            clearState()
            return
        }

        val type = currentStartupType()
        // A null type, meaning the list starts at an unmapped instant, sends nothing, but the list
        // is still cleared at the end.
        if (type != null) {
            val startTimestamp = instants.first().timestamp
            val endTimestamp = instants.last().timestamp

            appStartupLogger.reportStartup(
                startupType = type,
                begin = startTimestamp,
                end = endTimestamp
            )

            val data = JSONObject()
            data.put("characteristics.has_app_start", true)
            data.put("app_start.type", type.label)
            // Each instant is stored as an offset from the first timestamp. For instants at 1000,
            // 1250 and 1600 this gives 0, 250 and 600 under their labels, with start_time 0 and
            // end_time 600.
            instants.forEach {
                data.put("app_start.${it.type.label}", it.timestamp - startTimestamp)
            }
            data.put("app_start.start_time", 0)
            data.put("app_start.end_time", endTimestamp - startTimestamp)
            data.put("characteristics.has_visibility_change", true)
            data.put("visibility.state", VisibilityState.FOREGROUND.label)

            // Merging consumes the pending navigation, so the navigation is cleared here as well.
            val combined = JsonMerger.merge(
                data,
                consumeNavigationData(),
                listOf("start_time", "duration")
            )

            // The event starts at the first instant and lasts until the last one, so 1000 and 1600
            // give a duration of 600.
            rumEventDispatcher.sendStartupEvent(
                properties = combined,
                startTime = startTimestamp,
                duration = endTimestamp - startTimestamp,
                sessionInformationState = sessionInformationState
                )
        }
        instants.clear()
    }

    /**
     * Reports the discard only when the sequence has a type, then drops the instants and the
     * pending navigation. The background latch is left as it is.
     */
    protected fun discardStartup() {
        val type = currentStartupType()
        if (type != null) {
            appStartupLogger.reportDiscard(type)
        }
        instants.clear()
        pendingNavigation = null
    }
}
