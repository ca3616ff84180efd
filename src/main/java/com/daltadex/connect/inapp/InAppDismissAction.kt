package com.daltadex.connect.inapp

import listener.InAppEventListener

internal class InAppDismissAction
    (private val action: ((Any?, Any?) -> Unit)?, private val argument1: String?, private val argument2: InAppEventListener?){

    suspend fun runSuspend() {
        action?.let { it(argument1, argument2) }
    }
}
