/*
 * Keeps a nullable callback with its text and error, and invokes it from runSuspend only when it
 * is set.
 */
package com.daltadex.connect.inapp

import ErrorTypes.ErrorInfo

internal class InAppSuspendAction(private val action: ((Any?, Any?) -> Unit)?, private val text: String?, private val argument: ErrorInfo?) {

    suspend fun runSuspend() {
        action?.invoke(text, argument)
    }

}
