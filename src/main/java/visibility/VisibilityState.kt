package visibility

/**
 * Whether the app has a visible activity; label is the value reported under "visibility.state".
 */
enum class VisibilityState(val label: String) {
    FOREGROUND("foreground"),
    BACKGROUND("background"),
}
