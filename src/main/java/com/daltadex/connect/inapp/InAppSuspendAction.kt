package com.daltadex.connect.inapp

import listener.InAppEventListener

internal class InAppSuspendAction(private val action: ((Any?, Any?) -> Unit)?, private val text: String?, private val argument: InAppEventListener?) {

    suspend fun runSuspend() {
        action?.invoke(text, argument)
    }

}
