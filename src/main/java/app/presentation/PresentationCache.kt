/*
 * One lazily created shared instance keeps presentations by id through weak references, so it
 * never keeps them alive; adding an id again replaces the old entry.
 */
package app.presentation

import java.lang.ref.WeakReference

class PresentationCache private constructor() {
    private val presentations = mutableMapOf<String, WeakReference<Presentation>>()

    /**
     * Each read first drops entries whose presentation was collected; filter builds a separate
     * map, so presentations is not changed while being iterated.
     */
    val livePresentations: List<Presentation>
        get() {
            // Mark / sweep
            presentations
                .filter { (_, ref) -> ref.get() == null }
                .forEach { presentations.remove(it.key) }

            return presentations.values.mapNotNull { it.get() }.toList()
        }

    fun removePresentation(presentation: Presentation) {
        presentations.remove(presentation.id)
    }

    fun addPresentation(presentation: Presentation) {
        presentations[presentation.id] = WeakReference(presentation)
    }

    companion object {
        private val lazyInstance: Lazy<PresentationCache> = lazy { PresentationCache() }
        val instance: PresentationCache by lazyInstance
    }
}
