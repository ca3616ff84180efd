/*
 * Bridges JavaScript to the chat SDK. startChat turns the bridge arguments into a session config
 * and checks agent availability asynchronously. When agents are available, it creates a UI client,
 * and ChatStartedHandler uses that result to register this module as listener, show the chat and
 * resolve the promise. Every failure on that path rejects the same promise with the liveChatError
 * code. Session state, end and info callbacks are forwarded to JavaScript as events named by
 * ChatEvent. localChatClient links starting and ending: ChatStartedHandler sets it, and endChat
 * ends the session through it, unregisters and clears it.
 */
package com.synozo.livechat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableNativeMap;
import com.synozo.utils.RNUtilsKt;

import java.util.List;

import kotlin.Unit;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.ChatCore;
import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.AvailabilityState;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatSessionInfo;
import com.salesforce.android.chat.core.model.ChatSessionState;
import com.salesforce.android.chat.core.model.ChatUserData;

import com.salesforce.android.chat.ui.ChatUI;
import com.salesforce.android.chat.ui.ChatUIClient;
import com.salesforce.android.chat.ui.ChatUIConfiguration;
import com.salesforce.android.chat.ui.model.QueueStyle;

import com.salesforce.android.service.common.utilities.control.Async;

/**
 * React Native module for starting and ending live chat sessions
 * and forwarding chat session events to JavaScript.
 */
public final class ChatModule extends ReactContextBaseJavaModule implements SessionStateListener, SessionInfoListener {

    /**
     * Error code passed with every rejection of the startChat promise, so JavaScript can tell chat
     * failures apart by code while the message varies.
     */
    private final String liveChatError = "liveChatError";
    /**
     * The client of the running chat, or null when none has started or endChat has cleared it. It
     * is package-visible because ChatStartedHandler assigns it from the client-creation callback.
     */
    ChatUIClient localChatClient;

    public ChatModule(ReactApplicationContext reactContext) {
        super(reactContext);
        Intrinsics.checkNotNullParameter(reactContext,"reactContext");
    }

    /**
     * Forwards each session state change as an onSessionStateChange event whose map holds the enum
     * constant's name under "sessionState".
     */
    @Override
    public void onSessionStateChange(ChatSessionState sessionState) {
        Intrinsics.checkNotNullParameter(sessionState,"sessionState");
        ReactApplicationContext reactApplicationContext = getReactApplicationContext();
        Intrinsics.checkNotNullExpressionValue(reactApplicationContext,"reactApplicationContext");
        WritableNativeMap map = new WritableNativeMap();
        map.putString("sessionState", sessionState.name());
        RNUtilsKt.sendEvent(reactApplicationContext, ChatEvent.SESSION_STATE.getEvent(), map);
    }

    /**
     * Sends the end reason's enum name under "endReason" in an onSessionEnded event.
     */
    @Override
    public void onSessionEnded(ChatEndReason chatEndReason) {
        Intrinsics.checkNotNullParameter(chatEndReason,"chatEndReason");
        ReactApplicationContext reactApplicationContext = getReactApplicationContext();
        Intrinsics.checkNotNullExpressionValue(reactApplicationContext,"reactApplicationContext");
        WritableNativeMap map = new WritableNativeMap();
        map.putString("endReason", chatEndReason.name());
        RNUtilsKt.sendEvent(reactApplicationContext, ChatEvent.SESSION_ENDED.getEvent(), map);
    }

    /**
     * Sends the session id under "sessionId" in an onSessionInfoReceived event, once the SDK
     * reports session info.
     */
    public void onSessionInfoReceived(ChatSessionInfo sessionInfo) {
        Intrinsics.checkNotNullParameter(sessionInfo,"sessionInfo");
        ReactApplicationContext reactApplicationContext = getReactApplicationContext();
        Intrinsics.checkNotNullExpressionValue(reactApplicationContext,"reactApplicationContext");
        WritableNativeMap map = new WritableNativeMap();
        map.putString("sessionId", sessionInfo.getSessionId());
        RNUtilsKt.sendEvent(reactApplicationContext, ChatEvent.SESSION_INFO.getEvent(), map);
    }

