package ui.touch

/**
 * The kind of a touch sample.
 */
enum class TouchAction {
    DOWN,
    MOVE,
    UP,
}
