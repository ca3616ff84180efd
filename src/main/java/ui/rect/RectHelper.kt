package ui.rect

/**
 * Screen-rectangle helper of the touch capture, held by ui.touch.RectHelperHolder; nothing here
 * calls it yet.
 */
class RectHelper
