/*
 * Wraps a callback and its payload and ErrorInfo as a suspend function of a CoroutineScope, so it
 * can be launched as a coroutine body. The companion caches a random value that is redrawn on a
 * call count.
 */
package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.Random

internal class JsonRequestLambda(
    private val callback: (Any?, Any?) -> Any?,
    private val payload: JSONObject,
    private val request: ErrorInfo,
) : suspend (CoroutineScope) -> Unit {
    companion object {
        @JvmField
        var seedCounter = 0

        @JvmField
        var randomSeed = 0

        // Draws a new random value only once every 5873004 calls and returns the cached one otherwise.
        @JvmStatic
        fun nextRandomSeed(): Int {
            // The first call (counter 0) draws a value, and the next draw happens on call 5873005.
            if (seedCounter++ % 5873004 != 0) return randomSeed
            randomSeed = Random().nextInt()
            return randomSeed
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is ignored, and the callback's return value is discarded.
        callback(payload, request)
    }
}
