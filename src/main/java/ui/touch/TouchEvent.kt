/*
 * Immutable value pairing a touch action with its x and y coordinates.
 */
package ui.touch

data class TouchEvent(val action: TouchAction, val x: Float, val y: Float)
