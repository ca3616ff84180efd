/*
 * Wraps a RectHelper privately and exposes no members of its own.
 */
package ui.touch

import ui.rect.RectHelper

class RectHelperHolder(private val rectHelper: RectHelper)