    private final ChatConfiguration buildChatConfig(ChatConfig config, List<? extends ChatUserData> preChatFields, List<? extends ChatEntity>chatEntities, String visitorName){
        // The builder takes org, button, deployment and then pod, which differs from ChatConfig's
        // constructor order. Values are therefore read by getter, never by position. Pre-chat
        // data, entities and the visitor name are attached to the same session config.
        ChatConfiguration buildChatConfig = new ChatConfiguration.Builder(config.getOrgId(),config.getButtonId(),config.getDeploymentId(),config.getLiveAgentPod())
                        .chatUserData(preChatFields)
                        .chatEntities(chatEntities)
                        .visitorName(visitorName)
                        .build();
        // The string is only the label used in the failure message if build() returned null.
        Intrinsics.checkNotNullExpressionValue(buildChatConfig,"Builder(\n            con…ame)\n            .build()");
        return buildChatConfig;
    }

    /**
     * Wraps the session config for the UI layer. The chat opens expanded with no queue display,
     * and the built-in pre-chat form is turned off because pre-chat values already arrive through
     * chatUserData.
     */
    private final ChatUIConfiguration buildUiChatConfig(ChatConfiguration sessionConfig) {
        ChatUIConfiguration buildUiChatConfig = new ChatUIConfiguration.Builder()
                        .chatConfiguration(sessionConfig)
                        .queueStyle(QueueStyle.None)
                        .defaultToMinimized(false)
                        .disablePreChatView(true)
                        .build();
        Intrinsics.checkNotNullExpressionValue(buildUiChatConfig,"Builder()\n            .c…rue)\n            .build()");
        return buildUiChatConfig;
    }

    @ReactMethod
    public final void endChat() {
        // Client teardown runs on the UI thread. The field is read inside the runnable, so it sees
        // whatever client is set at that moment.
        UiThreadUtil.runOnUiThread(()-> {
            ChatUIClient localChatClient = ChatModule.this.localChatClient;
            // With no client, nothing is ended or unregistered, and the call only clears the
            // field.
            if (localChatClient != null) {
                localChatClient.endChatSession();
                localChatClient.removeSessionStateListener(ChatModule.this);
                localChatClient.removeSessionInfoListener(ChatModule.this);
            }
            // Cleared in every case, so a later startChat begins from no client and
            // isSessionActive reports only what ChatCore knows.
            ChatModule.this.localChatClient = null;
        });
    }

    @ReactMethod
    public final void isSessionActive(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The result comes only from ChatCore and does not depend on whether localChatClient
        // is set.
        callback.invoke(ChatCore.isSessionActive());
    }

