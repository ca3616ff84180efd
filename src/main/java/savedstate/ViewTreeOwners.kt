/*
 * Stores a SavedStateRegistryOwner as a view tag under Platform.savedStateOwnerTag and finds one
 * by walking from a view up through its parents, including disjoint view-tree parents, returning
 * the nearest tagged owner or null.
 */
package savedstate

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.core.viewtree.getParentOrViewTreeDisjointParent

object ViewTreeOwners {
    @JvmStatic
    fun findOwner(view: View): SavedStateRegistryOwner? {
        var current: View? = view
        while (current != null) {
            val registryOwner = current.getTag(Platform.savedStateOwnerTag) as? SavedStateRegistryOwner
            if (registryOwner != null) return registryOwner
            val parent = current.getParentOrViewTreeDisjointParent()
            current = parent as? View
        }
        return null
    }

    @JvmStatic
    fun setOwner(view: View, owner: SavedStateRegistryOwner?) {
        // Passing null clears the tag.
        view.setTag(Platform.savedStateOwnerTag, owner)
    }
}
