/*
 * Declares a wider set of in-app messaging operations whose results are reported through Kotlin
 * function callbacks. The operations send requests, messages and updates, make timed sends, fetch
 * messages and query tracked ones by delivery status and action, subscribe, schedule retries and
 * acknowledge updates. Several parameters use raw Function2 or Function3 types, so the compiler
 * does not check the argument types of those callbacks.
 */
package com.daltadex.connect.inapp;

import java.util.Date;
import java.util.List;

import ErrorTypes.ErrorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.inapp.model.ChatMessage;
import app.inapp.model.Conversation;
import app.inapp.model.ConversationType;
import app.inapp.model.DeliveryStatus;
import app.inapp.model.InAppAction;

public interface InAppOperationsExtended {
    void sendRequestWithCallback(Conversation conv, Function2<Conversation, ErrorInfo, Unit> callback);
    void sendTimed(String payload, Date date, int interval, Function3 callback);
    void fetchList(ChatMessage msg, Function2 callback);
    void sendMessageWithCallback(String payload, Function2<Conversation, ErrorInfo, Unit> callback);
    void subscribeWithCallback(Conversation conv, Function2<Conversation, ErrorInfo, Unit> callback);
    void scheduleRetryWithCallback(Date date, int interval, Function3<List<?>, Boolean, ErrorInfo, Unit> callback, String key, ConversationType type);
    void acknowledgeUpdate(ChatMessage msg);
    void queryMessages(List trackedMessages, DeliveryStatus status, InAppAction action, boolean isWriting, Function3 callback);
    void sendUpdate(String payload, Function2 callback);
}
