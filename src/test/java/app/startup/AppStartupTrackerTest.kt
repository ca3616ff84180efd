/*
 * Drives cold and warm startup trackers with a hand-moved clock and collects every dispatched JSON
 * event in `sent`. The `feed` helper advances the clock by each step's wait before reporting that
 * instant, so the waits add up. Every expected time is an offset from the clock at the first
 * instant reported. Each tracker reads the clock, the visibility and the shared session object on
 * demand, so a test can change them between feeds.
 */
package app.startup

import android.app.Application
import app.agent.SessionInformationProvider
import app.agent.SessionInformationState
import app.startup.model.AppStartupInstantType
import app.startup.model.AppStartupInstantType.*
import core.RumEventDispatcher
import diagnostics.AppStartupLogger
import navigation.NavigationTracker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import time.TimeProvider
import visibility.VisibilityState

/** App starts become one startup event, with offsets from the first instant. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStartupTrackerTest {

    /**
     * JUnit makes a new instance of the class for every test, so `sent`, `session`, `visibility`
     * and `clock` start fresh each time. The first two tests never update `session`, so its
     * default state must allow events to be sent.
     */
    private val sent = mutableListOf<JSONObject>()
    private val session = SessionInformationProvider()
    private var visibility = VisibilityState.BACKGROUND
    private var clock = 1_000L

    private fun tracker(cold: Boolean): AppStartupTracker {
        // The lambda reads `clock` each time it is called, so the tracker sees every change `feed`
        // makes.
        val timeProvider = TimeProvider { clock }
        val dispatcher = RumEventDispatcher { sent.add(it) }
        return if (cold) {
            // The trailing lambda supplies the visibility, read when it is called. Cold and warm
            // trackers get the same collaborators, and the test tells them apart only by the
            // `app_start.type` they report.
            ColdAppStartupTracker(timeProvider, AppStartupLogger(), dispatcher, session, NavigationTracker(timeProvider)) { visibility }
        } else {
            WarmAppStartupTracker(timeProvider, AppStartupLogger(), dispatcher, session, NavigationTracker(timeProvider)) { visibility }
        }
    }

    /**
     * Each pair is an instant and the milliseconds to wait before it. For example, starting at
     * 1000, (A to 0, B to 40) reports A at 1000 and B at 1040.
     */
    private fun AppStartupTracker.feed(vararg steps: Pair<AppStartupInstantType, Long>) {
        for ((type, wait) in steps) {
            clock += wait
            onStartupInstant(type)
        }
    }

    @Test
    fun coldStartIsReportedFromApplicationCreateToActivityResumeEnd() {
        tracker(cold = true).feed(
            APPLICATION_CREATE_START to 0, APPLICATION_CREATE_END to 40, ACTIVITY_CREATE_START to 60,
            ACTIVITY_CREATE_END to 100, ACTIVITY_START_START to 10, ACTIVITY_START_END to 20,
            ACTIVITY_RESUME_START to 10, ACTIVITY_RESUME_END to 30,
        )

        // single() also checks that exactly one event was sent for the whole sequence.
        val event = sent.single()
        assertEquals("cold", event.getString("app_start.type"))
        // APPLICATION_CREATE_END is taken at the first activity creation, not when reported.
        assertEquals(100, event.getLong("app_start.application_create_end"))
        // Cumulative waits give times from 1000: 1000, 1040, 1100, 1200, 1210, 1230, 1240 and
        // 1270. Activity create end is therefore 1200 - 1000 = 200, and application create end is
        // 100, which is the activity create start.
        assertEquals(200, event.getLong("app_start.activity_create_end"))
        assertEquals(0, event.getLong("app_start.start_time"))
        // The end time is the resume end at 1270, giving 270, and the duration equals it because
        // the start offset is 0.
        assertEquals(270, event.getLong("app_start.end_time"))
        assertEquals(270, event.getLong("duration"))
        // The supplier returns BACKGROUND here, yet the event carries "foreground". The third test
        // shows that a FOREGROUND supply stops any event from being sent.
        assertEquals("foreground", event.getString("visibility.state"))
    }

    @Test
    fun warmStartSynthesizesEachEndAndCompletesAtResumeStart() {
        // Clock goes 1000, 1080, 1100. No end instants are fed at all, so the asserted ends come
        // from the next start: create end 80 is the start-start time, start end 100 is the
        // resume-start time, and the event finishes at resume start.
        tracker(cold = false).feed(ACTIVITY_CREATE_START to 0, ACTIVITY_START_START to 80, ACTIVITY_RESUME_START to 20)

        val event = sent.single()
        assertEquals("warm", event.getString("app_start.type"))
        assertEquals(80, event.getLong("app_start.activity_create_end"))
        assertEquals(100, event.getLong("app_start.activity_start_end"))
        assertEquals(100, event.getLong("app_start.end_time"))
    }

    @Test
    fun nothingIsReportedInForegroundWithDisabledSessionOrAfterAGap() {
        // One cold tracker and one `sent` list are used through three phases, so each phase's
        // assertion also covers what the earlier phases left behind.
        val tracker = tracker(cold = true)
        visibility = VisibilityState.FOREGROUND
        // A complete cold sequence while visibility is FOREGROUND still sends nothing.
        tracker.feed(APPLICATION_CREATE_START to 0, ACTIVITY_CREATE_START to 10, ACTIVITY_CREATE_END to 10,
            ACTIVITY_START_START to 10, ACTIVITY_START_END to 10, ACTIVITY_RESUME_START to 10, ACTIVITY_RESUME_END to 10)
        assertTrue(sent.isEmpty())

        visibility = VisibilityState.BACKGROUND
        // Capture is allowed but the session is disabled, and the asserted empty list shows that
        // this also blocks the event.
        session.updateSessionState(SessionInformationState(grailEventsCanBeCaptured = true, sessionEnabled = false))
        tracker.feed(ACTIVITY_START_START to 0, ACTIVITY_START_END to 10, ACTIVITY_RESUME_START to 10, ACTIVITY_RESUME_END to 10)
        assertTrue(sent.isEmpty())

        // A missing instant (create end) discards the sequence; the later instants make a hot start.
        session.updateSessionState(SessionInformationState(grailEventsCanBeCaptured = true, sessionEnabled = true))
        // Create start is followed by start start with no create end. The comment above says this
        // drops the sequence, and the hot start runs from start start to resume end: 10 + 10 + 10
        // = 30.
        tracker.feed(ACTIVITY_CREATE_START to 0, ACTIVITY_START_START to 10, ACTIVITY_START_END to 10,
            ACTIVITY_RESUME_START to 10, ACTIVITY_RESUME_END to 10)
        assertEquals("hot", sent.single().getString("app_start.type"))
        assertEquals(30, sent.single().getLong("duration"))
    }
}
