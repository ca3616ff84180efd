/*
 * Records a touch path with the element it touched and an optional responder element.
 */
package ui.touch

data class TouchUserInteraction(
    val positions: List<TouchEvent>,
    val element: UiElement,
    val responder: UiElement?,
)
