package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import kotlinx.coroutines.CoroutineScope

internal class ThreadIdLambda(
    private val callback: (ErrorInfo) -> Unit,
    private val argument: ErrorInfo,
) {
    /**
     * Calls the callback directly with the ErrorInfo stored at construction.
     */
    suspend fun runSuspend(scope: CoroutineScope) {
        callback(argument)
    }

    companion object {
        @JvmField
        var behavior = 0
        @JvmField
        var threadId: Int = 0

        // Reads the thread id on every call; once every 9641780 calls it also refreshes the cached one.
        @JvmStatic
        fun currentThreadId():Int{
            // The first call reads myTid, as 0 % 9641780 is 0, and caches that caller's thread id.
            val current = behavior
            behavior = current + 1
            if(current % 9641780 !=0 ){
                return android.os.Process.myTid()
            }
            threadId = android.os.Process.myTid()
            return threadId

        }
    }
}
