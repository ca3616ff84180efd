package com.daltadex.connect.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class TimedEntryFlusher(
    private val delayMillis: Long,
    private val owner: EntryRegistry
) {
    suspend fun runInvoke(scope: CoroutineScope): Unit {
        try {
            if (delayMillis > 0) {
                delay(delayMillis)
            }
            val lock = EntryRegistry.getLock(owner)
            lock.lock()
            val entry: Map.Entry<*, *>? = try {
                EntryRegistry.getEntries(owner).entries.firstOrNull()
            } finally {
                lock.unlock()
            }
            if (entry == null) return
            withContext(Dispatchers.Main) {
                EntryDispatcher(owner, entry).runInvoke(this)
            }
        } catch (ex: Exception) {
            // Any failure, cancellation included, is dropped.
        }
    }
}
