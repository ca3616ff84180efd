/*
 * Drives a Robolectric activity and checks that an ActivityLifecycleHost created and attached to
 * it mirrors the activity's lifecycle state. It also checks that the host installs itself as
 * lifecycle and saved-state owner of a view, removes the lifecycle owner again, and ends DESTROYED
 * after destroy.
 */
package activity

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host follows its activity's start/resume/pause/stop and serves as owner of a hosted view tree. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityLifecycleHostTest {
    @Test
    fun hostMirrorsItsActivityAndOwnsTheHostView() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val host = ActivityLifecycleHost()
        // performCreate comes before attach; setup() has already resumed the activity, so
        // attaching brings the host straight to RESUMED.
        host.performCreate()
        host.attach(controller.get())
        assertEquals(Lifecycle.State.RESUMED, host.lifecycle.currentState)
        controller.pause()
        assertEquals(Lifecycle.State.STARTED, host.lifecycle.currentState)

        val view = View(controller.get())
        host.initViewTreeOwners(view)
        assertSame(host, view.findViewTreeLifecycleOwner())
        assertSame(host, view.findViewTreeSavedStateRegistryOwner())
        host.clearViewTreeOwners(view)
        assertNull(view.findViewTreeLifecycleOwner())

        // The activity is stopped only after destroy, and the host is expected to stay DESTROYED.
        host.destroy()
        controller.stop()
        assertEquals(Lifecycle.State.DESTROYED, host.lifecycle.currentState)
    }
}
