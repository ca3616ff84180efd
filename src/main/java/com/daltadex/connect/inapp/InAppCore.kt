package com.daltadex.connect.inapp

import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import app.inapp.model.ChatMessage
import app.inapp.model.Conversation
import app.inapp.model.DeliveryStatus
import com.daltadex.connect.core.ConnectCore
import app.inapp.model.ConversationType
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import settings.SettingsRepository

/**
 * The in-app service behind [InAppMessaging]: its listeners and connection state. Every operation needs the
 * SDK started first. The real-time connection and the thread and message requests go to the
 * in-app server, whose addresses, topics and credentials are hidden strings with no data in this
 * copy (README), so once started they answer with an error rather than a made-up result.
 */
@Suppress("UNCHECKED_CAST")
internal class InAppCore : InAppMessaging, InAppService {
    private val messageListeners = CopyOnWriteArrayList<(ChatMessage) -> Unit>()
    private val stateListeners = CopyOnWriteArrayList<(ConnectionState) -> Unit>()
    private val errorListeners = CopyOnWriteArrayList<(ErrorInfo) -> Unit>()
    private val eventListeners = CopyOnWriteArrayList<Function1<*, *>>()
    private val settings = object : SettingsRepository {}

    @Volatile
    private var state = ConnectionState.NONE

    override fun connect() {
        ConnectCore.checkInitialized()
        setState(ConnectionState.CONNECTING)
        setState(ConnectionState.ERROR)
        val error = notInThisCopy()
        errorListeners.forEach { it(error) }
        throw error
    }

    override fun disconnect() {
        if (state != ConnectionState.NONE && state != ConnectionState.CLOSED) setState(ConnectionState.CLOSED)
    }

    override fun updateThread(conversation: Conversation, callback: (Conversation?, ErrorInfo?) -> Unit) =
        callback(null, failure())

    override fun publishMessage(message: ChatMessage, callback: (ChatMessage?, ErrorInfo?) -> Unit) =
        callback(null, failure())

    override fun fetchThread(threadId: String, callback: (Conversation?, ErrorInfo?) -> Unit) =
        callback(null, failure())

    override fun createThread(conversation: Conversation, callback: (Conversation?, ErrorInfo?) -> Unit) =
        callback(null, failure())

    override fun sendMessageStatus(vararg ids: String, status: DeliveryStatus, callback: (Array<out String>, DeliveryStatus, ErrorInfo?) -> Unit) =
        callback(ids, status, failure())

    override fun addMessageListener(listener: (ChatMessage) -> Unit) {
        messageListeners.addIfAbsent(listener)
    }

    override fun addConnectionStateListener(listener: (ConnectionState) -> Unit) {
        stateListeners.addIfAbsent(listener)
    }

    override fun removeConnectionStateListener(listener: (ConnectionState) -> Unit) {
        stateListeners.remove(listener)
    }

    override fun removeMessageListener(listener: (ChatMessage) -> Unit) {
        messageListeners.remove(listener)
    }

    /** Typing is published on the real-time connection, so nothing is sent while there is none. */
    override fun publishTypingIndicator(conversation: Conversation, isTyping: Boolean) = Unit

    override fun pause() = disconnect()

    override fun getState(): Int = state.ordinal

    override fun shutdown() {
        disconnect()
        messageListeners.clear()
        stateListeners.clear()
        errorListeners.clear()
        eventListeners.clear()
    }

    // InAppService's members: the same operations as InAppMessaging's, under their long names.
    override fun fetchCampaigns(ids: Array<String>, status: DeliveryStatus, callback: Function3<*, *, *, *>) =
        sendMessageStatus(*ids, status = status, callback = callback as (Array<out String>, DeliveryStatus, ErrorInfo?) -> Unit)

    override fun sendEvent(event: Conversation, callback: Function2<*, *, *>) =
        createThread(event, callback as (Conversation?, ErrorInfo?) -> Unit)

    override fun postEvent(event: Conversation, callback: Function2<*, *, *>) =
        updateThread(event, callback as (Conversation?, ErrorInfo?) -> Unit)

    override fun requestContent(id: String, callback: Function2<*, *, *>) =
        fetchThread(id, callback as (Conversation?, ErrorInfo?) -> Unit)

    override fun fetchConfig(config: ChatMessage, callback: Function2<*, *, *>) =
        publishMessage(config, callback as (ChatMessage?, ErrorInfo?) -> Unit)

    override fun setEventEnabled(event: Conversation, enabled: Boolean) = publishTypingIndicator(event, enabled)

    override fun setOnMessageListener(listener: Function1<*, *>) = addMessageListener(listener as (ChatMessage) -> Unit)

    override fun setOnStateListener(listener: Function1<*, *>) = addConnectionStateListener(listener as (ConnectionState) -> Unit)

    override fun setOnErrorListener(listener: Function1<*, *>) {
        errorListeners.addIfAbsent(listener as (ErrorInfo) -> Unit)
    }

    /** Click events come from the in-app server's messages, so none reach this listener here. */
    override fun setOnEventListener(listener: Function1<*, *>) {
        eventListeners.addIfAbsent(listener)
    }

    /** A page of a thread's messages (items, has more, error): they come from the in-app server. */
    override fun scheduleMessage(id: String, date: Date, count: Int, completion: Function3<*, *, *, *>) {
        (completion as (List<ChatMessage>, Boolean, ErrorInfo?) -> Unit)(emptyList(), false, failure())
    }

    /** A page of threads (items, has more, error): they come from the in-app server. */
    override fun showMessage(date: Date, count: Int, callback: Function3<*, *, *, *>, source: String?, type: ConversationType?) {
        (callback as (List<Conversation>, Boolean, ErrorInfo?) -> Unit)(emptyList(), false, failure())
    }

    override fun getSettings(): SettingsRepository = settings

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
