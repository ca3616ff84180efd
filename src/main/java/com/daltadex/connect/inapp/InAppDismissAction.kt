/*
 * Stores a nullable two-argument callback with a string and an error; runSuspend calls it, or does
 * nothing when null.
 */
package com.daltadex.connect.inapp

import ErrorTypes.ErrorInfo

internal class InAppDismissAction
    (private val action: ((Any?, Any?) -> Unit)?, private val argument1: String?, private val argument2: ErrorInfo?){

    suspend fun runSuspend() {
        action?.let { it(argument1, argument2) }
    }
}
