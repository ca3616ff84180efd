/*
 * Contract for scheduling, fetching, dispatching and handling in-app messages, with results
 * reported through Kotlin function callbacks.
 */
package com.daltadex.connect.inapp;

import java.util.Date;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.inapp.model.ChatMessage;
import app.inapp.model.Conversation;

import org.json.JSONObject;

public interface InAppMessageCallback {

    public abstract void scheduleMessage(String messageId, Date date, int schedule, Function3 function3);
    public abstract  void fetchResult(ChatMessage chatMessage, Function2 function2);
    public abstract void dispatch(Conversation conversation, boolean schedule, Function3 function3);


    public abstract void handleMessage(JSONObject data);

    /**
     * Forwards to dispatch with a null Function3, so that call gets no result callback.
     */
    public static void dispatchDefault(InAppMessageCallback callback, Conversation conversation, boolean schedule) {
        callback.dispatch(conversation, schedule, null);
    }

}
