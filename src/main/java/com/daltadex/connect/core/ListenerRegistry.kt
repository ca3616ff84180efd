/*
 * Routes each dispatched event to the callbacks registered under its key. Callbacks are held only
 * through WeakReference, so a caller must keep its own reference or the callback may be collected
 * and silently stop receiving events. One lock guards the map for adding, removing and the
 * snapshot that dispatch takes.
 */
package com.daltadex.connect.core

import event.EventBus
import event.EventMessage
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ListenerRegistry : EventBus {
    private val lock = ReentrantLock()
    private val listenersByKey = mutableMapOf<String, MutableSet<WeakReference<(Any?) -> Unit>>>()

    override fun addListener(key: String, listener: (Any?) -> Unit) {
        lock.withLock {
            val listeners = listenersByKey[key] ?: mutableSetOf()
            listeners.removeAll { previousListener -> isListenerMatch(null, previousListener) }
            val wrappedListener = WeakReference(listener)
            if (!listeners.any { weakReference -> weakReference.get() == listener }) {
                listeners.add(wrappedListener)
            }
            listenersByKey[key] = listeners
        }
    }

    override fun removeListener(key: String, listener: (Any?) -> Unit) {
        lock.withLock {
            val listeners = listenersByKey[key].also { listeners ->
                listeners?.removeAll { previousListener ->
                    isListenerMatch(listener, previousListener)
                }
            }
            // This is also true when the key is absent, since null != false.
            if (listeners?.isEmpty() != false) {
                listenersByKey.remove(key)
            }
        }
    }

    override fun dispatch(event: EventMessage) {
        val listeners = lock.withLock {
            listenersByKey[event.key()]?.mapNotNull { weakReference -> weakReference.get() }?.toList()
        }
        // Callbacks run outside the lock on a copied list.
        listeners.orEmpty().forEach { listener ->
            listener(event.value())
        }
    }

    /**
     * A cleared reference always matches. Passing null therefore removes only dead entries, and
     * removeListener drops dead entries along with the given callback.
     */
    private fun isListenerMatch(listener: ((Any?) -> Unit)?, previousListener: WeakReference<(Any?) -> Unit>): Boolean =
        previousListener.get()?.equals(listener) ?: true

}
