package com.daltadex.connect.core

import Lc.H_2
import Lc.Q_2
import Lc.U_2
import Lc.g_2

internal class TimedEntryFlusher(
    private val delayMillis: Long,
    private val owner: EntryRegistry
) {
    suspend fun runInvoke(scope: H_2): Unit {
        try {
            if (delayMillis > 0) {
                Q_2.a(delayMillis)
            }
            val lock = EntryRegistry.getLock(owner)
            lock.lock()
            val e: Map.Entry<*, *>? = try {
                EntryRegistry.getEntries(owner).entries.firstOrNull()
            } finally {
                lock.unlock()
            }
            if (e == null) return
            g_2.g(U_2.c()) {
                EntryDispatcher(owner, e).runInvoke(this)
            }
        } catch (ex: Exception) {
            // Any failure, cancellation included, is dropped.
        }
    }
}
