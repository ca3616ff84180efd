/*
 * Tests two singletons reached through `instance`: AppLifecycleProvider, which is registered on
 * the application and forwards activity lifecycle callbacks to added listeners, and
 * PresentationCache, which holds presentations keyed by id. The first test drives a real
 * Robolectric activity through its lifecycle and records which callbacks arrive. The second adds,
 * replaces and removes entries and reads `livePresentations` after each step.
 */
package app.presentation

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Listeners hear every activity's resume and destroy; presentations are cached by id until removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLifecycleProviderTest {
    @Test
    fun listenersHearResumeAndDestroyOfAnyActivity() {
        val events = mutableListOf<String>()
        // The provider is registered on the application before the activity is built, so the
        // activity's lifecycle passes through it.
        val provider = AppLifecycleProvider.instance
        provider.register(RuntimeEnvironment.getApplication())
        provider.addListener(object : AppLifecycleProvider.Listener {
            override fun onActivityResumed(activity: Activity) { events += "resumed" }
            override fun onActivityDestroyed(activity: Activity) { events += "destroyed" }
        })
        // setup() runs the activity through create, start and resume, and destroy() ends it. Only
        // resume and destroy are overridden in the listener, so the expected list holds exactly
        // those two, in that order.
        Robolectric.buildActivity(Activity::class.java).setup().destroy()
        assertEquals(listOf("resumed", "destroyed"), events)
    }

    @Test
    fun presentationsAreKeptByIdUntilRemoved() {
        class Shown(override val id: String) : Presentation
        val first = Shown("a")
        // The replacement shares id "a" with the first presentation but is a different object. The
        // expected list holding only the replacement shows that a second add with a known id
        // replaces the entry instead of duplicating it.
        val replacement = Shown("a")
        val cache = PresentationCache.instance
        cache.addPresentation(first)
        cache.addPresentation(replacement)
        assertEquals(listOf(replacement), cache.livePresentations)
        // Removing by the replacement empties the cache, so nothing stays behind from the first
        // object that was replaced.
        cache.removePresentation(replacement)
        assertTrue(cache.livePresentations.isEmpty())
    }
}
