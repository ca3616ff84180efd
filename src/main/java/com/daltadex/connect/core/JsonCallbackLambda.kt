/*
 * Defers a callback that takes a JSON object and a bound ErrorInfo.
 */
package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class JsonCallbackLambda(
    private val callback: (JSONObject, ErrorInfo) -> Unit,
    private val argument: ErrorInfo,
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        // Each run builds a new empty object, so runs share no JSON state.
        val json = JSONObject()
        callback(json, argument)
    }
}
