/*
 * Bridges a React Native JavaScript layer to the `webexConnect` service and the `inAppMessaging`
 * singleton. Promise-based methods are called in order: startup, then register, then connect.
 * Registered listeners forward incoming messages, connection-state changes and token errors to
 * JavaScript as events. Two pieces of state are shared across calls. `messageThread` is set by
 * createThread and updateThread, and is read for outgoing messages and typing indicators.
 * `unpublishedMessages` holds messages until their publish succeeds, so they can be retried.
 */
package com.synozo.webex

import ErrorTypes.ErrorInfo
import app.inapp.model.ChatMessage
import app.inapp.model.Conversation
import app.inapp.model.ConversationStatus
import app.inapp.model.DeliveryStatus
import auth.AuthInfo
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.synozo.utils.sendEvent
import com.synozo.utils.toReadableMap
import com.daltadex.connect.core.ConnectService
import com.daltadex.connect.core.startup.Environment
import com.daltadex.connect.inapp.ConnectionState
import com.daltadex.connect.inapp.InAppMessaging
import logging.LogLevel
import logging.LoggerConfig
import org.json.JSONObject
import session.SessionInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Suppress("unused")
class WebexModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    private val webexConnect = ConnectService.getInstance()
    private val inAppMessaging = InAppMessaging.getInstance()
    /**
     * Stays null until createThread succeeds; toWebexMessage, updateThread and
     * publishTypingIndicator all read it.
     */
    private var messageThread: Conversation? = null
    /**
     * Keyed by the JavaScript viewId. An entry is added before publishing and removed only on
     * success, so failed sends stay here for republishMessage; connect and disconnect empty it.
     */
    private val unpublishedMessages = mutableMapOf<String, ChatMessage>()

    /**
     * A null map gives null, and any exception from the conversion is swallowed by runCatching, so
     * the message goes out with a null payload instead of failing.
     */
    private fun extractCustomTags(customTagsMap: ReadableMap?): JSONObject? {
        return customTagsMap?.let {
            runCatching {
                JSONObject(it.toHashMap())
            }.getOrNull()
        }
    }

    /**
     * Returns null unless appId, clientKey and serverDomain are all present and non-empty; startup
     * turns that null into a rejected promise. The domain is set on the AuthInfo after it is
     * built.
     */
    private fun parseConfig(config: ReadableMap): AuthInfo? {
        val appId = config.getString("appId")
        val clientKey = config.getString("clientKey")
        val serverDomain = config.getString("serverDomain")

        if (appId.isNullOrEmpty() || clientKey.isNullOrEmpty() || serverDomain.isNullOrEmpty()) {
            return null
        }

        return AuthInfo(appId, clientKey, Environment.US).also {
            it.serverDomain = serverDomain
        }
    }

    /**
     * Converts each incoming ChatMessage into a map for the messageReceived event. Missing
     * timestamps become null values through toIsoString, and a missing conversation becomes a null
     * thread through toMap.
     */
    private val messagingListener: (ChatMessage) -> Unit = { message ->
        val webviewPayload = Arguments.createMap().apply {
            putMap("thread", message.conversation.toMap())
            putString("message", message.text)
            putString("type", message.messageType.value)
            putInt("status", message.deliveryStatus.code)
            putString("transactionId", message.locale)
            putString("submittedAt", message.sentTimestamp.toIsoString())
            putString("createdAt", message.createdAt.toIsoString())
            putString("deliveredAt", message.deliveredAt.toIsoString())
            putString("readAt", message.readAt.toIsoString())
            putBoolean("isOutgoing", message.visible)
            putMap("extras", message.metadata.toReadableMap())
        }
        reactApplicationContext.sendEvent("messageReceived", webviewPayload)
    }

    private val connectionStatusListener: (ConnectionState) -> Unit = { state ->
        reactApplicationContext.sendEvent("connectionStatusChanged", state.getLabel())
    }

    /**
     * Only a non-null error emits an event; the payload is the error type's name, or null when the
     * type is null.
     */
    private val securityTokenListener: (ErrorInfo?) -> Unit = { error ->
        if (error != null) {
            reactApplicationContext.sendEvent("securityTokenError", error.type?.name)
        }
    }

    /**
     * The listeners are held in vals so that the same instances passed to add can later be passed
     * to remove.
     */
    private fun registerMessagingListeners() {
        inAppMessaging.addMessageListener(messagingListener)
        inAppMessaging.addConnectionStateListener(connectionStatusListener)
    }

    private fun unRegisterMessagingListeners() {
        inAppMessaging.removeMessageListener(messagingListener)
        inAppMessaging.removeConnectionStateListener(connectionStatusListener)
    }

    private fun registerSecurityTokenListener() {
        webexConnect.addTokenErrorListener(securityTokenListener)
    }

    private fun unregisterSecurityTokenListener() {
        webexConnect.removeTokenErrorListener(securityTokenListener)
    }

    /**
     * Sets the service logger to LogLevel.NONE; startup calls this on every invocation.
     */
    private fun setLogger(){
        val config = LoggerConfig(LogLevel.NONE)
        webexConnect.setLogger(config)
    }

    /**
     * JavaScript looks up the native module by this name.
     */
    override fun getName(): String = "WebexModule"

    /**
     * A null receiver yields null rather than an empty map.
     */
    private fun Conversation?.toMap(): WritableMap? = this?.let {
        Arguments.createMap().apply {
            putString("id", it.id)
            putString("title", it.title)
            putString("status", it.status.value)
            putString("reasonForStatusChange", it.lastMessageId)
            putInt("unreadMessageCount", it.unreadCount)
        }
    }

    /**
     * Formats at second precision in UTC, where the XXX pattern prints Z as the offset. A new
     * SimpleDateFormat is built per call because instances of that class aren't safe to share.
     */
    private fun Date?.toIsoString(): String? {
        if (this == null) return null

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        return sdf.format(this)
    }

    /**
     * A missing deviceId falls back to SessionInfo.generateDeviceId(); userId may stay null.
     */
    private fun ReadableMap.toDeviceProfile(): SessionInfo {
        return SessionInfo(
            deviceId = getString("deviceId") ?: SessionInfo.generateDeviceId(),
            userId = getString("userId")
        )
    }

    /**
     * The message is attached to whatever messageThread holds at build time, which is null before
     * any thread is created.
     */
    private fun ReadableMap.toWebexMessage(): ChatMessage {
        return ChatMessage().apply {
            conversation = messageThread
            text = getString("message")
            payload = extractCustomTags(getMap("customTags"))
        }
    }

    @ReactMethod
    fun addListener(eventName: String?) {
        // Keep: Required for RN built in Event Emitter Calls.
    }

    @ReactMethod
    fun removeListeners(count: Int?) {
        // Keep: Required for RN built in Event Emitter Calls.
    }

    /**
     * The context, logger, service registration and token listener are set up on every call, even
     * when already connected. The context is assigned first, before any other service call. If
     * already connected, the promise resolves without reading the config.
     */
    @ReactMethod
    fun startup(config: ReadableMap, promise: Promise) {
        ConnectService.applicationContext = reactApplicationContext
        setLogger()
        webexConnect.registerServices(inAppMessaging)
        registerSecurityTokenListener()
        if (webexConnect.isConnected()) {
            promise.resolve(null)
            return
        }

        val authInfo = parseConfig(config)
        if (authInfo == null) {
            promise.reject("WebexConnect", "Missing required config fields")
            return
        }

        // The promise settles only inside the startup callback, according to whether an error is
        // passed.
        webexConnect.startup(authInfo) { err ->
            if (err == null) {
                promise.resolve(null)
            } else {
                promise.reject("WebexConnect", err.message, err)
            }
        }
    }

    /**
     * Resolves immediately when the service is already ready; the token passed to the callback is
     * ignored.
     */
    @ReactMethod
    fun register(map: ReadableMap, promise: Promise) {
        if (webexConnect.isReady()) {
            promise.resolve(null)
            return
        }

        // Exceptions thrown synchronously while building the profile or calling register reject
        // the promise rather than escaping to the bridge.
        try {
            val sessionData = map.toDeviceProfile()
            webexConnect.register(sessionData) { token, err ->
                if (err == null) {
                    promise.resolve(null)
                } else {
                    promise.reject("WebexConnect", err.message, err)
                }
            }
        } catch(e: Exception) {
            promise.reject("WebexConnect", e.message, e)
        }
    }

    /**
     * Resolves immediately when the service isn't ready, so calling it twice is harmless.
     */
    @ReactMethod
    fun unregister(promise: Promise) {
        if (!webexConnect.isReady()) {
            promise.resolve(null)
            return
        }

        webexConnect.unregister { logoutStatus, error ->
            if (error == null) {
                promise.resolve(null)
            } else {
                promise.reject("WebexConnect", error.message, error)
            }
        }
    }

    /**
     * When not connected, this resolves without touching the listeners. Otherwise it removes them
     * and settles the promise from the error passed to the status callback.
     */
    @ReactMethod
    fun shutdown(promise: Promise) {
        if (!webexConnect.isConnected()) {
            promise.resolve(null)
            return
        }

        unRegisterMessagingListeners()
        unregisterSecurityTokenListener()
        webexConnect.setStatusCallback { error ->
            if (error == null) {
                promise.resolve(null)
            } else {
                promise.reject("WebexConnect", error.message, error)
            }
        }
    }

    /**
     * The promise resolves as soon as connect() returns, without waiting for a connection; the
     * actual state arrives later through connectionStatusChanged. Only ErrorInfo is caught here.
     */
    @ReactMethod
    fun connect(promise: Promise) {
        unpublishedMessages.clear()
        try {
            registerMessagingListeners()
            inAppMessaging.connect()
            promise.resolve(null)
        } catch (error: ErrorInfo) {
            promise.reject("WebexConnect", error.message, error)
        }
    }

    /**
     * Pending retries are dropped before disconnecting, so republishMessage rejects afterwards for
     * any earlier viewId.
     */
    @ReactMethod
    fun disconnect(promise: Promise) {
        unpublishedMessages.clear()
        try {
            inAppMessaging.disconnect()
            promise.resolve(null)
        } catch (error: ErrorInfo) {
            promise.reject("WebexConnect", error.message, error)
        }
    }

    /**
     * Fire-and-forget: no promise is involved, and any result from the service isn't reported
     * back.
     */
    @ReactMethod
    fun setSecurityToken(token: String) {
        webexConnect.setSessionToken(token)
    }

    /**
     * Every element must be a string; a non-string throws IllegalArgumentException, which the
     * catch turns into a rejection. For example, ["a","b"] is spread as two varargs with one
     * DeliveryStatus.
     */
    @ReactMethod
    fun sendMessageStatus(messageIds: ReadableArray, status: Int, promise: Promise) {
        try {
            val ids = messageIds.toArrayList().map {
                it as? String ?: throw IllegalArgumentException("All messageIds must be strings")
            }.toTypedArray()

            // An empty list resolves without calling the service.
            if (ids.isEmpty()) {
                promise.resolve(null)
                return
            }

            val deliveryStatus = DeliveryStatus.fromCode(status)

            inAppMessaging.sendMessageStatus(*ids, status = deliveryStatus) { _, _, error ->
                if (error != null) {
                    promise.reject("WebexConnect", error.message, error)
                } else {
                    promise.resolve(null)
                }
            }

        } catch (e: Exception) {
            promise.reject("WebexConnect", e.message, e)
        }
    }

    /**
     * A callback with neither an error nor a thread also rejects. On success the thread becomes
     * messageThread and its id is resolved.
     */
    @ReactMethod
    fun createThread(promise: Promise) {
        val thread = Conversation()
        inAppMessaging.createThread(thread) { responseThread, error ->
            when {
                error != null -> promise.reject("WebexConnect", error.message, error)
                responseThread == null -> promise.reject("WebexConnect", "Thread creation failed: Created thread is null")
                else -> {
                    messageThread = responseThread
                    promise.resolve(responseThread.id)
                }
            }
        }
    }

    /**
     * The fetched thread is returned as a JSON string and does not replace messageThread.
     */
    @ReactMethod
    fun fetchThread(threadId: String, promise: Promise) {
        inAppMessaging.fetchThread(threadId) { thread, error ->
            when {
                error != null -> promise.reject("WebexConnect", error.message, error)
                thread == null -> promise.reject("WebexConnect", "Thread not found for threadId: $threadId")
                else -> promise.resolve(thread.toJson().toString())
            }
        }
    }

    /**
     * Rejects when no thread has been created yet.
     */
    @ReactMethod
    fun updateThread(threadStatus: String, resolutionMessage: String?, promise: Promise) {
        if (messageThread == null) {
            promise.reject("WebexConnect", "No active message thread to update")
            return
        }
        try {
            // The status is uppercased before lookup, so "closed" becomes "CLOSED". An unknown
            // name makes valueOf throw, which the catch rejects. These fields are changed on
            // messageThread before the service call, so they stay changed even if the update
            // fails.
            messageThread?.status = ConversationStatus.valueOf(threadStatus.uppercase())
            messageThread?.lastMessageId = resolutionMessage
            messageThread?.let {
                inAppMessaging.updateThread(it) { thread, error ->
                    if (error != null) {
                        promise.reject("WebexConnect", error.message, error)
                    } else {
                        // Keeps the locally modified object, not the thread passed to the
                        // callback.
                        messageThread = it
                        promise.resolve(null)
                    }
                }
            }
        } catch (e: Exception) {
            promise.reject("WebexConnect", e.message, e)
        }
    }

    @ReactMethod
    fun publishTypingIndicator(isTyping: Boolean) {
        // Does nothing when there is no thread, and gives the caller no signal.
        messageThread?.let { inAppMessaging.publishTypingIndicator(it, isTyping) }
    }

    /**
     * The message is stored under viewId before sending, so a failure leaves it available to
     * republishMessage. Without a viewId, a failed message can't be retried. On success the
     * promise resolves with webexMessage.locale.
     */
    @ReactMethod
    fun publishMessage(messageMap: ReadableMap, promise: Promise) {
        val webexMessage = messageMap.toWebexMessage()
        val viewId = messageMap.getString("viewId")
        viewId?.let { unpublishedMessages[it] = webexMessage }
        inAppMessaging.publishMessage(webexMessage) { _, error ->
            if (error != null) {
                promise.reject("WebexConnect", error.message, error)
            } else {
                viewId?.let { unpublishedMessages.remove(it) }
                promise.resolve(webexMessage.locale)
            }
        }
    }

    /**
     * Sends the same stored ChatMessage object again. Success removes the entry, while failure
     * leaves it for another attempt. An unknown viewId rejects, including one cleared by connect
     * or disconnect.
     */
    @ReactMethod
    fun republishMessage(viewId: String, promise: Promise) {
        val webexMessage = unpublishedMessages[viewId]
        if (webexMessage == null) {
            promise.reject("WebexConnect", "No message with given id found")
            return
        }

        inAppMessaging.publishMessage(webexMessage) { _, error ->
            if (error != null) {
                promise.reject("WebexConnect", error.message, error)
            } else {
                unpublishedMessages.remove(viewId)
                promise.resolve(webexMessage.locale)
            }
        }
    }
}
