package com.daltadex.connect.inapp

import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import app.inapp.model.ChatMessage
import app.inapp.model.Conversation
import app.inapp.model.DeliveryStatus
import com.daltadex.connect.core.ConnectCore
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The in-app service behind [k_2]: its listeners and connection state. Every operation needs the
 * SDK started first. The real-time connection and the thread and message requests go to the
 * in-app server, whose addresses, topics and credentials are hidden strings with no data in this
 * copy (README), so once started they answer with an error rather than a made-up result.
 */
internal class InAppCore : k_2 {
    private val messageListeners = CopyOnWriteArrayList<(ChatMessage) -> Unit>()
    private val stateListeners = CopyOnWriteArrayList<(a_2) -> Unit>()

    @Volatile
    private var state = ConnectionState.NONE

    override fun connect() {
        ConnectCore.checkInitialized()
        setState(ConnectionState.CONNECTING)
        setState(ConnectionState.ERROR)
        throw notInThisCopy()
    }

    override fun disconnect() {
        if (state != ConnectionState.NONE && state != ConnectionState.CLOSED) setState(ConnectionState.CLOSED)
    }

    override fun a(conversation: Conversation, callback: (Conversation?, ErrorInfo?) -> Unit) =
        callback(null, failure())

    override fun c(message: ChatMessage, callback: (ChatMessage?, ErrorInfo?) -> Unit) =
        callback(null, failure())

    override fun d(threadId: String, callback: (Conversation?, ErrorInfo?) -> Unit) =
        callback(null, failure())

    override fun e(conversation: Conversation, callback: (Conversation?, ErrorInfo?) -> Unit) =
        callback(null, failure())

    override fun g(vararg ids: String, status: DeliveryStatus, callback: (Array<out String>, DeliveryStatus, ErrorInfo?) -> Unit) =
        callback(ids, status, failure())

    override fun h(listener: (ChatMessage) -> Unit) {
        messageListeners.addIfAbsent(listener)
    }

    override fun i(listener: (a_2) -> Unit) {
        stateListeners.addIfAbsent(listener)
    }

    override fun k(listener: (a_2) -> Unit) {
        stateListeners.remove(listener)
    }

    override fun m(listener: (ChatMessage) -> Unit) {
        messageListeners.remove(listener)
    }

    /** Typing is published on the real-time connection, so nothing is sent while there is none. */
    override fun o(conversation: Conversation, isTyping: Boolean) = Unit

    override fun pause() = disconnect()

    override fun getState(): Int = state.ordinal

    override fun shutdown() {
        disconnect()
        messageListeners.clear()
        stateListeners.clear()
    }

    private fun setState(next: ConnectionState) {
        state = next
        stateListeners.forEach { it(next) }
    }

    /** NOT_INITIALIZED before the SDK has started, else the in-app server's absence. */
    private fun failure(): ErrorInfo = try {
        ConnectCore.checkInitialized()
        notInThisCopy()
    } catch (e: ErrorInfo) {
        e
    }

    private fun notInThisCopy() =
        ErrorInfo(ErrorType.REST_FAILURE, "The in-app server's addresses are not in this copy of the SDK")
}
