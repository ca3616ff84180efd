/*
 * Wraps a SavedStateRegistryImpl so callers get a SavedStateRegistry over it and can forward
 * attach, restore and save calls to it; the only construction path is create, which ties the impl
 * to a given owner.
 */
package savedstate

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.Recreator
import androidx.savedstate.internal.SavedStateRegistryImpl

class SavedStateController private constructor(private val impl: SavedStateRegistryImpl) {

    /**
     * The public registry and the perform methods share one impl, so state restored here is what
     * registry consumers read.
     */
    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry(impl)

    fun performAttach() { impl.performAttach() }

    fun performRestore(savedState: Bundle?) { impl.performRestore(savedState) }

    fun performSave(outBundle: Bundle) { impl.performSave(outBundle) }

    companion object Factory {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateController {
            // The lambda adds a Recreator observer to the owner's lifecycle, and impl decides when to
            // run it.
            val impl = SavedStateRegistryImpl(owner) { addSavedStateObserver(owner) }
            return SavedStateController(impl)
        }

        private fun addSavedStateObserver(owner: SavedStateRegistryOwner) {
            owner.lifecycle.addObserver(Recreator(owner))
        }
    }
}
