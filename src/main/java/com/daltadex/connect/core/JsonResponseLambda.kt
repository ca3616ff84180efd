/*
 * Lets a callback run as a coroutine block: invoke ignores the scope and passes the stored payload
 * and error to the callback.
 */
package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class JsonResponseLambda(
    private val callback: (Any?, Any?) -> Any?,
    private val payload: JSONObject,
    private val error: ErrorInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(payload, error)
    }
}
