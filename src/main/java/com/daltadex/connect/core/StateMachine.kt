/*
 * StateMachine holds the current ConnectionStatus under stateLock and notifies every registered
 * StateListener when the status changes. waitForState returns at once if the status already
 * matches. Otherwise it registers a temporary latch-based listener and blocks for up to ten
 * seconds before returning the status.
 */
package com.daltadex.connect.core

import connection.ConnectionStatus
import connection.StateHolder
import connection.StateListener
import connection.StatusProvider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class StateMachine : StatusProvider, StateHolder {
    private val transitionLock = ReentrantLock()
    private val stateLock = ReentrantLock()
    private val callbacks = CallbackRegistry<StateListener>()
    private var state = ConnectionStatus.IDLE

    private fun notifyListener(status: ConnectionStatus, listener: StateListener) {
        listener.onChanged(status)
    }

    /**
     * It returns immediately if current is given but no longer matches, or if the status is
     * already one of the candidates. Otherwise it waits, and whatever status holds after the wait
     * is returned, which may be none of the candidates.
     */
    override fun waitForState(candidates: Array<ConnectionStatus>, current: ConnectionStatus?): ConnectionStatus {
        transitionLock.withLock {
            if (current != null && currentState() != current) {
                return currentState()
            }
            for (status in candidates) {
                if (currentState() == status) {
                    return currentState()
                }
            }
        }

        val waiter = StateWaiter(candidates)
        registerListener(waiter)
        try {
            // A timeout or an interruption ends the wait the same way. The exception is discarded
            // and the waiter is still unregistered.
            waiter.latch.await(10L, TimeUnit.SECONDS)
        } catch (e: Throwable) {
        }
        unregisterListener(waiter)
        return currentState()
    }

    override fun currentStatus(): ConnectionStatus {
        return currentState()
    }

    private fun currentState(): ConnectionStatus {
        stateLock.lock()
        return try {
            state
        } finally {
            stateLock.unlock()
        }
    }

    fun registerListener(listener: StateListener) {
        callbacks.register(listener)
    }

    fun unregisterListener(listener: StateListener) {
        callbacks.unregister(listener)
    }

    override fun getState(): Any {
        return currentState()
    }

    /**
     * A null or non-ConnectionStatus argument makes the cast throw. Setting the current status
     * again is ignored and triggers no notification. Listeners are called while stateLock is held.
     */
    override fun setState(state: Any?) {
        val status = state as ConnectionStatus
        stateLock.lock()
        return try {
            if (status == this.state) return

            this.state = status
            callbacks.dispatchToAll { notifyListener(status, it) }
        } finally {
            stateLock.unlock()
        }
    }

    /**
     * The latch starts at one, so the first matching status releases the waiting thread and later
     * matches have no effect.
     */
    private class StateWaiter(private val states: Array<ConnectionStatus>) : StateListener {
        val latch = CountDownLatch(1)

        override fun onChanged(state: Any?) {
            val current = state as ConnectionStatus
            for (target in states) {
                if (current == target) {
                    latch.countDown()
                }
            }
        }
    }
}
