package viewtree

import android.view.View
import android.view.ViewParent

/** The parent a view-tree lookup walks to next. */
object ViewParentHelper {
    @JvmStatic
    fun findParent(view: View): ViewParent? = view.parent
}
