/*
 * Contract for an in-app connection's listeners, connection state, session request, disconnect and
 * auto-reconnect switch.
 */
package com.daltadex.connect.inapp

interface InAppConnection {
    fun setStateListener(listener: (Any?, Any?) -> Unit)
    fun setErrorListener(listener: (Any?, Any?) -> Unit)
    fun isConnected(): Boolean
    fun getSession(): InAppViewRequest
    fun disconnect()
    fun setAutoReconnect(reconnect: Boolean)
}
