/*
 * Defines a single suspending operation that receives an InAppListenerRegistry to work with.
 */
package com.daltadex.connect.inapp

interface InAppMessageHandler {
    suspend fun handle(listeners: InAppListenerRegistry)
}
