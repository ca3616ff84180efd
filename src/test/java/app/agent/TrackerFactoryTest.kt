/*
 * Builds the lifecycle tracker from TrackerFactory with a millisecond clock, a dispatcher that
 * collects each sent JSON event, and a visibility source that always answers BACKGROUND. Through
 * OneAgentLifecycleListener it then feeds an agent start, an activity, an app stop and a second
 * activity.
 */
package app.agent

import android.app.Activity
import android.app.Application
import app.startup.OneAgentLifecycleListener
import core.RumEventDispatcher
import navigation.NavigationTracker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import time.TimeProvider
import view.CurrentViewTracker
import visibility.VisibilityState

/** From the agent's start to the first resumed activity, one cold startup event is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class TrackerFactoryTest {

    @Test
    fun agentStartThenFirstActivityIsOneColdStartup() {
        val sent = mutableListOf<JSONObject>()
        val clock = TimeProvider { System.nanoTime() / 1_000_000 }
        val views = CurrentViewTracker()
        val manager = TrackerFactory(
            clock, RuntimeEnvironment.getApplication(), RumEventDispatcher { sent.add(it) },
            SessionInformationProvider(), NavigationTracker(clock), views, { VisibilityState.BACKGROUND },
        ).createTracker()
        val listener = OneAgentLifecycleListener(manager)

        listener.onAppStart()
        Robolectric.buildActivity(Activity::class.java).setup()
        listener.onAppStop()
        Robolectric.buildActivity(Activity::class.java).setup()

        // single() fails unless exactly one event was sent, so the second activity after onAppStop
        // must add none; the current view is the activity's class name without its package.
        assertEquals("cold", sent.single().getString("app_start.type"))
        assertEquals("Activity", views.currentView)
    }
}
