/*
 * Keeps the connection state, starting at INITIAL, under a lock and notifies listeners only when a
 * different state is set.
 */
package com.daltadex.connect.core

import connection.StateHolder as StateStore
import connection.StateListener
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class StateHolder : StateStore {

    private val lock = ReentrantLock()
    private val callbacks = CallbackRegistry<StateListener>()
    private var stateCurrent: ConnectionState2

    init {
        stateCurrent = ConnectionState2.INITIAL
    }

    override fun getState(): Any {
        return lock.withLock {
            stateCurrent
        }
    }

    override fun setState(input: Any?) {
        // A non-ConnectionState2 value, null included, throws before the lock is taken.
        val state = input as ConnectionState2
        lock.withLock {
            if (state == stateCurrent) {
                return
            }
            stateCurrent = state
            // Listeners run while the lock is held, so other threads' setState calls wait until
            // dispatch ends.
            callbacks.dispatchToAll { callback ->
                callback.onChanged(state)
            }
        }
    }
}
