/*
 * Wraps a callback with a nullable argument and invokes it with null on each runSuspend.
 */
package com.daltadex.connect.core

import kotlinx.coroutines.CoroutineScope

internal class NullCallbackLambda(private val callback: (Any?) -> Unit) {
    suspend fun runSuspend(scope: CoroutineScope) {
        callback(null)
    }
}
