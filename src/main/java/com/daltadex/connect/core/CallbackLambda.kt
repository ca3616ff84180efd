/*
 * Pairs an error callback with a fixed ErrorInfo and calls it once per runSuspend invocation.
 */
package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import kotlinx.coroutines.CoroutineScope

internal class CallbackLambda(
    private val callback: (ErrorInfo) -> Unit,
    private val argument: ErrorInfo,
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        callback(argument)
    }
}
