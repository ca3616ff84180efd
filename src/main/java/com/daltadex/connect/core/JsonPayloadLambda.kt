/*
 * Captures a callback together with a JSON payload and ErrorInfo set at construction.
 */
package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class JsonPayloadLambda(
    private val callback: (JSONObject, ErrorInfo) -> Unit,
    private val payload: JSONObject,
    private val argument: ErrorInfo,
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        // Repeated runs pass the identical payload object each time.
        callback(payload, argument)
    }
}
