package com.daltadex.connect.inapp

import ErrorTypes.ErrorInfo
import app.inapp.model.ChatMessage
import app.inapp.model.Conversation
import app.inapp.model.DeliveryStatus
import com.daltadex.connect.core.ConnectionLifecycle

/**
 * The in-app messaging service under the short member names its callers use.
 */
interface k_2 : ConnectionLifecycle {
    /** Updates the thread's status; the callback gets the thread or the error. */
    fun a(conversation: Conversation, callback: (Conversation?, ErrorInfo?) -> Unit)

    /** Publishes a message; the callback gets the message or the error. */
    fun c(message: ChatMessage, callback: (ChatMessage?, ErrorInfo?) -> Unit)

    /** Fetches the thread with this id. */
    fun d(threadId: String, callback: (Conversation?, ErrorInfo?) -> Unit)

    /** Creates a thread. */
    fun e(conversation: Conversation, callback: (Conversation?, ErrorInfo?) -> Unit)

    /** Sends the delivery status of the messages with these ids. */
    fun g(vararg ids: String, status: DeliveryStatus, callback: (Array<out String>, DeliveryStatus, ErrorInfo?) -> Unit)

    /** Adds a listener for incoming messages. */
    fun h(listener: (ChatMessage) -> Unit)

    /** Adds a listener for connection state changes. */
    fun i(listener: (a_2) -> Unit)

    /** Removes a connection state listener. */
    fun k(listener: (a_2) -> Unit)

    /** Removes a message listener. */
    fun m(listener: (ChatMessage) -> Unit)

    /** Publishes whether the user is typing in the thread. */
    fun o(conversation: Conversation, isTyping: Boolean)

    /** Opens the real-time connection. */
    fun connect()

    /** Closes the real-time connection. */
    fun disconnect()

    companion object a {
        private val instance: k_2 by lazy { InAppCore() }

        fun c(): k_2 = instance
    }
}