    @ReactMethod
    public final void startChat(ReadableMap chatConfig, ReadableArray preChatFields, ReadableArray chatEntities, String visitorName, Promise chatResult) {
        Intrinsics.checkNotNullParameter(chatConfig, "chatConfig");
        Intrinsics.checkNotNullParameter(preChatFields, "preChatFields");
        Intrinsics.checkNotNullParameter(chatEntities, "chatEntities");
        Intrinsics.checkNotNullParameter(visitorName, "visitorName");
        Intrinsics.checkNotNullParameter(chatResult, "chatResult");
        // The try only covers work done synchronously here: map conversion, config building and
        // registering the async callbacks. Failures inside the availability or client tasks arrive
        // through the onError handlers instead.
        try {
             ChatConfiguration sessionConfig = buildChatConfig(ChatConfigKt.toChatConfig(chatConfig), RNUtilsKt.toPreChatFields(preChatFields), RNUtilsKt.toChatEntities(chatEntities), visitorName);
             // Starts the availability request. Its outcome is handled later by
             // AvailabilityHandler or the onError lambda below.
             Async<AvailabilityState> task =  ChatCore.configureAgentAvailability(sessionConfig).check();
            /**
             * checks the agent live chat availability and based on the response it will start
             * the chat for the user.
             */
             class AvailabilityHandler extends Lambda implements Function2 {
                 /**
                  * Copies of the enclosing method's config and promise, captured so the handler
                  * can act after startChat has returned.
                  */
                 final ChatConfiguration sessionConfig;
                 final Promise chatResult;
                 /**
                  * Untyped entry point required by Function2. It casts both arguments and
                  * delegates to the typed invoke, returning Unit as a Kotlin function must.
                  */
                 @Override
                 public Object invoke(Object o1, Object o2) {
                     invoke((Async<?>) o1, (AvailabilityState) o2);
                     return Unit.INSTANCE;
                 }
                 AvailabilityHandler(ChatConfiguration sessionConfig, Promise chatResult) {
                     super(2);
                     this.sessionConfig = sessionConfig;
                     this.chatResult = chatResult;
                 }

                 /**
                  * The promise is settled from here: it is rejected for the NoAgentsAvailable and
                  * Unknown statuses, and for AgentsAvailable it is passed on to the
                  * client-creation callbacks.
                  */
                 public final void invoke(Async<?> availabilityTask, AvailabilityState availabilityState) {
                     Intrinsics.checkNotNullParameter(availabilityState, "availabilityState");
                     switch (availabilityState.getStatus()) {
                         case AgentsAvailable:
                             /**
                              * builds the UI config for the chat session.
                              */
                             ChatUIConfiguration uiConfig = ChatModule.this.buildUiChatConfig(sessionConfig);
                             /**
                              * creates a task to execute an async operation with the configured ui config
                              */
                             Async<ChatUIClient> task = ChatUI.configure(uiConfig).createClient(ChatModule.this.getReactApplicationContext());

                             /**
                              * Once the chat client has been created, the module is registered on it,
                              * the chat is shown and the promise is resolved with "Chat Started".
                              */
                             Function2 chatStartedHandler = new ChatStartedHandler(ChatModule.this, chatResult);
                             // A successful client creation goes to ChatStartedHandler, and a
                             // failure rejects with the SDK's exception message.
                             task.onResult((startedTask, client) -> chatStartedHandler.invoke(startedTask, client)).onError((failedTask, throwable) -> {
                                 Intrinsics.checkNotNullParameter(chatResult, "chatResult");
                                 Intrinsics.checkNotNullParameter(ChatModule.this, "this$0");
                                 Intrinsics.checkNotNullParameter(throwable, "throwable");
                                 // The rejection carries the throwable's message, which may be
                                 // null if the SDK gave none.
                                 chatResult.reject(ChatModule.this.liveChatError, throwable.getMessage());
                             });
                             break;
                         /**
                          * if no agents are available at agent pod provide error message is rejected "No Agents Available"
                          */
                         case NoAgentsAvailable:
                             chatResult.reject(ChatModule.this.liveChatError, "No Agents Available");
                             break;
                         /**
                          * if availability status is unknown provide error message is rejected "Unknown"
                          */
                         case Unknown:
                             chatResult.reject(ChatModule.this.liveChatError, "Unknown");
                             break;
                     }
                 }
             }

            // The handler instance is built once and invoked from the lambda, so the captured
            // config and promise are the ones from this call.
            Function2 availabilityHandler = new AvailabilityHandler(sessionConfig, chatResult);
            // An error in the availability request itself rejects with its message, and the switch
            // is skipped.
            task.onResult((availabilityTask, result) -> availabilityHandler.invoke(availabilityTask, result)).onError((failedTask, throwable) -> {
                Intrinsics.checkNotNullParameter(chatResult, "chatResult");
                Intrinsics.checkNotNullParameter(ChatModule.this, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                chatResult.reject(ChatModule.this.liveChatError, throwable.getMessage());
            });

        }catch (Exception e ){
            // Rejects with the exception message when conversion or building fails before any
            // request is sent.
            chatResult.reject(liveChatError,e.getMessage());
        }
    }

    /**
     * Maps each forwarded callback to the event name JavaScript listens for. These strings must
     * match the names the JavaScript code subscribes to.
     */
    public enum ChatEvent {

        SESSION_STATE("onSessionStateChange"),
        SESSION_ENDED("onSessionEnded"),
        SESSION_INFO("onSessionInfoReceived");

        private final String event;

        ChatEvent(String event){
            this.event = event;
        }

        public final String getEvent(){
            return event;
        }
    }

    /**
     * The activity the chat is shown in, for ChatStartedHandler, which lives outside this class.
     */
    Activity currentActivity() {
        // getCurrentActivity is protected in the base class, so this package-visible wrapper lets
        // ChatStartedHandler reach it. It can return null when no activity is in the foreground.
        return getCurrentActivity();
    }

    @Override
    public String getName() {
        // The name JavaScript uses to look the module up among the native modules.
        return "ChatModule";
    }

    /**
     * Called by React Native's NativeEventEmitter when JavaScript subscribes. Events are sent
     * without tracking listeners, so the body stays empty.
     */
    @ReactMethod
    public final void addListener(String eventName){
    }

    /**
     * Counterpart to addListener, called when JavaScript unsubscribes, with nothing to release
     * here.
     */
    @ReactMethod
    public final void removeListeners(Integer count) {
    }
}
