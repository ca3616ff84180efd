/*
 * Declares callback-based operations on in-app conversations: sending, cancelling and subscribing
 * to requests, sending payloads, scheduling retries by date and interval, and acknowledging a
 * message. Results arrive through Kotlin function callbacks that receive a conversation or a list,
 * along with an ErrorInfo.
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

public interface InAppOperations {
    void sendRequest(Conversation conv, Function2<Conversation, ErrorInfo, Unit> callback);
    void cancelRequest(Conversation conv);
    void sendMessage(String payload, Function2<Conversation, ErrorInfo, Unit> callback);
    void subscribe(Conversation conv, Function2<Conversation, ErrorInfo, Unit> callback);
    void scheduleRetry(Date date, int interval, Function3<List<?>, Boolean, ErrorInfo, Unit> callback, String key, ConversationType type);
    void acknowledge(ChatMessage msg);
}
