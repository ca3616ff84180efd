/*
 * Holds a nullable three-argument callback with its event, flag and error, and passes all three to
 * it when runSuspend runs.
 */
package com.daltadex.connect.inapp

import app.inapp.model.InAppEvent
import ErrorTypes.ErrorInfo

internal class InAppCallbackAction(private val action: ((Any?, Any?, Any?) -> Unit)?, private val payload: InAppEvent?, private val flag: Boolean, private val error: ErrorInfo?) {

    suspend fun runSuspend() {
        action?.invoke(payload, flag, error)
    }

}
