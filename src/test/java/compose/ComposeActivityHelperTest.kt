/*
 * A Robolectric test that sets Compose content twice on a real, set-up ComponentActivity and then
 * inspects the activity's content frame. After both calls the frame must hold one child, the same
 * ComposeView object, and ViewTreeOwners must find the activity from that view. The content is a
 * plain (Composer, Int) function that draws nothing, so only the view handling is tested.
 */
package compose

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import savedstate.ViewTreeOwners

/** Compose content goes into one ComposeView on the activity, which is reused by later calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeActivityHelperTest {
    @Test
    fun contentGoesIntoOneReusedComposeView() {
        // setup() takes the activity through create, start and resume, so it has a window and a
        // content frame.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content: (Composer, Int) -> Unit = { _, _ -> }
        ComposeActivityHelper.setComposeContent(activity, null, content)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The cast fails unless the first call added a ComposeView as the frame's first child.
        val view = root.getChildAt(0) as ComposeView

        ComposeActivityHelper.setComposeContent(activity, null, content)
        assertEquals(1, root.childCount)
        assertSame(view, root.getChildAt(0))
        // The activity must be the owner found from the view, because the view was attached to
        // this activity.
        assertSame(activity, ViewTreeOwners.findOwner(view))
    }
}
