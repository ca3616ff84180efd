package app.startup

import visibility.VisibilityState

/**
 * Tells whether the app is in foreground or background at the moment of the call; the startup
 * trackers read it through TrackerFactory.
 */
fun interface VisibilityManager {
    fun currentVisibility(): VisibilityState
}
