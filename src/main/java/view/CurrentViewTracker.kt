package view

/**
 * Knows which screen is shown: the lifecycle manager sets the resumed activity's name.
 */
class CurrentViewTracker {

    var currentView: String? = null
        internal set
}
