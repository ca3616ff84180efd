package com.daltadex.connect.inapp

import ErrorTypes.ErrorInfo
import app.inapp.model.ChatMessage
import app.inapp.model.Conversation
import app.inapp.model.DeliveryStatus
import com.daltadex.connect.core.ConnectionLifecycle

/**
 * The in-app messaging service: threads, messages and the real-time connection.
 */
interface InAppMessaging : ConnectionLifecycle {
    /** Updates the thread's status; the callback gets the thread or the error. */
    fun updateThread(conversation: Conversation, callback: (Conversation?, ErrorInfo?) -> Unit)

    /** Publishes a message; the callback gets the message or the error. */
    fun publishMessage(message: ChatMessage, callback: (ChatMessage?, ErrorInfo?) -> Unit)

    /** Fetches the thread with this id. */
    fun fetchThread(threadId: String, callback: (Conversation?, ErrorInfo?) -> Unit)

    /** Creates a thread. */
    fun createThread(conversation: Conversation, callback: (Conversation?, ErrorInfo?) -> Unit)

    /** Sends the delivery status of the messages with these ids. */
    fun sendMessageStatus(vararg ids: String, status: DeliveryStatus, callback: (Array<out String>, DeliveryStatus, ErrorInfo?) -> Unit)

    /** Adds a listener for incoming messages. */
    fun addMessageListener(listener: (ChatMessage) -> Unit)

    /** Adds a listener for connection state changes. */
    fun addConnectionStateListener(listener: (ConnectionState) -> Unit)

    /** Removes a connection state listener. */
    fun removeConnectionStateListener(listener: (ConnectionState) -> Unit)

    /** Removes a message listener. */
    fun removeMessageListener(listener: (ChatMessage) -> Unit)

    /** Publishes whether the user is typing in the thread. */
    fun publishTypingIndicator(conversation: Conversation, isTyping: Boolean)

    /** Opens the real-time connection. */
    fun connect()

    /** Closes the real-time connection. */
    fun disconnect()

    companion object {
        private val sharedInstance: InAppMessaging by lazy { InAppCore() }

        fun getInstance(): InAppMessaging = sharedInstance
    }
}
